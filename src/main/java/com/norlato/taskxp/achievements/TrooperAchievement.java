/*
 * Singleton achievement that counts every completed task, since shouldCount returns true
 * unconditionally, and is finished after 50 of them; it carries id 17 and is worth 5 points.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class TrooperAchievement extends TaskCountingAchievement implements
		IsFeintEnabled {

	private static TrooperAchievement instance;
	/**
	 * Created on the first call and the same object returned afterwards.
	 */
	public static TrooperAchievement getInstance() {
		if(instance == null) {
			instance = new TrooperAchievement();
		}
		return instance;
	}
	
	private TrooperAchievement() {
		super(50);
	}
	
	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public int getId() {
		return 17;
	}

	@Override
	public int getName() {
		return R.string.trooper;
	}

	@Override
	public int getDescription() {
		return R.string.trooper_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.trooper;
	}

	@Override
	public int getAchievementPoints() {
		return 5;
	}

	@Override
	public String getAchievementFeintId() {
		return "969072";
	}

}
