/*
 * Requirement met once the stored profile's strength reaches a threshold; name and icon are
 * Android resource ids.
 */
package com.norlato.taskxp.powers.requirements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.storage.DatabaseHelper;

public class StrengthRequirement implements Requirement {
	public int number;
	
	public StrengthRequirement(int number) {
		this.number = number;
	}
	
	@Override
	public int getName() {
		return R.string.attributes_strength_short;
	}

	@Override
	public int getIcon() {
		return R.drawable.strength;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public boolean isDone(Context context) {
		// Each call reloads the profile, and the test is inclusive, so with number 3 a strength of
		// exactly 3 counts as done.
		return DatabaseHelper.loadProfile(context).getStrength() >= number;
	}

}
