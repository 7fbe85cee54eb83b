/*
 * Strategy that turns an Astrid task into the XP it is worth.
 */
package com.norlato.taskxp.astrid;

import com.jalvovex.astrid.data.Task;

public interface AstridExperienceCalculator {
	public int calculateXP(Task task);
}
