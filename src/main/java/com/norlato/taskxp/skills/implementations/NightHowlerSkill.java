/*
 * Gives a bonus of 20% of the task's XP per point for tasks completed at night, from 22:00 up to
 * 05:59. The hour is read in the default time zone through Calendar. handleCompletedTask wraps any
 * non-zero amount in an XpRewardImpl and returns null otherwise. Points are persisted by skill ID
 * 14, and the bonus is flagged as non-static XP.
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

import java.util.Calendar;

public class NightHowlerSkill implements Skill, ExtraXpRewardGiver {

    private static NightHowlerSkill instance;
    SkillPointInfo skillPointInfo;
    private SkillTreeLevel skillTreeLevel;

    private NightHowlerSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static NightHowlerSkill getInstance(SkillTreeLevel skillTreeLevel) {
        // The first call fixes the SkillTreeLevel; later calls ignore their argument.
        if (instance == null) {
            instance = new NightHowlerSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.nighthowler;
    }

    @Override
    public int getDescription() {
        return R.string.nighthowler_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // For example, 2 points shows "40 " followed by the bonus text.
        return getPoints(context) * 20 + " " + context.getString(R.string.nighthowler_bonus);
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
        return 14;
    }

    @Override
    public int getIconId() {
        return R.drawable.nighthowler;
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
        return R.string.nighthowler_requirements;
    }

    public int getExtraXp(Task completedTask, Context context) {
        int extraXp = 0;
        // Calendar.getInstance uses the device's default time zone, so the hour is local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(completedTask.getCompleteDate());
        // HOUR_OF_DAY runs 0 to 23, so 22 and 23 as well as 0 to 5 count as night.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        // Only tasks completed between 22:00 and 06:00 earn a bonus
        if (hours >= 6 && hours < 22) {
            return 0;
        } else {
            double extraXpPercent = getPoints(context) * 0.2;
            // Example: a task completed at 23:15 worth 30 XP, with 2 points, earns 30 * 0.4 = 12.
            // The same task completed at 06:00 earns 0.
            extraXp = Math.round(Math.round(completedTask.getXp() * extraXpPercent));
        }
        return extraXp;
    }

    @Override
    public boolean isStaticXp() {
        return false;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int extraXp = getExtraXp(completedTask, context);
        return extraXp == 0 ? null : new XpRewardImpl(context.getResources().getString(getName()), getIconId(), extraXp);
    }
}
