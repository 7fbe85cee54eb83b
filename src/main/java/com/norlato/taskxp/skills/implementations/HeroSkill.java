/*
 * Gives a chance-based critical XP bonus on completed tasks. Each point adds 3 percent to the
 * chance of a hit. A hit awards 100 percent of the task's XP, plus 35 percent for each point in
 * HerosSwordSkill, which is fetched with this skill's tree level. getExtraXp rolls with
 * TaskXpApplication.getRandom() and asks getCriticalBonusPoints for the size, and
 * handleCompletedTask wraps a nonzero result in an XpRewardImpl. The single instance keeps the
 * first skill tree level it gets, and isStaticXp reports false.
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

import java.util.Random;

public class HeroSkill implements Skill, ExtraXpRewardGiver {

    private static final int STARTING_BONUS = 100;

    SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    private static HeroSkill instance = null;

    private HeroSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static HeroSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new HeroSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.hero;
    }

    @Override
    public int getDescription() {
        return R.string.hero_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        int heroSwordPoints = HerosSwordSkill.getInstance(getSkillTreeLevel()).getPoints(context);

        int points = getPoints(context);
        // Example: 2 points and 1 sword point give "6" plus the chance text and "135" plus the
        // size text, joined by a comma.
        String chanceInfo =
                points * 3 + context.getString(R.string.hero_current_bonus);

        String sizeInfo =
                heroSwordPoints * 35 + STARTING_BONUS + context.getString(R.string.hero_current_size);

        return chanceInfo + ", " + sizeInfo;
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    @Override
    public int getID() {
        return 9;
    }

    @Override
    public int getIconId() {
        return R.drawable.hero;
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
        return R.string.hero_requirements;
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
        // With no points, it returns before drawing, so the shared Random is not advanced.
        if (getPoints(context)== 0) {
            return 0;
        }
        // chance to get xp
        Random random = TaskXpApplication.getRandom();
        int chance = random.nextInt(100);
        // nextInt(100) yields 0 to 99, so 5 points hit on 15 of the 100 values, which is 15
        // percent.
        boolean lucky = (chance < getPoints(context) * 3);
        if(lucky) {
            return getCriticalBonusPoints(task, context);
        }
        return 0;
    }

    public int getCriticalBonusPoints(Task task, Context context) {
        int skillPoints = HerosSwordSkill.getInstance(getSkillTreeLevel()).getPoints(context);
        double extraPercent = STARTING_BONUS + 35.0 * skillPoints;
        extraPercent = extraPercent / 100.0;
        // The cast truncates rather than rounds. Example: a 50 XP task with no sword points gives
        // 50, and with 1 sword point it gives 50 * 1.35 = 67.5, which becomes 67.
        return (int) (task.getXp() * extraPercent);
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
