/*
 * Gives the first task completed after an activation an extra xp reward of 100% to 200% of that
 * task's xp, depending on level, and then locks the power until ten tasks of priority 1 or lower
 * are completed. Level, activation count, the active and locked flags and the unlock count are all
 * read and written through InfoAccess fields keyed by power id 2 and a field name, not held in
 * memory. The cycle runs as follows: canActivate checks the strength requirement, the lock and the
 * active flag. handleActivation sets the flag and counts toward the next level.
 * handleCompletedTask then either pays the boost and relocks, or, while inactive, advances unlock
 * progress.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.HasUnlockProgress;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.requirements.Requirement;
import com.norlato.taskxp.powers.requirements.StrengthRequirement;
import com.norlato.taskxp.rewards.RewardGiver;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.storage.PowerDbInfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.PowerLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class OverchargePower implements Power, RewardGiver, HasLevels, HasRequirements, HasUnlockProgress {

    /**
     * Shared instance, created lazily by getInstance; apart from the cached requirements list, the
     * object keeps no state of its own.
     */
    static OverchargePower instance;

    /**
     * Stored level, from 0 up to getMaxLevel; every level-dependent table below reads it.
     */
    PowerLevelInfo levelInfo = new PowerLevelInfo(getId());

    /**
     * Activations counted toward the next level; reset to 0 each time a level is gained.
     */
    IntegerInfoAccess levelProgress = new IntegerInfoAccess(getId(), "levelProgress", new PowerDbInfoAccess());
    /**
     * Set by handleActivation and cleared when the boosted reward is paid, so each activation
     * boosts exactly one task.
     */
    BooleanInfoAccess isActive = new BooleanInfoAccess(getId(), "isActive", new PowerDbInfoAccess());

    /**
     * Set once a boosted reward is paid; while it is set, canActivate returns false and
     * handleNotActive counts qualifying tasks.
     */
    BooleanInfoAccess isLocked = new BooleanInfoAccess(getId(), "isLocked", new PowerDbInfoAccess());
    IntegerInfoAccess unlockProgress = new IntegerInfoAccess(getId(), "unlockProgress", new PowerDbInfoAccess());

    /**
     * Built on the first getRequirements call and reused after that.
     */
    private ArrayList<Requirement> requirements;


    public static OverchargePower getInstance() {
        if (instance == null) {
            instance = new OverchargePower();
        }
        return instance;
    }

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public int getName() {
        return R.string.overcharge_power_name;
    }

    @Override
    public int getDescription() {
        return R.string.overcharge_power_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.overcharge;
    }

    @Override
    public boolean canActivate(Context context) {
        // The active check keeps a second activation from stacking before the first one's boost
        // has been spent.
        return isRequirementsFulfilled(context) && !isLocked(context) && !isActive.getValue(context);
    }

    @Override
    public void handleActivation(Context context) {
        isActive.setValue(true, context);
        // Each activation counts toward the next level. Reaching the threshold raises the level by
        // one, up to getMaxLevel, and resets progress to 0. For example, the 10th activation at
        // level 0 moves to level 1 with progress 0.
        Integer activations = levelProgress.getValue(context);
        activations++;
        // The level cap means that at level 4 the 50-activation target is reached but never raises
        // the level, and the count keeps growing past 50.
        if (activations >= getLevelMaxProgress(context) && getCurrentLevel(context) < getMaxLevel()) {
            Integer value = levelInfo.getValue(context);
            levelInfo.setValue(value + 1, context);
            levelProgress.setValue(0, context);
        } else {
            levelProgress.setValue(activations, context);
        }
    }

    @Override
    public boolean isActive(Context context) {
        return isActive.getValue(context);
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        // While inactive this returns null, so a reward comes only from the task that spends an
        // activation.
        return !isActive(context) ? handleNotActive(context, completedTask) : handleActive(context, completedTask);
    }

    private TaskReward handleActive(Context context, Task completedTask) {
        int extraXpPercent = getExtraXpPercent(context);
        int xp = completedTask.getXp();
        // The cast truncates: at level 1 a task worth 7 xp gives 7 × 1.2 = 8.4, paid as 8; at
        // level 0 the reward equals the task's xp.
        xp = (int) (xp * (extraXpPercent / 100.0));
        // Spending the boost deactivates and relocks the power and restarts unlock counting at 0,
        // so the next activation needs ten more qualifying tasks.
        isActive.setValue(false, context);

        isLocked.setValue(true, context);
        unlockProgress.setValue(0, context);
        return new XpRewardImpl(context.getString(getName()), getIcon(), xp);
    }

    /**
     * Level 0 pays 100 percent, and each level adds 20, up to 180 at level 4; any other level
     * value gets 200.
     */
    private int getExtraXpPercent(Context context) {
        int currentLevel = getCurrentLevel(context);
        int extraXpPercent;
        switch (currentLevel) {
            case 0:
                extraXpPercent = 100;
                break;
            case 1:
                extraXpPercent = 120;
                break;
            case 2:
                extraXpPercent = 140;
                break;
            case 3:
                extraXpPercent = 160;
                break;
            case 4:
                extraXpPercent = 180;
                break;
            default:
                extraXpPercent = 200;
                break;
        }
        return extraXpPercent;
    }

    private TaskReward handleNotActive(Context context, Task completedTask) {
        // Only tasks with priority 1 or lower count, and only while the power is locked.
        if (isLocked(context) && completedTask.getPriority() <= 1) {
            Integer unlockProgressValue = unlockProgress.getValue(context);
            unlockProgressValue++;
            int unlockMax = getUnlockMax();

            // The clamp keeps stored progress at most at the max; with 9 stored, the next
            // qualifying task makes 10, which clears the lock.
            if (unlockProgressValue >= unlockMax) {
                unlockProgressValue = unlockMax;
                isLocked.setValue(false, context);
            }
            unlockProgress.setValue(unlockProgressValue, context);
        }
        return null;
    }

    @Override
    public int getCurrentLevel(Context context) {
        return levelInfo.getValue(context);
    }

    @Override
    public int getMaxLevel() {
        return 4;
    }

    @Override
    public int getLevelProgress(Context context) {
        return levelProgress.getValue(context);
    }

    @Override
    public int getLevelMaxProgress(Context context) {
        // Activations needed to reach the next level
        int levelMaxProgress;
        int currentLevel = getCurrentLevel(context);
        switch (currentLevel) {
            case 0:
                levelMaxProgress = 10;
                break;
            case 1:
                levelMaxProgress = 20;
                break;
            case 2:
            case 3:
                levelMaxProgress = 40;
                break;
            case 4:
                levelMaxProgress = 50;
                break;
            // Levels outside 0 to 4 get a target of 0.
            default:
                levelMaxProgress = 0;
                break;
        }
        return levelMaxProgress;
    }

    @Override
    public String getLevelDescription(Context context) {
        int currentLevel = getCurrentLevel(context);
        if (currentLevel == 0) {
            return context.getString(R.string.powers_level_up_to_power_up);
        } else {
            // The second argument is the extra percent over the task's xp, for example 60 at level
            // 3.
            return context.getString(
                    R.string.overcharepower_level_up_effect,
                    currentLevel,
                    getExtraXpPercent(context) - 100);
        }
    }

    @Override
    public String getLevelProgressUnit(Context context) {
        return context.getString(R.string.activations);
    }

    @Override
    public List<Requirement> getRequirements() {
        // The same list instance is returned on every call, so callers share and can change it.
        if (requirements == null) {
            requirements = new ArrayList<>();
            requirements.add(new StrengthRequirement(5));
        }
        return requirements;
    }

    @Override
    public boolean isRequirementsFulfilled(Context context) {
        List<Requirement> requirementList = getRequirements();
        // All requirements must be done; an empty list would count as fulfilled.
        for (Requirement requirement : requirementList) {
            if (!requirement.isDone(context)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int getUnlockProgress(Context context) {
        return unlockProgress.getValue(context);
    }

    @Override
    public int getUnlockMax() {
        return 10;
    }

    @Override
    public String getUnlockUnit(Context context) {
        return context.getString(R.string.high_priority_tasks);
    }

    @Override
    public boolean isLocked(Context context) {
        return isLocked.getValue(context);
    }

    @Override
    public String getUnlockDescription(Context context) {
        // The unlock count, 10, is formatted into the description.
        return context.getString(R.string.overcharge_power_unlock_description, getUnlockMax());
    }
}
