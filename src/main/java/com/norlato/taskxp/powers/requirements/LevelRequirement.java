/*
 * Requirement met once the stored profile's level reaches a threshold; name and icon are Android
 * resource ids.
 */
package com.norlato.taskxp.powers.requirements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.storage.DatabaseHelper;

public class LevelRequirement implements Requirement {
	public int number;
	
	public LevelRequirement(int number) {
		this.number = number;
	}
	
	@Override
	public int getName() {
		return R.string.level_short;
	}

	@Override
	public int getIcon() {
		return R.drawable.levelup;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public boolean isDone(Context context) {
		// Each call reloads the profile, and the test is inclusive, so with number 5 a level of
		// exactly 5 counts as done.
		return DatabaseHelper.loadProfile(context).getLevel() >= number;
	}

}
