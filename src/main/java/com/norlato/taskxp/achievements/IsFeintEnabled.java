package com.norlato.taskxp.achievements;

/**
 * Provides access to the Feint id for this achievement.
 */
public interface IsFeintEnabled {
	
	/**
	 * Each implementation shown here returns a constant numeric string.
	 */
	String getAchievementFeintId();
}
