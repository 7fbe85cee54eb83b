/*
 * A single-instance achievement built on TaskCountingAchievement that counts every completed task
 * it is given, because shouldCount never filters one out. It reports id 19, 20 points, string and
 * drawable resources for its list entry and, through IsFeintEnabled, the id under which the game
 * network knows it.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class GladiatorAchievement extends TaskCountingAchievement implements IsFeintEnabled {

	// the instance of this object
	private static GladiatorAchievement instance;

	/**
	 * The constructor is private, so this is the only way to obtain the object; the first call
	 * creates it and later calls return that same instance.
	 */
	public static GladiatorAchievement getInstance() {
		if (instance == null) {
			instance = new GladiatorAchievement();
		}
		return instance;
	}

	private GladiatorAchievement() {
		// Completes after 200 counted tasks. Every completed task counts, because shouldCount
		// always returns true.
		super(200);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public int getId() {
		return 19;
	}

	@Override
	public int getName() {
		return R.string.gladiator;
	}

	@Override
	public int getDescription() {
		return R.string.gladiator_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.gladiator;
	}

	@Override
	public int getAchievementPoints() {
		return 20;
	}

	@Override
	public String getAchievementFeintId() {
		return "968882";
	}
}
