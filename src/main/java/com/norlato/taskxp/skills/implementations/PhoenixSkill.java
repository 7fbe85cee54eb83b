/*
 * Gives a bonus of 5% of the task's XP per point for tasks whose priority is 0. The skill holds up
 * to four points, persisted under skill ID 2. handleCompletedTask wraps a non-zero bonus in an
 * XpRewardImpl carrying the skill's name and icon, and returns null otherwise. The bonus is
 * flagged as static XP.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.skills.ExtraXpRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class PhoenixSkill implements Skill, ExtraXpRewardGiver {

    private static final double EXTRA_XP_PERCENT = 0.05;

    private static PhoenixSkill instance;

    SkillPointInfo skillPointInfo;
    SkillTreeLevel skillTreeLevel;

    private PhoenixSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static PhoenixSkill getInstance(SkillTreeLevel skillTreeLevel) {
        // The first call fixes the SkillTreeLevel; later calls return the same object.
        if (instance == null) {
            instance = new PhoenixSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.phoenix;
    }

    @Override
    public int getDescription() {
        return R.string.phoenix_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Multiplying by 5.0 makes the value a double, so 3 points shows "15.0".
        return (getPoints(context) * 5.0) + context.getString(R.string.phoenix_current);
    }

    @Override
    public int getTotalPoints() {
        return 4;
    }

    @Override
    public int getID() {
        return 2;
    }

    @Override
    public int getIconId() {
        return R.drawable.phoenix;
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        return skillTreeLevel.canActivate(this, context);
    }

    @Override
    public int getRequirements() {
        return R.string.phoenix_requirements;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    public int getExtraXp(Task completedTask, Context context) {
        int extraXp = 0;
        // Any other priority value earns nothing.
        if (completedTask.getPriority() == 0) {
            // Example: a 30 XP task with 2 points gives 30 * 2 * 0.05 = 3; a 10 XP task with 1
            // point gives 0.5, which rounds to 1.
            extraXp = Math.round(Math.round(completedTask.getXp() * getPoints(context) * EXTRA_XP_PERCENT));
        }
        return extraXp;
    }

    @Override
    public boolean isStaticXp() {
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int extraXp = getExtraXp(completedTask, context);
        return extraXp == 0 ? null : new XpRewardImpl(context.getResources().getString(getName()), getIconId(), extraXp);
    }
}
