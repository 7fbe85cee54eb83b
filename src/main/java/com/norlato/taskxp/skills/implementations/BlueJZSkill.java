/*
 * Grants extra XP for completed tasks whose priority equals 2, where each skill point adds 5
 * percent of the task's XP, rounded to a whole number. A single lazily created instance keeps the
 * skill tree level passed on the first getInstance call. It also holds a SkillPointInfo keyed by
 * getID(), and the point count is read and written through it with a Context. handleCompletedTask
 * turns the amount from getExtraXp into an XpRewardImpl that carries this skill's name and icon,
 * or returns null when the bonus is zero.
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

public class BlueJZSkill implements Skill, ExtraXpRewardGiver {

    private static final double EXTRA_XP_PERCENT = 0.05;

    SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    /**
     * Once set, later getInstance calls return this object and ignore their argument.
     */
    private static BlueJZSkill instance = null;

    private BlueJZSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static BlueJZSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new BlueJZSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.bluejz;
    }

    @Override
    public int getDescription() {
        return R.string.bluejz_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // The product stays a double, so 3 points put "15.0" in front of the resource text.
        double bonus = (getPoints(context) * (EXTRA_XP_PERCENT * 100.0));
        return bonus + context.getString(R.string.bluejz_current);
    }

    @Override
    public int getTotalPoints() {
        return 4;
    }

    @Override
    public int getID() {
        return 4;
    }

    @Override
    public int getIconId() {
        return R.drawable.bluejz;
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
        return R.string.bluejz_requirements;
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
        if (task.getPriority() == 2) {
            int taskXp = task.getXp();
            int points = getPoints(context);
            // Example: a 50 XP task with 3 points gives 50 * 3 * 0.05 = 7.5, and
            // Math.round(double) makes that 8. The outer Math.round receives that long widened to
            // float and returns it as an int.
            extraXp = Math.round(Math.round(taskXp * points * EXTRA_XP_PERCENT));
        }
        return extraXp;
    }

    @Override
    public boolean isStaticXp() {
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int amount = getExtraXp(completedTask, context);
        // A zero amount, from another priority or from having no points, yields no reward at all.
        if (amount != 0) {
            return new XpRewardImpl(context.getResources().getString(getName()), getIconId(), amount);
        }

        return null;
    }
}
