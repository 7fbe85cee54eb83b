/*
 * Computes a level's XP as 100 + 30·ln(100·level) + 20·level, truncated; for example, level 1
 * gives 258.
 */
package com.norlato.taskxp;

public class SimpleLevelStrategy implements LevelStrategy {

	@Override
	public int getXpForLevel(int level) {
		return (int) (100 + (10 * Math.log(level * 100)) * 3 + level * 20);
	}

}
