/*
 * Grants a recurring XP bonus. Each completed task increments a counter stored under this skill's
 * ID, and once the counter reaches 13 minus the skill's points, it is reset to zero and the bonus
 * is taken from HeroSkill's critical bonus for that task. handleCompletedTask wraps any nonzero
 * bonus in an XpRewardImpl named and iconed after this skill, and returns null otherwise. Points
 * are stored through SkillPointInfo, and one shared instance keeps the tree level passed on the
 * first getInstance call.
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
import com.norlato.taskxp.storage.SkillDbInfoAcess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class TaskSlayerSkill implements Skill, ExtraXpRewardGiver {

    @Override
    public int getName() {
        return R.string.taskslayer;
    }

    @Override
    public int getDescription() {
        return R.string.taskslayer_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // With 3 points the text shows 13 - 3 = 10 tasks per bonus.
        int tasksForBonus = TASKS_FOR_BONUS - getPoints(context);
        return context.getString(R.string.taskslayer_bonus, tasksForBonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    SkillPointInfo skillPointInfo;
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
        return 17;
    }

    @Override
    public int getIconId() {
        return R.drawable.taskreaper;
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
        return R.string.taskslayer_requirements;
    }

    private static TaskSlayerSkill instance;
    /**
     * Field initializers run before the constructor body, and getID is a constant, so this counter
     * is always keyed on 17.
     */
    IntegerInfoAccess tasksCounted = new IntegerInfoAccess(getID(), "taksCounted",
            new SkillDbInfoAcess());

    SkillTreeLevel skillTreeLevel;

    private TaskSlayerSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static TaskSlayerSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new TaskSlayerSkill(skillTreeLevel);
        }

        return instance;
    }

    // Every (TASKS_FOR_BONUS - points) completed tasks grant a critical bonus.
    public int getExtraXp(Task task, Context context) {
        int extraXp = 0;
        Integer counted = tasksCounted.getValue(context);
        // The incremented count is saved before the threshold test, so every call counts a task
        // whether or not it pays out.
        counted++;
        tasksCounted.setValue(counted, context);
        // Example: with 5 points the threshold is 8, so the 8th, 16th and later multiples of 8 pay
        // out. Using >= also fires when added points lower the threshold below a count already
        // reached.
        if (counted >= TASKS_FOR_BONUS - getPoints(context)) {
            tasksCounted.setValue(0, context);
            HeroSkill skill = HeroSkill.getInstance(getSkillTreeLevel());
            extraXp = skill.getCriticalBonusPoints(task, context);
        }

        return extraXp;
    }

    @Override
    public boolean isStaticXp() {
        return false;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        TaskReward reward = null;
        int extraXp = getExtraXp(completedTask, context);
        if (extraXp != 0) {
            reward = new XpRewardImpl(context.getResources().getString(getName()), getIconId(),
                    extraXp);
        }
        return reward;
    }

    private static final int TASKS_FOR_BONUS = 13;

}
