/*
 * Adds XP for completed tasks whose priority is 1, at 5 percent of the task's XP per point, up to
 * 4 points or 20 percent. handleCompletedTask computes the amount through getExtraXp and returns
 * an XpRewardImpl named after this skill only when the amount is nonzero, otherwise null. Points
 * are stored through SkillPointInfo under ID 3, and one shared instance keeps the tree level
 * passed on the first getInstance call.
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

public class YellowSkill implements Skill, ExtraXpRewardGiver {

    private static YellowSkill instance;
    SkillTreeLevel skillTreeLevel;

    private YellowSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static YellowSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new YellowSkill(skillTreeLevel);
        }

        return instance;
    }

    @Override
    public int getName() {
        return R.string.yellow;
    }

    @Override
    public int getDescription() {
        return R.string.yellow_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // The percentage is a double, so 2 points show as "10.0" followed by the resource text.
        return (getPoints(context) * 5.0) + context.getString(R.string.phoenix_current);
    }

    @Override
    public int getTotalPoints() {
        return 4;
    }

    @Override
    public int getID() {
        return 3;
    }

    @Override
    public int getIconId() {
        return R.drawable.mellowyellow;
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
        return R.string.yellow_requirements;
    }



    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    SkillPointInfo skillPointInfo;
    public int getExtraXp(Task task, Context context) {
        int extraXp = 0;
        // A task of any other priority, or zero points, leaves the bonus at 0 and so yields no
        // reward.
        if (getPoints(context) > 0 && task.getPriority() == 1) {
            int xp = task.getXp();
            int level = getPoints(context);
            // Example: 100 XP at 3 points gives 100 * 3 * 0.05 = 15.0, which rounds to 15; 10 XP
            // at 1 point gives 0.5, which Math.round takes up to 1.
            extraXp = Math.round(Math.round(xp * level * EXTRA_XP_PERCENT));
        }

        return extraXp;

    }

    private static final double EXTRA_XP_PERCENT = .05;

    @Override
    public boolean isStaticXp() {
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        TaskReward reward = null;
        int xp = getExtraXp(completedTask, context);
        if (xp != 0) {
            reward = new XpRewardImpl(context.getResources().getString(getName()), getIconId(), xp);
        }

        return reward;
    }
}
