/*
 * Declares how a task's extra XP is found and whether the amount is static.
 */
package com.norlato.taskxp;

import android.content.Context;

import com.norlato.taskxp.model.Task;

public interface TaskExtraXpCalculator {

	public int getExtraXp(Task task, Context context);
	
	public boolean isStaticXp();
}
