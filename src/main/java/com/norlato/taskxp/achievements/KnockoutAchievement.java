/*
 * Defines a visible singleton achievement worth 3 points that counts completed tasks with priority
 * value 0. It uses TaskCountingAchievement, constructed with the value 1.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class KnockoutAchievement extends TaskCountingAchievement implements IsFeintEnabled {
	
	private static KnockoutAchievement instance;
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static KnockoutAchievement getInstance() {
		if (instance == null ) {
			instance = new KnockoutAchievement();
		}
		return instance;
	}
	
	private KnockoutAchievement() {
		super(1);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		// Only top priority (value 0) counts, and unboxing means a null priority throws
		// NullPointerException.
		return task.getPriority().intValue() == 0;
	}

	@Override
	public int getId() {
		return 16;
	}

	@Override
	public int getName() {
		return R.string.knockout;
	}

	@Override
	public int getDescription() {
		return R.string.knockout_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.rumble;
	}

	@Override
	public int getAchievementPoints() {
		return 3;
	}

	public boolean isHidden() {
		return false;
	}

	@Override
	public String getAchievementFeintId() {
		return "969042";
	}
}
