package com.norlato.taskxp.powers;

import android.content.Context;

/**
 * Levels run from 0 up to getMaxLevel; progress counts from 0 up to getLevelMaxProgress.
 */
public interface HasLevels {
	public int getCurrentLevel(Context context);
	public int getMaxLevel();
	public int getLevelProgress(Context context);
	public int getLevelMaxProgress(Context context);
	public String getLevelDescription(Context context);
	
	/**
	 * What the line should be for how much progress has been made to level up.
	 * 
	 * This should be lowercase and plural.
	 * 
	 * Example: "tasks"
	 * 
	 */
	public String getLevelProgressUnit(Context context);
}
