/*
 * Defines a singleton achievement worth 15 points that counts every completed task.
 * TaskCountingAchievement, given 150, does the counting.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class FinishThemAllAchievement extends TaskCountingAchievement implements IsFeintEnabled {
	private static FinishThemAllAchievement instance;
	
	/**
	 * Lazily creates the single instance and returns the same one afterwards.
	 */
	public static FinishThemAllAchievement getInstance() {
		if (instance == null) {
			instance = new FinishThemAllAchievement();
		}
		
		return instance;
	}

	private FinishThemAllAchievement() {
		super(150);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public int getId() {
		return 21;
	}

	@Override
	public int getName() {
		return R.string.finish_them_all;
	}

	@Override
	public int getDescription() {
		return R.string.finish_them_all_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.finishthemall;
	}

	@Override
	public int getAchievementPoints() {
		return 15;
	}

	@Override
	public String getAchievementFeintId() {
		return "968852";
	}

}
