package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class BinaryAchievement extends TaskCountingAchievement implements IsFeintEnabled {

	// the instance of this object
	private static BinaryAchievement instance;

	private static final int ID = 1;

	public static BinaryAchievement getInstance() {
		if (instance == null) {
			instance = new BinaryAchievement();
		}
		return instance;
	}

	private BinaryAchievement() {
		// Completes after 2 counted tasks.
		super(2);
	}

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public int getName() {
		return R.string.binary;
	}

	@Override
	public int getDescription() {
		return R.string.binary_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.binary;
	}

	@Override
	public int getAchievementPoints() {
		return 5;
	}

	/**
	 * Returns whether this achievement should be hidden or not
	 * I.E whether is should be shown until completed
	 *
	 * @return true if it should be hidden
	 */
	public boolean isHidden() {
		return false;
	}

	@Override
	protected boolean shouldCount(Task task, Context context) {
		return true;
	}

	@Override
	public String getAchievementFeintId() {
		return "965682";
	}
}
