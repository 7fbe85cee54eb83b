package com.norlato.taskxp.skills;

import com.norlato.taskxp.rewards.RewardGiver;

/**
 * <p>Marker interface for reward givers that act as modifiers. They are
 * handled after the other reward givers.</p>
 * 
 */
public interface ModifierRewardGiver extends RewardGiver {

}
