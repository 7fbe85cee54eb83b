/*
 * Task reward that also reports an XP amount.
 */
package com.norlato.taskxp.rewards;

public interface XpReward extends TaskReward {
	int getXp();
}
