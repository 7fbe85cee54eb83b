/*
 * Rewards chains of completed tasks. Each completion stores a timeout 30 minutes after its
 * completion time, lengthened by SleightOfHandSkill points. A task finished before the previously
 * stored timeout earns 20% of its XP per point. After a timeout, the chain continues only on a
 * random roll whose odds come from GetBackUpSkill points. The first completion, with nothing
 * stored yet, earns nothing but starts the chain. The timeout is kept in a persisted
 * DateInfoAccess under the key "timeoutDate", and the result is flagged as non-static XP.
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
import com.norlato.taskxp.storage.SkillDbInfoAcess;
import com.norlato.taskxp.storage.info.DateInfoAccess;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Date;
import java.util.Random;

public class NextSkill implements Skill, ExtraXpRewardGiver {

    private static final double EXTRA_TIME_PERCENT = 0.20;
    /**
     * Thirty minutes in milliseconds, i.e. 1,800,000.
     */
    private static final long TIMEOUT_M_SECONDS = 30 * 60 * 1000;
    /**
     * Percent chance per GetBackUpSkill point of keeping a timed-out chain alive.
     */
    private static final double CHANCE_OF_COUNTING = 5;
    /**
     * Fraction of the task's XP granted per point of this skill.
     */
    private static final double EXTRA_XP_PERCENT = .2;
    /**
     * Base time limit in minutes, used only for the displayed description.
     */
    private static final int MINUTES = 30;

    private static NextSkill instance;

    SkillPointInfo skillPointInfo;
    DateInfoAccess timeoutDate;
    private Random random;
    private SkillTreeLevel skillTreeLevel;

    private NextSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
        this.random = TaskXpApplication.getRandom();
        timeoutDate = new DateInfoAccess(getID(), "timeoutDate", new SkillDbInfoAcess());
    }

    /**
     * Returns null until getInstance(SkillTreeLevel) has created the singleton.
     */
    public static NextSkill getInstance() {
        return instance;
    }

    public static NextSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new NextSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getID() {
        return 6;
    }

    @Override
    public int getName() {
        return R.string.next;
    }

    @Override
    public int getDescription() {
        return R.string.next_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        int points = this.getPoints(context);
        // For example, 3 points gives 3 * 0.2 * 100 = 60 percent.
        int xpPercent = (int) (points * EXTRA_XP_PERCENT * 100);
        // Mirrors setNewTimeout in minutes: 2 SleightOfHand points give 30 + 2 * 30 * 0.2 = 42.
        int timeLimit = (int) (MINUTES + SleightOfHandSkill.getInstance(getSkillTreeLevel()).getPoints(context)
                * MINUTES * EXTRA_TIME_PERCENT);
        return xpPercent
                + context.getString(R.string.next_current_xp)
                + ", "
                + timeLimit
                + " "
                + context.getString(R.string.next_current_timelimit);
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
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        return skillTreeLevel.canActivate(this, context);
    }

    @Override
    public int getRequirements() {
        return R.string.next_requirements;
    }

    public int getExtraXp(Task completedTask, Context context) {
        int extraXp;
        // With no points, nothing is stored, so no timeout is recorded and the chain does not
        // advance.
        if (getPoints(context) <= 0) {
            extraXp = 0;
        } else {
            // The old timeout must be read before setNewTimeout overwrites it, or every task would
            // be compared against its own new deadline.
            Date oldTimeoutDate = timeoutDate.getValue(context);
            // The deadline is refreshed even when the chain has timed out and the roll then fails.
            setNewTimeout(context, completedTask);
            if (oldTimeoutDate == null) {
                extraXp = 0;
            } else if (oldTimeoutDate.before(completedTask.getCompleteDate())) {
                // Timed out: the chain only continues by chance through the get-back-up skill
                Skill getBackUpSkill = GetBackUpSkill.getInstance(getSkillTreeLevel());
                int points = getBackUpSkill.getPoints(context);
                double chance = points * CHANCE_OF_COUNTING;
                // The roll is 0 to 100 inclusive and succeeds when it does not exceed the chance;
                // with 2 GetBackUp points the chance is 10, so 11 of the 101 values pass.
                int num = random.nextInt(101);
                if (num > chance) {
                    return 0;
                }
                // Example: a 40 XP task with 3 points gives 40 * 3 * 0.2 = 24. The inner round
                // picks the nearest whole number and the outer one narrows it to an int.
                extraXp = Math.round(Math.round(completedTask.getXp()
                        * this.getPoints(context)
                        * NextSkill.EXTRA_XP_PERCENT));
            } else {
                extraXp = Math.round(Math.round(completedTask.getXp()
                        * this.getPoints(context)
                        * NextSkill.EXTRA_XP_PERCENT));
            }
        }

        return extraXp;
    }

    @Override
    public boolean isStaticXp() {
        return false;
    }

    private void setNewTimeout(Context context, Task completedTask) {
        Skill sleightOfHandSkill = SleightOfHandSkill.getInstance(getSkillTreeLevel());
        int points = sleightOfHandSkill.getPoints(context);
        // Example: 2 points give 2 * 0.2 * 1,800,000 = 720,000 ms, i.e. 12 extra minutes.
        long timeExtension = (long) (points * EXTRA_TIME_PERCENT * 30 * 60 * 1000);
        Date completeDate = completedTask.getCompleteDate();
        // The new deadline counts from the task's completion time, not from the current time.
        Date newTimeoutDate = new Date(completeDate.getTime()
                + TIMEOUT_M_SECONDS
                + timeExtension);
        timeoutDate.setValue(newTimeoutDate, context);
    }

    @Override
    public int getIconId() {
        return R.drawable.next;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int extraXp = getExtraXp(completedTask, context);
        return extraXp == 0 ? null : new XpRewardImpl(context.getResources().getString(getName()), getIconId(), extraXp);
    }
}
