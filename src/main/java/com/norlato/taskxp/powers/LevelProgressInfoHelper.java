/*
 * Tracks a level and the progress toward the next level, both persisted under one power id. Each
 * entry of unlockMaxes is the progress needed at that level, so the highest level is the array
 * length minus one. incrementProgress adds one and either stores the new count or, on reaching the
 * current level's max below the top level, resets progress to 0 and raises the level.
 */
package com.norlato.taskxp.powers;

import android.content.Context;

import com.norlato.taskxp.storage.PowerDbInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.PowerLevelInfo;

public class LevelProgressInfoHelper {
	private int[] unlockMaxes;
	private int id;
	IntegerInfoAccess levelProgress;
	PowerLevelInfo levelInfo;
	
	/**
	 * The level read from storage must stay within 0..unlockMaxes.length-1, since getProgressMax
	 * indexes the array with it.
	 */
	public LevelProgressInfoHelper(int id, int... unlockMaxes) {
		this.id = id;
		this.unlockMaxes = unlockMaxes;
		this.levelProgress = new IntegerInfoAccess(id, "levelProgress", new PowerDbInfoAccess());
		this.levelInfo = new PowerLevelInfo(id);
	}
	
	public int getMaxLevel() {
		return unlockMaxes.length - 1;
	}
	public int getCurrentLevel(Context context) {
		return levelInfo.getValue(context);
	}
	public int getProgressMax(Context context) {
		return unlockMaxes[levelInfo.getValue(context)];
	}
	public int getProgress(Context context) {
		return levelProgress.getValue(context);
	}
	
	/**
	 * Example with maxes (3, 10, 20): at level 0, progress 2 becomes 3, which meets 3, so progress
	 * resets to 0 and the level becomes 1. At level 2 (the top), progress keeps counting past 20.
	 */
	public void incrementProgress(Context context) {
		Integer levelProgressValue = levelProgress.getValue(context);
		levelProgressValue++;
		
		// On reaching the level's max, progress restarts at 0 and the level rises by one, up to
		// getMaxLevel.
		if (levelProgressValue >= unlockMaxes[getCurrentLevel(context)] && getCurrentLevel(context) < getMaxLevel()) {
			levelProgress.setValue(0, context);
			levelInfo.increment(context);
		} else {
			levelProgress.setValue(levelProgressValue, context);
		}
	}
}
