package com.norlato.taskxp.skills;

import com.norlato.taskxp.rewards.RewardGiver;

/**
 * Givers of this type run after plain givers and before modifiers.
 */
public interface ExtraXpRewardGiver extends RewardGiver {

	/**
	 * Returns whether this awards static XP rather than a bonus or a percent.
	 * 
	 * @return True if this is awarding static XP. False other wise.
	 */
	public boolean isStaticXp();

}
