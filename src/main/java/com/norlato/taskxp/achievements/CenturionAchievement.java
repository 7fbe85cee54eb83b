/*
 * Counts completed tasks toward a goal of 100, with every task counting. TaskCountingAchievement
 * keeps the count, and this class supplies the target, its id, its display resources and its 10
 * points.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class CenturionAchievement extends TaskCountingAchievement implements IsFeintEnabled {

	// the instance of this object
	private static CenturionAchievement instance;

	public static CenturionAchievement getInstance() {
		if (instance == null) {
			instance = new CenturionAchievement();
		}
		return instance;
	}

	private CenturionAchievement() {
		// The target of 100 counted tasks is passed to TaskCountingAchievement.
		super(100);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public int getId() {
		return 18;
	}

	@Override
	public int getName() {
		return R.string.centurion;
	}

	@Override
	public int getDescription() {
		return R.string.centurion_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.centurion;
	}

	@Override
	public int getAchievementPoints() {
		return 10;
	}

	@Override
	public String getAchievementFeintId() {
		return "968702";
	}
}
