/*
 * Defines a singleton achievement worth 100 points that counts every completed task within a time
 * window. It hands a 3-day span, its id and 42 to TimeLimitedCountingAchievement.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;
import android.text.format.DateUtils;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class MarathonAchievement extends TimeLimitedCountingAchievement implements IsFeintEnabled {
	private static final int ID = 7;
	
	private static MarathonAchievement instance;
	
	public static MarathonAchievement getInstance() {
		if (instance == null) {
			instance = new MarathonAchievement();
		}
		
		return instance;
	}
	
	private MarathonAchievement() {
		// 3 * DAY_IN_MILLIS is 259,200,000 milliseconds.
		super(3 * DateUtils.DAY_IN_MILLIS, ID, 42);
	}
	
	@Override
	protected boolean shouldTaskCount(Task task, Context context) {
		// No filter, so every completed task reaches the base class count.
		return true;
	}
	
	@Override
	public int getId() {
		return ID;
	}
	
	@Override
	public int getName() {
		return R.string.marathon;
	}
	
	@Override
	public int getDescription() {
		return R.string.marathon_description;
	}
	
	@Override
	public int getIconId() {
		return R.drawable.marathon;
	}

	@Override
	public int getAchievementPoints() {
		return 100;
	}

	@Override
	public String getAchievementFeintId() {
		return "968952";
	}

}
