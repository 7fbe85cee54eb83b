/*
 * While active, each completed task with a priority above 0 has its priority decremented and its
 * xp shifted by the matching change in priority xp. The active window lasts 30 minutes per level
 * plus 30. State is persisted per power id through database-backed accessors. While locked and
 * inactive, completing tasks of priority 2 or more unlocks it; handleActivation then stores the
 * end time. Either a completion dated past that end or the alarm calling handleTimeUp closes the
 * window and relocks the power. Each completion while active also counts toward levels, and a
 * level-up lengthens the current window by 30 minutes.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.astrid.SimpleAstridExperienceCalculator;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.HasFinishTime;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.HasUnlockProgress;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.requirements.Requirement;
import com.norlato.taskxp.powers.requirements.StrengthRequirement;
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

public class OneUpPower implements Power, HasLevels,
		HasUnlockProgress, RewardGiver, HasFinishTime, HasRequirements {
	/**
	 * Singleton created on the first getInstance call.
	 */
	static OneUpPower instance;
	private ArrayList<Requirement> requirements;

	public static OneUpPower getInstance() {
		if (instance == null) {
			instance = new OneUpPower();
		}

		return instance;
	}

	/**
	 * Keyed by getId() (0), so all these accessors share this power's stored rows.
	 */
	PowerLevelInfo levelInfo = new PowerLevelInfo(getId());
	IntegerInfoAccess levelProgress = new IntegerInfoAccess(getId(), "levelProgress",
			new PowerDbInfoAccess());
	BooleanInfoAccess isActive = new BooleanInfoAccess(getId(), "isActive",
			new PowerDbInfoAccess());
	BooleanInfoAccess isLocked = new BooleanInfoAccess(getId(), "isLocked",
			new PowerDbInfoAccess());
	IntegerInfoAccess unlockProgress = new IntegerInfoAccess(getId(),
			"unlockProgress", new PowerDbInfoAccess());
	/**
	 * Unlike CatchupPower, this stores the absolute end time, so getFinishTime returns it
	 * directly.
	 */
	DateInfoAccess finishingTime = new DateInfoAccess(getId(), "finishTime",
			new PowerDbInfoAccess());

	@Override
	public int getId() {
		return 0;
	}

	@Override
	public int getName() {
		return R.string.oneup_power_name;
	}

	@Override
	public int getDescription() {
		return R.string.oneup_power_description;
	}

	@Override
	public int getIcon() {
		return R.drawable.oneup;
	}

	@Override
	public boolean canActivate(Context context) {
		// Same three conditions as CatchupPower, reading the active flag straight from storage.
		return isRequirementsFulfilled(context)
				&& !isLocked(context) && !isActive.getValue(context);
	}

	@Override
	public void handleActivation(Context context) {
		Calendar calendar = Calendar.getInstance();
		handleActivation(context, calendar.getTime());
	}

	/**
	 * Window length is (level + 1) × 30 minutes: 30 at level 0, 120 at level 3.
	 */
	public void handleActivation(Context context, Date dateActivated) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateActivated);
		calendar.add(Calendar.MINUTE, (getCurrentLevel(context) + 1) * 30);
		isActive.setValue(true, context);
		finishingTime.setValue(calendar.getTime(), context);
	}

	@Override
	public String getUnlockDescription(Context context) {
		return context.getString(R.string.oneup_power_unlock_description);
	}

	@Override
	public boolean isLocked(Context context) {
		return isLocked.getValue(context);
	}

	@Override
	public boolean isActive(Context context) {
		return isActive.getValue(context);
	}

	@Override
	public int getCurrentLevel(Context context) {
		return levelInfo.getValue(context);
	}

	@Override
	public int getMaxLevel() {
		return 3;
	}

	@Override
	public int getLevelProgress(Context context) {
		return levelProgress.getValue(context);
	}

	/**
	 * Tasks completed while active that are needed to leave each level: 20, then 60, then 200.
	 * Level 3 yields 0, but handleActive stops counting at the top level.
	 */
	@Override
	public int getLevelMaxProgress(Context context) {
		int maxProgress;
		switch (getCurrentLevel(context)) {
		case 0:
			maxProgress = 20;
			break;
		case 1:
			maxProgress = 60;
			break;
		case 2:
			maxProgress = 200;
			break;
		default:
			maxProgress = 0;
		}

		return maxProgress;
	}

	@Override
	public String getLevelDescription(Context context) {
		String levelDescription;
		final int currentLevel = getCurrentLevel(context);
		if (currentLevel == 0) {
			levelDescription = context
					.getString(R.string.powers_level_up_to_power_up);
		} else {
			// Passes the level and level × 30, the extra minutes over a level-0 window.
			Formatter formatter = new Formatter();
			levelDescription = formatter
					.format(context.getString(R.string.oneup_power_level_up_effect),
							currentLevel, currentLevel * 30).toString();
		}

		return levelDescription;
	}

	@Override
	public String getLevelProgressUnit(Context context) {
		return context.getString(R.string.tasks);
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
		return context.getString(R.string.low_priority_tasks);
	}

	@Override
	public TaskReward handleCompletedTask(Context context, Task completedTask) {
		TaskReward taskReward;

		if (!isActive(context)) {
			taskReward = handleNotActive(context, completedTask);
		} else {
			// The end is compared with the task's completion date, not the clock, so a late task
			// deactivates the power even if the alarm has not fired. A null end is treated as
			// still active.
			Date finishDate = finishingTime.getValue(context);
			if (finishDate != null
					&& finishDate.before(completedTask.getCompleteDate())) {
				// Time is up; the task counts as completed while inactive
				handleTimeUp(context);
				// handleTimeUp has just locked the power with progress 0, so this task can be the
				// first unlock step if its priority is 2 or more.
				taskReward = handleNotActive(context, completedTask);
			} else {
				taskReward = handleActive(context, completedTask);
			}
		}

		return taskReward;
	}

	private TaskReward handleActive(Context context, Task completedTask) {
		TaskReward taskReward = null;
		Integer priority = completedTask.getPriority();

		// Progress counts for every task completed while active, whatever its priority, but only
		// below level 3.
		if (levelInfo.getValue(context) < getMaxLevel()) {
			Integer levelProgressValue = levelProgress.getValue(context);
			levelProgressValue++;
			levelProgress.setValue(levelProgressValue, context);

			// Example: at level 0 the 20th task raises the level to 1, resets progress and pushes
			// the end 30 minutes later. That matches the extra 30 minutes handleActivation gives
			// per level.
			if (levelProgressValue >= getLevelMaxProgress(context)) {
				Integer currentLevel = levelInfo.getValue(context);
				currentLevel++;
				levelInfo.setValue(currentLevel, context);
				levelProgress.setValue(0, context);

				// Extends the running window in place instead of recomputing it from the
				// activation time.
				Date finishDate = finishingTime.getValue(context);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(finishDate);
				calendar.add(Calendar.MINUTE, 30);
				finishingTime.setValue(calendar.getTime(), context);
			}
		}

		// Priority 0 is left alone and yields no reward. Example: priority 2 becomes 1, and xp
		// changes by getXpFromImportance(1) minus getXpFromImportance(2), so any other part of the
		// task's xp is kept.
		if (priority > 0) {
			int oldPriorityXp = SimpleAstridExperienceCalculator
					.getXpFromImportance(priority);
			priority--;
			int newPriorityXp = SimpleAstridExperienceCalculator
					.getXpFromImportance(priority);
			completedTask.setPriority(priority);
			int oldXp = completedTask.getXp();
			completedTask.setXp(newPriorityXp - oldPriorityXp + oldXp);

			taskReward = new ModificationRewardImpl(
					context.getString(getName()), getIcon(),
					context.getString(R.string.priority_one_up));
		}

		return taskReward;
	}

	private TaskReward handleNotActive(Context context, Task completedTask) {
		// Only tasks of priority 2 or more count, and only while locked. The count is clamped at
		// 10, and the 10th qualifying task unlocks the power.
		if (isLocked(context) && completedTask.getPriority() >= 2) {
			Integer unlockProgressValue = unlockProgress.getValue(context);
			unlockProgressValue++;

			int unlockMax = getUnlockMax();
			if (unlockProgressValue >= unlockMax) {
				unlockProgressValue = unlockMax;
				isLocked.setValue(false, context);
			}

			unlockProgress.setValue(unlockProgressValue, context);
		}

		return null;
	}

	@Override
	public Date getFinishTime(Context context) {
		// Null after handleTimeUp until the next activation.
		return finishingTime.getValue(context);
	}

	@Override
	public void handleTimeUp(Context context) {
		// Relocks with unlock progress at 0; level and level progress are kept across cycles.
		isActive.setValue(false, context);
		isLocked.setValue(true, context);
		unlockProgress.setValue(0, context);
		finishingTime.setValue(null, context);

	}

	@Override
	public Integer getAlarmHandlerId() {
		// Distinct from CatchupPower's alarm handler id of 2.
		return 1;
	}

	@Override
	public List<Requirement> getRequirements() {
		// Built once and cached; both requirements must be done.
		if (requirements == null) {
			requirements = new ArrayList<Requirement>();
			requirements.add(new StrengthRequirement(2));
			requirements.add(new WillRequirement(1));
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
}
