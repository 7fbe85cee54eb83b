/*
 * Awards a hidden one-step achievement when a top-priority task (value 0) with a due date is
 * completed more than a day after that date. Its only state is a stored done flag, which
 * getCurrent and getTotal report as 0 or 1 out of 1.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;
import android.text.format.DateUtils;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

import java.util.Date;

public class FinishHimAchievement implements Achievement, TaskAchievement,	IsFeintEnabled {
	private static FinishHimAchievement instance;
    /**
     * Public, so other code can read or write this stored flag directly.
     */
    public InfoAccess<Boolean> done;

	private FinishHimAchievement() {
		// getId() returns the constant 14, so calling it here needs no other field to be set yet.
		done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());
	}
	
	public static FinishHimAchievement getInstance() {
		if (instance == null ) {
			instance = new FinishHimAchievement();
		}
		
		return instance;
	}

	@Override
	public int getId() {
		return 14;
	}

	@Override
	public int getName() {
		return R.string.finishhim;
	}

	@Override
	public int getDescription() {
		return R.string.finishhim_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.finishhim;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	@Override
	public boolean handleCompletedTask(Task task, Context context) {
		boolean changed = false;
		// Once done, later tasks are ignored and the method returns false.
		if (!isDone(context)) {
			// Check high priority
			boolean correctPriority = (task.getPriority().intValue() == 0);
			Date dueDate = task.getDueDate();
			
			if (correctPriority && dueDate != null) {
				// changed means the task qualified, even when it wasn't late enough to finish the
				// achievement.
				changed = true;
				// Completed after the due date
				Date completeDate = task.getCompleteDate();
				if (completeDate.after(dueDate)) {
					// Check if it's more than 1 day past the due date
					Date dayBeforeDue = new Date(completeDate.getTime() - DateUtils.DAY_IN_MILLIS);
					if (dayBeforeDue.after(dueDate)) {
						done.setValue(true, context);
					}
				}
			}
		}
		
		return changed;
	}

	@Override
	public int getTotal(Context context) {
		return 1;
	}

	@Override
	public int getCurrent(Context context) {
		return (isDone(context)) ? 1 : 0;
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
		return "968832";
	}

}
