/*
 * A Power with no persisted state, returned as a lazily created singleton typed as Power. It
 * always reports that it can activate and never reports being active. Its activation does nothing,
 * and its TaskExtraXpCalculator side always adds 0 extra xp, with isStaticXp false.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskExtraXpCalculator;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.Power;

public class MarkOfDeathPower implements Power, TaskExtraXpCalculator {
	static MarkOfDeathPower instance;

	public static Power getInstance() {
		if (instance == null) {
			instance = new MarkOfDeathPower();
		}
		
		return instance;
	}
	

	@Override
	public int getId() {
		// Power ids are described as storage keys that must not change once released.
		return 2;
	}

	@Override
	public int getName() {
		return R.string.markofdeath_power_name;
	}

	@Override
	public int getDescription() {
		return R.string.markofdeath_power_description;
	}

	@Override
	public int getIcon() {
		return R.drawable.markofdeath;
	}

	@Override
	public boolean canActivate(Context context) {
		return true;
	}

	@Override
	public void handleActivation(Context context) {}

	@Override
	public boolean isActive(Context context) {
		return false;
	}

	@Override
	public int getExtraXp(Task task, Context context) {
		return 0;
	}

	@Override
	public boolean isStaticXp() {
		return false;
	}

}
