/*
 * Resets the profile's strength, will and speed to zero, but only while no power is active.
 * resetAttributes checks canResetAttributes first, then loads and saves the profile through
 * DatabaseHelper.
 */
package com.norlato.taskxp;

import android.content.Context;

import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;
import com.norlato.taskxp.storage.DatabaseHelper;

import java.util.ArrayList;

public class AttributesHelper {
	
	/**
	 * An empty power list yields true.
	 */
	public static boolean canResetAttributes(Context context) {
		ArrayList<Power> powers = PowersContainer.getPowers();

		for (Power power : powers) {
			if (power.isActive(context)) {
				return false;
			}
		}
		return true;
	}

	public static void resetAttributes(Context context) {
		if (canResetAttributes(context)) {
			Profile profile = DatabaseHelper.loadProfile(context);
			profile.setStrength(0);
			profile.setWill(0);
			profile.setSpeed(0);
			DatabaseHelper.save(profile, context);
		}
	}
}
