/*
 * Gives a chance of a critical bonus on tasks with a due date that are completed after the point
 * one week before that date. The chance comes from the skill's points. The bonus amount itself is
 * computed by HeroSkill.getCriticalBonusPoints for the same tree level. Each qualifying task draws
 * one random number from the application's shared Random. Points are persisted by skill ID 13.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.skills.ExtraXpRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Date;
import java.util.Random;

public class OutOfNowhereSkill implements Skill, ExtraXpRewardGiver {

    public static OutOfNowhereSkill instance;
    /**
     * One week in milliseconds, 7 * 24 * 3600 * 1000, which sets the qualifying window.
     */
    protected static final long WEEK = 604800000;
    /**
     * One day, one hour, one minute and one second expressed in milliseconds.
     */
    protected static final long DAY = 86400000;
    protected static final long HOUR = 3600000;
    protected static final long MINUTE = 60000;
    protected static final long SECOND = 1000;
    SkillPointInfo skillPointInfo;
    SkillTreeLevel skillTreeLevel;
    private Random random;

    private OutOfNowhereSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
        random = TaskXpApplication.getRandom();
    }

    public static OutOfNowhereSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new OutOfNowhereSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.outofnowhere;
    }

    @Override
    public int getDescription() {
        return R.string.outofnowhere_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // The chance is a double, so 3 points displays "70.0" followed by the bonus text.
        return getCriticalChance(context) + context.getString(R.string.outofnowhere_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    @Override
    public int getID() {
        return 13;
    }

    @Override
    public int getIconId() {
        return R.drawable.timewrap;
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
        return R.string.outofnowhere_requirements;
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
        Date dueDate = completedTask.getDueDate();
        // Tasks without a due date never qualify.
        if (dueDate != null) {
            Date completionTime = completedTask.getCompleteDate();
            // Only tasks completed within the last week before their due date qualify
            Date dueDateMinusOnWeek = new Date(dueDate.getTime() - WEEK);
            // Only a lower bound is checked, so completions on or after the due date also pass.
            if (dueDateMinusOnWeek.before(completionTime)) {
                double criticalChance = getCriticalChance(context);
                // The roll is 0 to 99, so a chance of 50 succeeds on 50 of 100 values, and 0
                // points never succeed.
                int chanceToTest = random.nextInt(100);
                if (chanceToTest < criticalChance) {
                    return HeroSkill.getInstance(getSkillTreeLevel()).getCriticalBonusPoints(completedTask, context);
                }
            }
        }
        return 0;
    }

    /**
     * Maps points to a percent: 0 gives 0, 1 gives 50, and each further point adds 10, so 5 points
     * give 90.
     */
    private double getCriticalChance(Context context) {
        double criticalChance;
        int level = getPoints(context);
        if (level > 0) {
            if (level == 1) {
                // Equals the general formula at level 1.
                criticalChance = 50;
            } else {
                criticalChance = 50 + (level - 1) * 10;
            }
        } else {
            criticalChance = 0;
        }
        return criticalChance;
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
