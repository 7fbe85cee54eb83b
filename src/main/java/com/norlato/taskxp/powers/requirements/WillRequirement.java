/*
 * Requirement met once the stored profile's will reaches a threshold; name and icon are Android
 * resource ids.
 */
package com.norlato.taskxp.powers.requirements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.storage.DatabaseHelper;

public class WillRequirement implements Requirement {
	public int number;
	
	public WillRequirement(int number) {
		this.number = number;
	}
	
	@Override
	public int getName() {
		return R.string.attributes_will_short;
	}

	@Override
	public int getIcon() {
		return R.drawable.will;
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public boolean isDone(Context context) {
		// Each call reloads the profile, and the test is inclusive, so with number 3 a will of
		// exactly 3 counts as done.
		return DatabaseHelper.loadProfile(context).getWill() >= number;
	}

}
