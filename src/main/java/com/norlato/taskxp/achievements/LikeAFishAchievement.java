/*
 * Defines a visible singleton achievement worth 7 points that counts completed tasks with priority
 * value 2. TaskCountingAchievement, given 30, does the counting.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class LikeAFishAchievement extends TaskCountingAchievement implements IsFeintEnabled {

	private static LikeAFishAchievement instance;

	/**
	 * Creates the single instance on first use and returns it on later calls.
	 */
	public static LikeAFishAchievement getInstance() {
		if (instance == null) {
			instance = new LikeAFishAchievement();
		}
		return instance;
	}

	private LikeAFishAchievement() {
		super(30);
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		// Priority 2 is what DoubleRainbow calls low, and a null priority throws on intValue().
		return task.getPriority().intValue() == 2;
	}

	@Override
	public int getId() {
		return 13;
	}

	@Override
	public int getName() {
		return R.string.likeafish;
	}

	@Override
	public int getDescription() {
		return R.string.likeafish_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.likeafish;
	}

	@Override
	public int getAchievementPoints() {
		return 7;
	}

	public boolean isHidden() {
		return false;
	}

	@Override
	public String getAchievementFeintId() {
		return "968902";
	}

}
