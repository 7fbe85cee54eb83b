/*
 * Minimal reward shape: a display name and an int icon.
 */
package com.norlato.taskxp.rewards;

public interface TaskReward {

	String getName();
	int getIcon();

}
