/*
 * Persists its state per power id through database-backed accessors and moves through a cycle.
 * While it is locked and not active, each completed task counts toward unlocking, and the 20th
 * completion unlocks it. canActivate then allows handleActivation, which stores the start time and
 * counts one activation toward levels. getFinishTime is 12 hours after that start, and
 * handleTimeUp deactivates and relocks the power. It has no effect on tasks while its requirements
 * are unmet.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.HasFinishTime;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.HasUnlockProgress;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.requirements.LevelRequirement;
import com.norlato.taskxp.powers.requirements.Requirement;
import com.norlato.taskxp.powers.requirements.SpeedRequirement;
import com.norlato.taskxp.powers.requirements.WillRequirement;
import com.norlato.taskxp.rewards.ModificationRewardImpl;
import com.norlato.taskxp.rewards.RewardGiver;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.storage.PowerDbInfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.DateInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.PowerLevelInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

// While active, overdue tasks count as completed on time and give triple xp,
// plus 10% per level.

public class CatchupPower implements Power, RewardGiver, HasUnlockProgress, HasFinishTime, HasRequirements, HasLevels {
	/**
	 * Singleton created on the first getInstance call.
	 */
	static CatchupPower instance;
	private ArrayList<Requirement> requirements;
	
	public static CatchupPower getInstance() {
		if (instance == null) {
			instance = new CatchupPower();
		}
		
		return instance;
	}
	
	/**
	 * Every accessor is keyed by getId() plus a name, so these read and write this power's stored
	 * values. getId returns a constant, so it can be used during field initialization.
	 */
	PowerLevelInfo levelInfo = new PowerLevelInfo(getId());
	IntegerInfoAccess levelProgress =
			new IntegerInfoAccess(getId(), "levelProgress", new PowerDbInfoAccess());
	BooleanInfoAccess isActive =
			new BooleanInfoAccess(getId(), "isActive", new PowerDbInfoAccess());
	BooleanInfoAccess isLocked =
			new BooleanInfoAccess(getId(), "isLocked", new PowerDbInfoAccess());
	IntegerInfoAccess unlockProgress = 
			new IntegerInfoAccess(getId(), "unlockProgress", new PowerDbInfoAccess());
	/**
	 * Holds the activation moment, not the end; getFinishTime adds 12 hours to it.
	 */
	DateInfoAccess finishingTime =
			new DateInfoAccess(getId(), "finishTime", new PowerDbInfoAccess());
	
	@Override
	public int getId() {
		return 1;
	}

	@Override
	public int getName() {
		return R.string.catchup_power_name;
	}

	@Override
	public int getDescription() {
		return R.string.catchup_power_description;
	}
	
	@Override
	public int getIcon() {
		return R.drawable.catchup;
	}

	@Override
	public boolean canActivate(Context context) {
		return isRequirementsFulfilled(context) && !isActive(context) && !isLocked(context);
	}
	
	
	/**
	 * Level thresholds: at level 0 the 3rd activation moves to level 1 with the count reset to 0,
	 * and at level 1 the 10th moves to level 2. At level 2 the count keeps rising, because
	 * getMaxLevel is 2.
	 */
	public void handleActivation(Context context, Date now) {
		isActive.setValue(true, context);
		finishingTime.setValue(now, context);
		
		Integer activations = levelProgress.getValue(context);
		activations++;
		
		// On reaching the level's max, the level rises and the count restarts at 0, up to
		// getMaxLevel.
		if (activations >= getLevelMaxProgress(context) && getCurrentLevel(context) < getMaxLevel()) {
			Integer value = levelInfo.getValue(context);
			levelInfo.setValue(value + 1, context);
			levelProgress.setValue(0, context);
		} else {
			levelProgress.setValue(activations, context);
		}
	}
	
	@Override
	public void handleActivation(Context context) {
		// Delegates with the current time as the start.
		handleActivation(context, Calendar.getInstance().getTime());
	}

	@Override
	public boolean isActive(Context context) {
		return isActive.getValue(context);
	}

	@Override
	public TaskReward handleCompletedTask(Context context,
			Task completedTask) {
		// With requirements unmet, nothing changes, not even unlock progress. With them met, an
		// active power alters overdue tasks, and a locked, inactive one counts the task toward
		// unlocking.
		if (isRequirementsFulfilled(context)) {
			if (isActive(context)) {
				if (completedTask.isOverdue()) {
					// Backdates completion to one millisecond before the due date.
					completedTask.setCompleteDate(new Date(completedTask.getDueDate().getTime() - 1));
					
					// Triple the xp, plus 10% per level
					int currentXp = completedTask.getXp();
					// Example: xp 7 at level 1 gives 21, plus 21 × 0.1 = 23.1, truncated by the
					// cast to 23. At level 2 it gives 21 + 4.2, which becomes 25.
					int newCurrentXp = currentXp * 3;
					double extraXpPercent = getCurrentLevel(context) * 10.0 / 100.0;
					completedTask.setXp((int)(newCurrentXp + newCurrentXp * extraXpPercent));
					
					// On-time tasks completed while active fall through and return null.
					return new ModificationRewardImpl(context.getString(getName()), getIcon(), context.getString(R.string.not_overdue));
				}
			} else if (isLocked(context)) {
				// Every completed task counts here, whatever its priority. Once the 20th unlocks
				// the power, this branch stops running because it needs isLocked.
				Integer unlockProgressValue = unlockProgress.getValue(context);
				unlockProgressValue++;
				unlockProgress.setValue(unlockProgressValue, context);
				
				if (unlockProgressValue >= getUnlockMax()) {
					isLocked.setValue(false, context);
				}
			}
		}
		
		// Null means the task gets no reward from this power.
		return null;
	}

	@Override
	public int getUnlockProgress(Context context) {
		return unlockProgress.getValue(context);
	}

	@Override
	public int getUnlockMax() {
		return 20;
	}

	@Override
	public String getUnlockUnit(Context context) {
		return context.getString(R.string.tasks);
	}

	@Override
	/**
	 * Returns whether this power is on cooldown.
	 */
	public boolean isLocked(Context context) {
		return isLocked.getValue(context);
	}

	@Override
	public String getUnlockDescription(Context context) {
		return context.getString(R.string.catchup_power_unlock_description);
	}

	@Override
	public Date getFinishTime(Context context) {
		Calendar calendar = Calendar.getInstance();
		// Example: activated at 08:00, it ends at 20:00 the same day.
		calendar.setTime(finishingTime.getValue(context));
		calendar.add(Calendar.HOUR, 12);
		return calendar.getTime();
	}

	@Override
	public void handleTimeUp(Context context) {
		// Relocks and restarts unlock progress at 0, so another 20 tasks are needed before the
		// next activation. Level and level progress are kept.
		isActive.setValue(false, context);
		isLocked.setValue(true, context);
		unlockProgress.setValue(0, context);
		finishingTime.setValue(null, context);
	}

	@Override
	public Integer getAlarmHandlerId() {
		// Distinct from OneUpPower's alarm handler id of 1.
		return 2;
	}

	@Override
	public List<Requirement> getRequirements() {
		// Built once and cached, so every call returns the same list.
		if (requirements == null) {
			requirements = new ArrayList<Requirement>();
			requirements.add(new LevelRequirement(4));
			requirements.add(new WillRequirement(2));
			requirements.add(new SpeedRequirement(2));
		}
		
		return requirements;
	}
	
	@Override
	public boolean isRequirementsFulfilled(Context context) {
		boolean fulfilled = true;
		
		// Stops at the first unmet requirement; an empty list would yield true.
		for (Requirement requirement : getRequirements()) {
			if (!requirement.isDone(context)) {
				fulfilled = false;
				break;
			}
		}
		
		return fulfilled;
	}


	@Override
	public int getCurrentLevel(Context context) {
		return levelInfo.getValue(context);
	}


	@Override
	public int getMaxLevel() {
		return 2;
	}


	@Override
	public int getLevelProgress(Context context) {
		return levelProgress.getValue(context);
	}


	@Override
	public int getLevelMaxProgress(Context context) {
		int maxProgress;
		// At levels 0 and 1 these are the activation counts needed to rise. The value 20 at level
		// 2 is only shown, because handleActivation never raises past getMaxLevel. Levels outside
		// 0..2 give 0.
		switch (getCurrentLevel(context)) {
		case 0: maxProgress = 3; break;
		case 1: maxProgress = 10; break;
		case 2: maxProgress = 20; break;
		default: maxProgress = 0;
		}
		
		return maxProgress;
	}


	@Override
	public String getLevelDescription(Context context) {
		String levelDescription;
		final int currentLevel = getCurrentLevel(context);
		// Level 0 shows a prompt instead; otherwise the format gets the level and its bonus
		// percent, e.g. level 2 gives 2 and 20.
		if (currentLevel == 0) {
			levelDescription = context.getString(R.string.powers_level_up_to_power_up);
		} else {
			Formatter formatter = new Formatter();
			levelDescription = formatter.format(
					context.getString(R.string.catchup_power_level_up_effect),
					currentLevel,
					currentLevel * 10).toString();
		}
		
		return levelDescription;
	}


	@Override
	public String getLevelProgressUnit(Context context) {
		return context.getString(R.string.activations);
	}
}
