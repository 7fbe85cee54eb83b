/*
 * Base class for achievements that complete when the stored profile's level reaches a fixed
 * target. Subclasses supply the id and display data. getCurrent reads the level from
 * DatabaseHelper on every call. A stored done flag, keyed by the subclass id, stays true once the
 * target is met.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

public abstract class LevelReachedAchievement implements Achievement, TaskAchievement {
	private InfoAccess<Boolean> done;
	private int totalLevel = 0;
	
	protected LevelReachedAchievement(int totalLevel) {
		// getId() is a subclass method called before the subclass constructor runs, so overrides
		// must not depend on subclass fields.
		this.done = new BooleanInfoAccess(getId(), "done",
                new AchievementDbInfoAcess());
		this.totalLevel = totalLevel;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	@Override
	public boolean handleCompletedTask(Task task, Context context) {
		boolean changed = false;
		// Once done, no profile is loaded and the method returns false.
		if (!isDone(context)) {
			boolean isDone = getCurrent(context) >= getTotal(context);
			done.setValue(isDone, context);
			// True only on the call that first reaches the level; below the target, the flag is
			// rewritten as false.
			changed = isDone;
		}
		return changed;
	}

	@Override
	public int getTotal(Context context) {
		return totalLevel;
	}

	@Override
	public int getCurrent(Context context) {
		// Loads the profile from the database on each call; nothing is cached.
		Profile profile = DatabaseHelper.loadProfile(context);
		return profile.getLevel();
	}

}
