/*
 * Holder for an XP reward; xp is private and fixed after construction, while name and icon are
 * public fields that callers can overwrite.
 */
package com.norlato.taskxp.rewards;

public class XpRewardImpl implements XpReward {
	private int xp;
	public String name;
	public int icon;
	public XpRewardImpl(String name, int icon, int xp) {
		this.xp = xp;
		this.name = name;
		this.icon = icon;
		
	}
	@Override
	public int getXp() {
		return xp;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public int getIcon() {
		return icon;
	}
	

}
