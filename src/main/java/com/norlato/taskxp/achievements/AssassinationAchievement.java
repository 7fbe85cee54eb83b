/*
 * Marks a hidden achievement done when a time period ends after at least one priority-0 task was
 * completed in it. The superclass drives the period with the HOUR length, feeding completed tasks
 * to handTimeCompletedTask and ending each period through handleTimeIsUp. The per-period count and
 * the final flag are stored separately, so resetting the count never clears done.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

public class AssassinationAchievement extends TimeLimitedAchievement implements IsFeintEnabled {

	// the instance of this object
	private static AssassinationAchievement instance;

	private static final int ID = 10;

	// number of counted tasks in the current time period
	protected InfoAccess<Integer> completed = new IntegerInfoAccess(getId(), "completed", new AchievementDbInfoAcess());

	// will determine if the entire achievement is done or not
	private InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());


	public static AssassinationAchievement getInstance() {
		if (instance == null) {
			instance = new AssassinationAchievement();
		}
		return instance;
	}

	private AssassinationAchievement() {
		// Passes the period length to TimeLimitedAchievement.
		super(HOUR);
	}

	@Override
	protected void handleTimeIsUp(Context context) {
		// A stored count of null is treated as zero tasks.
		Integer value = completed.getValue(context);

		// if at least one task was counted in the last period, the achievement is done
		if (value != null && value >= 1) {
			done.setValue(true, context);
		}
		// The count restarts at 0 at the end of every period, whether or not the achievement was
		// completed.
		completed.setValue(0, context);
	}

	@Override
	protected boolean handTimeCompletedTask(Task task, Context context) {

		// only count completed tasks with priority 0
		boolean changed = false;
		// Tasks of any other priority are ignored and the method reports no change.
		if (task.getPriority() == 0) {
			Integer value = completed.getValue(context);
			value = value + 1;
			completed.setValue(value, context);
			changed = true;
		}
		return changed;
	}

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public int getName() {
		return R.string.assassination;
	}

	@Override
	public int getDescription() {
		return R.string.Assassination_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.assasination;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	@Override
	public int getTotal(Context context) {
		return 1;
	}

	@Override
	public int getCurrent(Context context) {
		// Progress is all or nothing: 0 until done, then 1 out of a total of 1.
		return isDone(context) ? 1 : 0;
	}

	@Override
	public int getAchievementPoints() {
		return 5;
	}

	public boolean isHidden() {
		return true;
	}

	@Override
	public String getAchievementFeintId() {
		return "968682";
	}
}
