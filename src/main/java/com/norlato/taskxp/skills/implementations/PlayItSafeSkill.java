/*
 * Gives a critical bonus whose chance grows with each task that missed it. A persisted counter
 * stored under the key "unluckySkills" tracks consecutive misses. Each call to getExtraXp reads
 * the chance from that counter, rolls once, and then either resets the counter on a hit or
 * increments it on a miss, so every call changes stored state. A hit's amount comes from
 * HeroSkill.getCriticalBonusPoints.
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
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Random;

public class PlayItSafeSkill implements Skill, ExtraXpRewardGiver {

    public static PlayItSafeSkill instance;
    SkillPointInfo skillPointInfo;
    /**
     * Consecutive tasks that missed the critical roll, persisted per skill ID.
     */
    IntegerInfoAccess numberOfTasksCounted;
    SkillTreeLevel skillTreeLevel;
    private Random random;

    private PlayItSafeSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
        numberOfTasksCounted = new IntegerInfoAccess(getID(),
                "unluckySkills",
                new SkillDbInfoAcess());
        random = TaskXpApplication.getRandom();
    }

    public static PlayItSafeSkill getInstance(SkillTreeLevel skillTreeLevel) {
        // The first call fixes the SkillTreeLevel; later calls return the same object.
        if (instance == null) {
            instance = new PlayItSafeSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.playitsafe;
    }

    @Override
    public int getDescription() {
        return R.string.playitsafe_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Shows the current chance as a double, e.g. "21.0", which depends on the stored miss
        // count.
        return getCriticalChance(context) + context.getString(R.string.playitsafe_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    @Override
    public int getID() {
        return 12;
    }

    @Override
    public int getIconId() {
        return R.drawable.playitsafe;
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
        return R.string.playitsafe_requirements;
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
        // The chance must be read before the counter is reset or incremented below.
        double criticalChance = getCriticalChance(context);
        // The roll is 0 to 99, and a hit needs a value below the chance.
        int chanceToTest = random.nextInt(100);
        // A hit resets the streak of unlucky tasks; a miss raises the next chance
        if (chanceToTest < criticalChance) {
            numberOfTasksCounted.setValue(0, context);
            extraXp = HeroSkill.getInstance(getSkillTreeLevel()).getCriticalBonusPoints(completedTask, context);
        } else {
            // With 0 points the chance is 0, so each task still increments the counter.
            numberOfTasksCounted.increment(context);
        }
        return extraXp;
    }

    private double getCriticalChance(Context context) {
        double criticalChance;
        int level = getPoints(context);
        if (level > 0) {
            // Example: level 4 with 10 misses gives 1 + 10 * 4 * 0.5 = 21, so rolls 0 to 20 hit.
            // At level 5, 40 misses give 101, which makes a hit certain.
            criticalChance = 1 + numberOfTasksCounted.getValue(context) * level * 0.5;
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
