/*
 * Task reward that also carries a modification string alongside its name and icon.
 */
package com.norlato.taskxp.rewards;

public interface ModificationReward extends TaskReward {

	String getModification();

}
