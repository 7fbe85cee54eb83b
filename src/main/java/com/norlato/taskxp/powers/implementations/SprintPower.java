/*
 * Once activated, rewards each of the next ten completed tasks. Tasks up to the level's sprint
 * limit earn an extra reward equal to their xp, and later tasks take back half their xp.
 * Activation needs the speed requirement and an inactive power, and the sprint ends itself at the
 * tenth task by resetting the count and clearing the active flag. Level data comes from a
 * LevelProgressInfoHelper that advances once per sprint task, while the active flag and the sprint
 * count are stored per power id 3 through InfoAccess fields. getActiveProgressString reports how
 * many tasks are left in the current phase.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.HasActiveProgress;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.LevelProgressInfoHelper;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.requirements.Requirement;
import com.norlato.taskxp.powers.requirements.SpeedRequirement;
import com.norlato.taskxp.rewards.RewardGiver;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.storage.PowerDbInfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

public class SprintPower implements Power, HasLevels, HasRequirements, RewardGiver, HasActiveProgress {

    /**
     * Shared instance, created lazily by getInstance.
     */
    static SprintPower instance;

    LevelProgressInfoHelper levelProgress = new LevelProgressInfoHelper(getId(), 20, 60, 200);
    BooleanInfoAccess isActive = new BooleanInfoAccess(getId(), "isActive", new PowerDbInfoAccess());
    /**
     * Tasks completed in the current sprint, from 0 to 10; stopPower resets it to 0.
     */
    IntegerInfoAccess completedTasks = new IntegerInfoAccess(getId(), "completedTasks", new PowerDbInfoAccess());

    private ArrayList<Requirement> requirements;

    public static SprintPower getInstance() {
        if (instance == null) {
            instance = new SprintPower();
        }
        return instance;
    }

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public int getName() {
        return R.string.sprint_power_name;
    }

    @Override
    public int getDescription() {
        return R.string.sprint_power_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.sprint;
    }

    @Override
    public boolean canActivate(Context context) {
        // The active check means a running sprint can't be restarted partway through its ten
        // tasks.
        return isRequirementsFulfilled(context) && !isActive.getValue(context);
    }

    @Override
    public void handleActivation(Context context) {
        isActive.setValue(true, context);
    }

    @Override
    public boolean isActive(Context context) {
        return isActive.getValue(context);
    }

    @Override
    public int getCurrentLevel(Context context) {
        return levelProgress.getCurrentLevel(context);
    }

    @Override
    public int getMaxLevel() {
        return levelProgress.getMaxLevel();
    }

    @Override
    public int getLevelProgress(Context context) {
        return levelProgress.getProgress(context);
    }

    @Override
    public int getLevelMaxProgress(Context context) {
        return levelProgress.getProgressMax(context);
    }

    @Override
    public String getLevelDescription(Context context) {
        int currentLevel = getCurrentLevel(context);
        if (currentLevel == 0) {
            return context.getString(R.string.powers_level_up_to_power_up);
        } else {
            Formatter formatter = new Formatter();
            formatter.format(context.getString(R.string.sprint_power_level_up_effect),
                    currentLevel, getSprintLimit(currentLevel), 10 - getSprintLimit(currentLevel));
            return formatter.toString();
        }
    }

    @Override
    public String getLevelProgressUnit(Context context) {
        return context.getString(R.string.tasks);
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        XpRewardImpl reward = null;
        if (isActive(context)) {
            // The count includes the task being handled, so the first task in a sprint is number
            // 1.
            Integer completedTasks = this.completedTasks.getValue(context) + 1;
            if (completedTasks <= 10) {
                int rewardXp = completedTask.getXp();
                // Past the sprint limit, half of the task's xp is taken back instead
                if (completedTasks > getSprintLimit(levelProgress.getCurrentLevel(context))) {
                    // Integer division truncates toward zero: a task worth 15 xp gives −7.
                    rewardXp = (-rewardXp) / 2;
                }
                reward = new XpRewardImpl(context.getString(getName()), getIcon(), rewardXp);
                // Level progress grows for every sprint task, whether it was rewarded or
                // penalized.
                levelProgress.incrementProgress(context);
                // The count is stored before the stop check, and stopPower then overwrites it with
                // 0 on the tenth task.
                this.completedTasks.setValue(completedTasks, context);

                if (completedTasks == 10) {
                    stopPower(context);
                }
            } else {
                // A stored count already at 10 or more ends the sprint with no reward.
                stopPower(context);
            }
        }
        return reward;
    }

    private void stopPower(Context context) {
        completedTasks.setValue(0, context);
        isActive.setValue(false, context);
    }

    /**
     * Levels 0, 1 and 2 map to limits 5, 6 and 7; any other level gets 0.
     */
    private int getSprintLimit(int currentLevel) {
        int sprintLimit;
        switch (currentLevel) {
            case 0:
                sprintLimit = 5;
                break;
            case 1:
                sprintLimit = 6;
                break;
            case 2:
                sprintLimit = 7;
                break;
            default:
                sprintLimit = 0;
                break;
        }
        return sprintLimit;
    }

    @Override
    public List<Requirement> getRequirements() {
        // Built once and then returned as the same shared list on every call.
        if (requirements == null) {
            requirements = new ArrayList<>();
            requirements.add(new SpeedRequirement(4));
        }
        return requirements;
    }

    @Override
    public boolean isRequirementsFulfilled(Context context) {
        List<Requirement> requirementList = getRequirements();
        // The power is usable only when every requirement is done; at present the only one is
        // speed 4.
        for (Requirement requirement : requirementList) {
            if (!requirement.isDone(context)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public String getActiveProgressString(Context context) {
        Integer completedTasks = this.completedTasks.getValue(context);
        int sprintLimit = getSprintLimit(getCurrentLevel(context));
        // At level 0 (limit 5), 3 completed tasks shows 2 left at double, and 7 completed shows 3
        // left at half.
        boolean isBelowLimit = completedTasks < sprintLimit;

        String amountString = context.getString(isBelowLimit ? R.string.double_ : R.string.half);
        Integer amountValue = isBelowLimit ? sprintLimit - completedTasks : 10 - completedTasks;

        // A new Formatter is used for each call and writes into its own StringBuilder.
        Formatter formatter = new Formatter();
        formatter.format(context.getString(R.string.sprint_power_active), amountValue, amountString);
        return formatter.toString();
    }
}
