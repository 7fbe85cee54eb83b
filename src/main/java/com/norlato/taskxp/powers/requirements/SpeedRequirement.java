/*
 * Requirement met once the stored profile's speed reaches a threshold; name and icon are Android
 * resource ids.
 */
package com.norlato.taskxp.powers.requirements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.storage.DatabaseHelper;

public class SpeedRequirement implements Requirement {
	public int number;
	
	public SpeedRequirement(int number) {
		this.number = number;
	}
	
	@Override
	public int getName() {
		return R.string.attributes_speed_short;
	}

	@Override
	public int getIcon() {
		return R.drawable.speed;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public boolean isDone(Context context) {
		// Each call reloads the profile, and the test is inclusive, so with number 3 a speed of
		// exactly 3 counts as done.
		return DatabaseHelper.loadProfile(context).getSpeed() >= number;
	}

}
