package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

public class AppslayerAchievement implements Achievement {

	// the instance of this object
	private static AppslayerAchievement instance;

	/**
	 * The persisted flag is stored under id 15.
	 */
	public InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());

	public static AppslayerAchievement getInstance() {
		if (instance == null) {
			instance = new AppslayerAchievement();
		}
		return instance;
	}

	private AppslayerAchievement() {
	}

	@Override
	public int getId() {
		return 15;
	}

	@Override
	public int getName() {
		return R.string.appslayer;
	}

	@Override
	public int getDescription() {
		return R.string.appslayer_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.appslayer;
	}

	@Override
	public boolean isDone(Context context) {
		// Always reports not done, whatever the stored flag holds.
		return false;
	}

	/**
	 * Returns the stored flag without changing it. The task is not inspected.
	 */
	public boolean handleCompletedTask(Task task, Context context) {

		return done.getValue(context);
	}

	@Override
	public int getTotal(Context context) {
		return 1;
	}

	@Override
	public int getCurrent(Context context) {
		// Progress is always reported as 0 of 1.
		return 0;
	}

	@Override
	public int getAchievementPoints() {
		return 100;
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
}
