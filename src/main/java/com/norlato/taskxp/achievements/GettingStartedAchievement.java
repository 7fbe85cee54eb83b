/*
 * Defines a visible singleton achievement worth 10 points that completes when the profile level
 * reaches 5. LevelReachedAchievement does the check.
 */
package com.norlato.taskxp.achievements;

import com.norlato.taskxp.R;

public class GettingStartedAchievement extends
		LevelReachedAchievement implements IsFeintEnabled {
	private static final int ID = 3;
	
	private static GettingStartedAchievement instance;
	
	public static GettingStartedAchievement getInstance() {
		if (instance == null ) {
			instance = new GettingStartedAchievement();
		}
		
		return instance;
	}
	
	private GettingStartedAchievement() {
		// 5 becomes the base class totalLevel, which is compared against the stored profile level.
		super(5);
	}
	
	@Override
	public int getId() {
		return ID;
	}
	
	@Override
	public int getName() {
		return R.string.getting_started;
	}
	
	@Override
	public int getDescription() {
		return R.string.getting_started_description;
	}
	
	@Override
	public int getIconId() {
		return R.drawable.getting_started;
	}

	@Override
	public int getAchievementPoints() {
		return 10;
	}

	public boolean isHidden() {
		return false;
	}

	@Override
	public String getAchievementFeintId() {
		return "968872";
	}

}
