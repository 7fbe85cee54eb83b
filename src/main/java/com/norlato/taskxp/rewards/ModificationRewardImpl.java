/*
 * Plain holder for a modification reward: the constructor stores name, icon and modification as
 * given, and each getter returns the matching public field.
 */
package com.norlato.taskxp.rewards;

public class ModificationRewardImpl implements ModificationReward {
	public String name;
	public String modification;
	public int icon;
	/**
	 * Argument order is name, icon, modification, not the order the fields are declared in.
	 */
	public ModificationRewardImpl(String name, int icon, String modification) {
		this.name = name;
		this.icon = icon;
		this.modification = modification;
	}
	@Override
	public int getIcon() {
		return icon;
	}
	@Override
	public String getModification() {
		return modification;
	}
	@Override
	public String getName() {
		return name;
	}


}
