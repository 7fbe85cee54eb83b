/*
 * Declares a single operation that changes a task, given a Context.
 */
package com.norlato.taskxp;

import android.content.Context;

import com.norlato.taskxp.model.Task;

public interface TaskModifier {
	public void modifyTask(Task task, Context context);
}
