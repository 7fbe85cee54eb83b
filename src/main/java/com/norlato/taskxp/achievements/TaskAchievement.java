package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.model.Task;

/**
 * An achievement that is related to a task being completed.
 */
public interface TaskAchievement {

    /**
     * Called if a task is completed.
     *
     * @param task The task that has been completed
     * @param context
     * @return True if the task completion is handled.
     */
    boolean handleCompletedTask(Task task, Context context);
}
