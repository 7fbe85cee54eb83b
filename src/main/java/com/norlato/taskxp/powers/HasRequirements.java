/*
 * Exposes a power's fixed list of requirements and whether they all currently hold for a given
 * context.
 */
package com.norlato.taskxp.powers;

import android.content.Context;

import com.norlato.taskxp.powers.requirements.Requirement;

import java.util.List;

public interface HasRequirements {
	public List<Requirement> getRequirements();
	public boolean isRequirementsFulfilled(Context context);
}
