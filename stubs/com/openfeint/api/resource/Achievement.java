/*
 * Stand-in for an OpenFeint achievement (see com.openfeint.api.OpenFeint). Progress and unlocks
 * are kept per achievement id for the process; each change is announced through an
 * AchievementNotification and logged.
 */
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;
import com.openfeint.internal.notifications.AchievementNotification;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Callbacks run at once, on the calling thread, and never fail, since nothing leaves the process;
 * the real OpenFeint achievement sent each unlock and progress update to its server and answered
 * later.
 */
public class Achievement {

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
	}

	public static abstract class UpdateProgressionCB {
		public abstract void onSuccess(boolean complete);
	}

	private static final Map<String, Float> progress = new HashMap<String, Float>();
	private static final Set<String> unlocked = new HashSet<String>();

	public final String resourceID;
	public boolean isUnlocked;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
		synchronized (unlocked) {
			this.isUnlocked = unlocked.contains(resourceID);
		}
	}

	public void unlock(UnlockCB cb) {
		boolean newUnlock;
		synchronized (unlocked) {
			newUnlock = unlocked.add(resourceID);
		}
		isUnlocked = true;
		if (newUnlock) {
			new AchievementNotification(this).announce("achievement " + resourceID + " unlocked");
		}
		OpenFeint.log("achievement " + resourceID + " unlock");
		if (cb != null) {
			cb.onSuccess(newUnlock);
		}
	}

	public void updateProgression(float percentComplete, UpdateProgressionCB cb) {
		synchronized (unlocked) {
			progress.put(resourceID, percentComplete);
		}
		new AchievementNotification(this).announce("achievement " + resourceID + " at " + percentComplete + "%");
		OpenFeint.log("achievement " + resourceID + " progress " + percentComplete);
		if (cb != null) {
			cb.onSuccess(percentComplete >= 100);
		}
	}
}
