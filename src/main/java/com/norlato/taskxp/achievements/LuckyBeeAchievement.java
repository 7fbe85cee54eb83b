/*
 * Gives each completed task a one-in-a-thousand chance of unlocking a one-step achievement,
 * drawing from the application's shared Random. A stored done flag holds the result, which
 * getCurrent and getTotal report as 0 or 1 out of 1.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

public class LuckyBeeAchievement implements Achievement, TaskAchievement, IsFeintEnabled {
	private static final int ID = 24;
	
	private static LuckyBeeAchievement instance;
	
	/**
	 * Set up inline because the class has no explicit constructor; it is keyed by id 24 and the
	 * name done.
	 */
	private InfoAccess<Boolean> done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());
	
	public static LuckyBeeAchievement getInstance() {
		if (instance == null) {
			instance = new LuckyBeeAchievement();
		}
		return instance;
	}

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public int getName() {
		return R.string.lucky;
	}

	@Override
	public int getDescription() {
		return R.string.lucky_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.lucky;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	@Override
	public boolean handleCompletedTask(Task task, Context context) {
		boolean changed = false;
		// Once won, no more draws happen and the method returns false.
		if (!done.getValue(context)) {
			// Every draw counts as a change, including a losing one.
			changed = true;
			// nextInt(1000) yields 0 to 999 evenly, so matching one value gives a 1/1000 chance
			// per task. About 693 tasks give a 50% chance overall.
			int randTicket = TaskXpApplication.getRandom().nextInt(1000);
			if (randTicket == 42) {
				done.setValue(true, context);
			}
		}
		
		return changed ;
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

	@Override
	public String getAchievementFeintId() {
		return "968942";
	}

}
