package com.norlato.taskxp.rewards;

import android.content.Context;

import com.norlato.taskxp.model.Task;

/**
 * Interface to handle rewards that need to get the completed task.
 *
 */
public interface RewardGiver {

    /**
     * Called when a task has been completed. Returns a Reward for completing the task.
     *
     * @param context Context for the current Activity, allows access to Files and Settings
     * @param task The completed task
     * @return A TaskReward describing what reward was given for completing the task
     */
    public TaskReward handleCompletedTask(Context context, Task task);
}
