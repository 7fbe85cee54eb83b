/*
 * Holds the player's level, XP and attribute points in memory. The setters do no checking, and the
 * tests load and store it through DatabaseHelper.
 */
package com.norlato.taskxp.model;

/**
 * The player's stored stats: XP toward the next level, the level, and the attribute points spent
 * on will, strength and speed.
 */
public class Profile {

	private int xp;
	private int level;
	private int will;
	private int strength;
	private int speed;

	public Profile(int xp, int level, int will, int strength, int speed) {
		this.xp = xp;
		this.level = level;
		this.will = will;
		this.strength = strength;
		this.speed = speed;
	}

	public int getXp() {
		return xp;
	}

	public void setXp(int xp) {
		this.xp = xp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getWill() {
		return will;
	}

	public void setWill(int will) {
		this.will = will;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/**
	 * One attribute point per level, less the points already in speed, will and strength.
	 */
	public int getRemainingAttributePoints() {
		// Example: level 9 with 2 points each in will, strength and speed leaves 9 - 6 = 3.
		// Spending more points than there are levels gives a negative value.
		return level - speed - will - strength;
	}
}
