/*
 * Grants extra XP for tasks completed within the hour before their due date, where each point adds
 * 20 percent of the task's XP. getExtraXp builds that window from the due date and checks the
 * completion time against it. handleCompletedTask wraps a nonzero amount in an XpRewardImpl and
 * otherwise returns null. The single instance keeps the skill tree level from the first
 * getInstance call. Unlike the flat percentage skills, isStaticXp reports false.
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

import java.util.Date;

public class CloseCallSkill implements Skill, ExtraXpRewardGiver {

    SkillPointInfo skillPointInfo;
    private SkillTreeLevel skillTreeLevel;
    private static CloseCallSkill instance = null;

    private CloseCallSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static CloseCallSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new CloseCallSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.closecall;
    }

    @Override
    public int getDescription() {
        return R.string.closecall_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Example: 2 points give "40 " followed by the bonus text.
        int bonusPercent = getPoints(context) * 20;
        return bonusPercent + " " + context.getString(R.string.closecall_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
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
        return 15;
    }

    @Override
    public int getIconId() {
        return R.drawable.closecall;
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
        return R.string.closecall_requirements;
    }

    public int getExtraXp(Task task, Context context) {
        Date dueDate = task.getDueDate();
        int xp = 0;
        if (dueDate != null) {
            Date completedTime = task.getCompleteDate();
            // The int product, 3,600,000, fits in an int before it is widened to long.
            long oneHour = 1000 * 60 * 60;
            Date oneHourBeforeDueDate = new Date(dueDate.getTime() - oneHour);

            // Both bounds are strict, so finishing exactly one hour before the due date, exactly
            // at it, or any time after it gives 0. Example: with a due time of 18:00, completing
            // at 17:30 qualifies but 16:59 does not.
            if (oneHourBeforeDueDate.before(completedTime) && dueDate.after(completedTime)) {
                // Example: 3 points on a 40 XP task give about 0.6 * 40 = 24.0, which rounds to
                // 24.
                xp = Math.round(Math.round(getPoints(context) * 0.20 * task.getXp()));
            }
        }

        return xp;
    }

    @Override
    public boolean isStaticXp() {
        return false;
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
