/*
 * Declares a single mapping from a level number to the XP it needs.
 */
package com.norlato.taskxp;

public interface LevelStrategy {
	public int getXpForLevel(int level);
}
