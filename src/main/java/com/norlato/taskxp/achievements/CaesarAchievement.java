/*
 * Counts completed tasks toward a goal of 500, with every completed task counting. Counting and
 * completion are handled by TaskCountingAchievement, and this class supplies the target and its
 * display data.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class CaesarAchievement extends TaskCountingAchievement implements IsFeintEnabled {

	// the instance of this object
	private static CaesarAchievement instance;

	public static CaesarAchievement getInstance() {
		if (instance == null) {
			instance = new CaesarAchievement();
		}
		return instance;
	}

	private CaesarAchievement() {
		// The target of 500 counted tasks is passed to TaskCountingAchievement.
		super(500);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public int getId() {
		return 20;
	}

	@Override
	public int getName() {
		return R.string.caesar;
	}

	@Override
	public int getDescription() {
		return R.string.caesar_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.caesar;
	}

	@Override
	public int getAchievementPoints() {
		return 50;
	}

	@Override
	public String getAchievementFeintId() {
		return "968692";
	}
}
