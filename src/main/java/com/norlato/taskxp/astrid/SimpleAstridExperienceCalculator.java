/*
 * Gives XP from an Astrid task's importance, cut to a third when the task was finished after its
 * due date.
 */
package com.norlato.taskxp.astrid;

import com.jalvovex.astrid.data.Task;

import java.util.Date;

public class SimpleAstridExperienceCalculator implements
		AstridExperienceCalculator {

	@Override
	public int calculateXP(Task task) {
		int xp = getXpFromImportance(task.getValue(Task.IMPORTANCE));
		if (isTaskOverdue(task)) {
			// Integer division rounds down, e.g. 50 becomes 16 and 250 becomes 83.
			xp /= 3;
		}
		return xp;
	}

	public static int getXpFromImportance(Integer importance) {
		int xp = 0;
		// Importance 0 is worth the most; any value outside 0 to 3 gives 0.
		switch (importance) {
		case 0:
			xp = 250;
			break;
		case 1:
			xp = 150;
			break;
		case 2:
			xp = 50;
			break;
		case 3:
			xp = 25;
		default:
		}
		return xp;
	}

	private boolean isTaskOverdue(Task task) {
		boolean overdue = false;
		Long dueTime = task.getValue(Task.DUE_DATE);
		if (dueTime != null && dueTime != 0) {
			Date dueDate = new Date(dueTime);
			Long completionDateLong = task.getValue(Task.COMPLETION_DATE);
			boolean hasCompletionDate = completionDateLong != null
					&& completionDateLong != 0;
			Date completionDate = hasCompletionDate ? new Date(
					completionDateLong) : new Date();
			// A task with no completion date is compared against the current time; a task with no
			// due date is never overdue.
			overdue = dueDate.before(completionDate);
		}
		return overdue;
	}

}
