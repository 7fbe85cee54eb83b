package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

/**
 * An achievement that completes after a certain amount of tasks are complete.
 */
public abstract class TaskCountingAchievement implements Achievement, TaskAchievement {

    /**
     * The target count, fixed by the subclass constructor.
     */
    private int total = 0;

    /**
     * Both keys call getId() before the subclass is initialised. Subclasses must return a constant
     * that does not depend on their own instance fields.
     */
    protected InfoAccess<Integer> completed = new IntegerInfoAccess(getId(), "completed", new AchievementDbInfoAcess());
    private InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());

    protected TaskCountingAchievement(int total) {
        this.total = total;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public boolean handleCompletedTask(Task task, Context context) {
        boolean handled = true;
        if(isDone(context)) {
            handled = false;
        } else if(!shouldCount(task, context)) {
            handled = false;

        } else {
            Integer count = completed.getValue(context);
            // No stored count yet is treated as zero.
            if(count == null) {
                count = 0;
            }
            completed.setValue(count+1, context);
            // Example for a total of 300: a stored 299 becomes 300, and done is set.
            if(getCurrent(context) >= getTotal(context)) {
                done.setValue(true, context);
            }
        }
        return handled;
    }

    /**
     * Decides if this task should count toward completeing this achievement.
     *
     * @param task The task that has been completed
     * @param context
     * @return True if this task counts towards completeing the achievement.
     */
    protected abstract boolean shouldCount(Task task, Context context);

    @Override
    public int getTotal(Context context) {
        return total;
    }

    @Override
    public int getCurrent(Context context) {
        return completed.getValue(context);
    }

    /**
     * Clears the count but leaves the done flag as it is.
     */
    void resetCount(Context context) {
        completed.setValue(0, context);
    }
}
