/*
 * Builds the list of available powers once and hands the same list to every caller. OneUp,
 * Catchup, Overcharge and Sprint are added in that order. Both static methods are synchronized on
 * the class, so concurrent first calls build it only once.
 */
package com.norlato.taskxp.powers;

import com.norlato.taskxp.powers.implementations.CatchupPower;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.powers.implementations.OverchargePower;
import com.norlato.taskxp.powers.implementations.SprintPower;

import java.util.ArrayList;

public class PowersContainer {
	static private ArrayList<Power> powers = null;

	static public synchronized ArrayList<Power> getPowers() {
		if (powers == null) {
			setupPowers();
		}
		
		return powers;
	}

	static private synchronized void setupPowers() {
		powers = new ArrayList<Power>();
		powers.add(OneUpPower.getInstance());
		powers.add(CatchupPower.getInstance());
		powers.add(OverchargePower.getInstance());
		powers.add(SprintPower.getInstance());
	}
}
