/*
 * Counts qualifying completed tasks toward a goal inside a time window, handing the counting to an
 * inner TaskCountingAchievement whose shouldCount defers to the subclass's shouldTaskCount. The
 * parent TimeLimitedAchievement drives the window: completed tasks arrive through
 * handTimeCompletedTask and are forwarded to the inner counter, and handleTimeIsUp resets that
 * counter. The progress queries isDone, getTotal and getCurrent read straight from the inner
 * counter, so both the count and the goal live there.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.model.Task;

import java.util.Date;

public abstract class TimeLimitedCountingAchievement extends TimeLimitedAchievement {

	/**
	 * Holds the actual progress; it reports the outer ID as its own id, and its name, description,
	 * icon, points and date return fixed placeholder values that this class never reads.
	 */
	private TaskCountingAchievement levelCounterAchievement;
	private int ID;
	
	/**
	 * 
	 * @param timeLimit The time limit after which the counter is reset.
	 * @param achievementId Whatever id this achievement should have
	 * @param tasksToComplete The number of tasks that must be completed within the time limit.
	 */
	protected TimeLimitedCountingAchievement(long timeLimit, int achievementId, int tasksToComplete) {
		super(timeLimit);
		// ID is assigned before the inner counter is built, and the inner getId reads this outer
		// field on every call.
		this.ID = achievementId;
		levelCounterAchievement = new TaskCountingAchievement(tasksToComplete){

			@Override
			public int getId() {
				return ID;
			}

			@Override
			public int getName() {
				return 0;
			}

			@Override
			public int getDescription() {
				return 0;
			}

			@Override
			public int getIconId() {
				return 0;
			}

			public Date getCompletionDate() {
				return null;
			}

			@Override
			public int getAchievementPoints() {
				return 0;
			}

			public boolean isHidden() {
				return false;
			}

			@Override
			protected boolean shouldCount(Task task, Context context) {
				return shouldTaskCount(task, context);
			}};
	}
	
	@Override
	protected void handleTimeIsUp(Context context) {
		// Resetting at the end of each window means the goal has to be reached within one window;
		// e.g. with 5 tasks required, 4 before the reset and 1 after leave the count at 1 of 5.
		levelCounterAchievement.resetCount(context);
	}

	@Override
	protected boolean handTimeCompletedTask(Task completedTask, Context context) {
		return levelCounterAchievement.handleCompletedTask(completedTask, context);
	}

	@Override
	public boolean isDone(Context context) {
		return levelCounterAchievement.isDone(context);
	}

	@Override
	public int getTotal(Context context) {
		return levelCounterAchievement.getTotal(context);
	}

	@Override
	public int getCurrent(Context context) {
		return levelCounterAchievement.getCurrent(context);
	}

	@Override
	public int getId() {
		return ID;
	}
	
	protected abstract boolean shouldTaskCount(Task task, Context context);

}
