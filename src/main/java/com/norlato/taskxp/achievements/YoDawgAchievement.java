/*
 * Meta-achievement that completes once at least 10 achievements in AchievementContainer report
 * done. Progress is recomputed by scanning the whole container on each getCurrent call, while
 * completion is latched in a stored boolean so the completion notice goes out once. The check
 * happens only when handleCompletedTask is called for a finished task.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

import java.util.ArrayList;

public class YoDawgAchievement implements Achievement, TaskAchievement,
		IsFeintEnabled {
	/**
	 * Stored done flag keyed by this achievement's id, 31, under the name "done"; getId returns a
	 * constant, so it can be called during field initialisation.
	 */
	private InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done",
			new AchievementDbInfoAcess());
	private static YoDawgAchievement instance;

	public static YoDawgAchievement getInstance() {
		if (instance == null) {
			instance = new YoDawgAchievement();
		}
		return instance;
	}

	public int getId() {
		return 31;
	}

	public int getName() {
		return R.string.yodawg;
	}

	public int getDescription() {
		return R.string.yodawg_description;
	}

	public int getIconId() {
		return R.drawable.yodawg;
	}

	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	public int getTotal(Context context) {
		return 10;
	}

	public int getCurrent(Context context) {
		// Counts each achievement in the container whose isDone is true, which includes this one
		// if it is listed there and already done.
		ArrayList<Achievement> achievements = AchievementContainer
				.getAchievements();
		int currentCount = 0;
		for (Achievement achieve : achievements) {
			if (achieve.isDone(context)) {
				currentCount++;
			}
		}
		return currentCount;
	}

	public int getAchievementPoints() {
		return 20;
	}

	public boolean handleCompletedTask(Task task, Context context) {
		// Once the flag is set, later tasks return false so the notification is not repeated. E.g.
		// with 10 achievements done and the flag unset, the flag is stored, the receiver is
		// notified and true is returned.
		if (isDone(context)) {
			return false;
		} else {
			if (getCurrent(context) >= getTotal(context)) {
				done.setValue(true, context);
				AchievementChangedReceiver.getInstance()
						.notifyOfAchievementCompleted(context, this);
				return true;
			}
			return false;
		}
	}

	@Override
	public String getAchievementFeintId() {
		return "969082";
	}

}
