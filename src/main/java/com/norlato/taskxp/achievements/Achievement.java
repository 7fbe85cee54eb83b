package com.norlato.taskxp.achievements;

import android.content.Context;

/**
 * Represents an achievement that has been accomplished (or not yet)
 */
public interface Achievement {

	/**
	 * @return id The unique id of this achievement
	 */
	public int getId();

	/**
	 * Returns the id for the resource for is achievement name
	 * @return id The id of name
	 */
	public int getName();

	/**
	 * Returns the id for the resource for is achievement description
	 * @return id the id of the description
	 */
	public int getDescription();

	/**
	 * Returns the icon for this achievement
	 * @return id the id of the icon of this achievement
	 */
	public int getIconId();

	/**
	 * Returns the status of this achievement
	 * @param context The context that it is called from
	 * @return true if the achievement has been reached otherwise false
	 */
	public boolean isDone(Context context);

	/**
	 * Return the number of instances this achievement needs to be completed
	 * @param context the context of this achievement
	 * @return the number of instances needed
	 */
	public int getTotal(Context context);

	/**
	 * Return the progress for the achievement up to the total(if done completing is counted as another instance)
	 * @param context the context of this achievement
	 * @return the current progress
	 */
	public int getCurrent(Context context);

	/**
	 * Returns the amount of points awarded once completing this achievement
	 * @return the amount of achievement points awarded for this achievement if completed
	 */
	public int getAchievementPoints();

}
