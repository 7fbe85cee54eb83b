/*
 * Grants extra XP on every completed task, whatever its due date or priority. Each point adds 2
 * percent of the task's XP, rounded to the nearest whole number. handleCompletedTask wraps a
 * nonzero amount from getExtraXp in an XpRewardImpl and returns null otherwise. The single lazily
 * built instance keeps the skill tree level from the first getInstance call and reads points
 * through a SkillPointInfo keyed by getID().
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

public class EfficiencySkill implements Skill, ExtraXpRewardGiver {

    private static final double EXTRA_XP_PERCENT = 0.02;

    private SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    private static EfficiencySkill instance = null;

    private EfficiencySkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static EfficiencySkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new EfficiencySkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.efficiency;
    }

    @Override
    public int getDescription() {
        return R.string.efficiency_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        int points = getPoints(context);
        // The double is concatenated as is, so 1 point shows "2.0" followed by the resource text.
        double amount = points * EXTRA_XP_PERCENT * 100.0;
        return amount + context.getString(R.string.efficiency_current);
    }

    @Override
    public int getTotalPoints() {
        return 9;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    @Override
    public int getID() {
        return 0;
    }

    @Override
    public int getIconId() {
        return R.drawable.efficiency;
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
        return R.string.efficiency_requirements;
    }

    public int getExtraXp(Task task, Context context) {
        int taskXp = task.getXp();
        int points = getPoints(context);
        // Example: a 30 XP task with 1 point gives 0.6, which rounds to 1. A 20 XP task gives 0.4,
        // which rounds to 0, so handleCompletedTask returns no reward.
        return Math.round(Math.round(taskXp * points * EXTRA_XP_PERCENT));
    }

    @Override
    public boolean isStaticXp(){
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int amount = getExtraXp(completedTask, context);
        if (amount != 0) {
            return new XpRewardImpl(context.getResources().getString(getName()), getIconId(), amount);
        }

        return null;
    }
}
