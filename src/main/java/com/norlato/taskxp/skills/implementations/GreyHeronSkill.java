/*
 * Grants extra XP for completed tasks whose priority equals 3, where each point adds 5 percent of
 * the task's XP, rounded to a whole number. handleCompletedTask turns the amount from getExtraXp
 * into an XpRewardImpl, or returns null when it is zero. The single lazily created instance keeps
 * the skill tree level from the first getInstance call. It stores its point count through a
 * SkillPointInfo keyed by getID().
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

public class GreyHeronSkill implements Skill, ExtraXpRewardGiver {

    private static final double EXTRA_XP_PERCENT = 0.05;

    SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    /**
     * After the first getInstance call, any other skill tree level passed in is ignored.
     */
    private static GreyHeronSkill instance = null;

    private GreyHeronSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static GreyHeronSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new GreyHeronSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.greyheron;
    }

    @Override
    public int getDescription() {
        return R.string.greyheron_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Example: 2 points give 2 * 5.0 = 10.0, shown as "10.0" in front of the resource text.
        double bonus = (getPoints(context) * (EXTRA_XP_PERCENT * 100.0));
        return bonus + context.getString(R.string.greyheron_current);
    }

    @Override
    public int getTotalPoints() {
        return 4;
    }

    @Override
    public int getID() {
        return 5;
    }

    @Override
    public int getIconId() {
        return R.drawable.greyheron;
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
        return R.string.greyheron_requirements;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    public int getExtraXp(Task task, Context context) {
        Integer extraXp = 0;
        // Other priorities give 0. extraXp first holds the point count and is then overwritten
        // with the XP amount.
        if (task.getPriority() == 3) {
            int taskXp = task.getXp();
            extraXp = getPoints(context);
            // Example: a 100 XP task with 2 points gives 100 * 2 * 0.05 = 10.0, which rounds to
            // 10. The nested Math.round turns the long result into an int.
            extraXp = Math.round(Math.round(taskXp * extraXp * EXTRA_XP_PERCENT));
        }
        return extraXp;
    }
    @Override
    public boolean isStaticXp(){
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int amount = getExtraXp(completedTask, context);
        // Tasks of other priorities, or no points, give 0 and therefore no reward.
        if (amount != 0) {
            return new XpRewardImpl(context.getResources().getString(getName()), getIconId(), amount);
        }

        return null;
    }
}
