package com.norlato.taskxp.powers;

import android.content.Context;

/**
 * Implemented by powers that stay locked until unlock progress reaches getUnlockMax.
 */
public interface HasUnlockProgress {
	public String getUnlockDescription(Context context);
	public int getUnlockProgress(Context context);
	public int getUnlockMax();
	public boolean isLocked(Context context);

	/**
	 * What the line should be for how much progress has been made to unlock.
	 * 
	 * This should be lowercase and plural.
	 * 
	 * Example: "tasks"
	 * 
	 */
	public String getUnlockUnit(Context context);
}
