package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.DateInfoAccess;

import java.util.Date;

/**
 * An achievement for completing a task within the time limit.
 */
public abstract class TimeLimitedAchievement implements Achievement, TaskAchievement {

    private long timeLimit;

    /**
     * All durations are in milliseconds.
     */
    protected static final long SECOND = 1000;
    protected static final long MINUTE = 60 * SECOND;
    protected static final long HOUR = 60 * MINUTE;
    protected static final long DAY = 24 * HOUR;
    protected static final long WEEK = 7 * DAY;

    /**
     * Keyed by getId() during construction, so subclasses must return a constant id.
     */
    InfoAccess<Date> timeUp = new DateInfoAccess(getId(), "timer", new AchievementDbInfoAcess());

    /**
     * Create a time limited achievement. The time limit is from the start of the achievement, not the last task.
     *
     * @param timeLimit The time limit in milliseconds
     */
    protected TimeLimitedAchievement(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    @Override
    public boolean handleCompletedTask(Task task, Context context) {
        boolean handled = false;
        if(isDone(context)) {
            handled = false;
        } else {
            Date endDate = timeUp.getValue(context);
            Date taskDate = task.getCompleteDate();
            // A task exactly at the deadline still falls inside the window. Example: with MINUTE
            // and a first task at 0, the deadline is 60,000. A task at 60,000 is inside; one at
            // 60,001 opens a new window ending at 120,001.
            if(endDate == null || taskDate.after(endDate)) {
                setNewLimit(context, taskDate);
                // With no earlier window, nothing has expired, so handleTimeIsUp() is skipped.
                if(endDate != null) {
                    handleTimeIsUp(context);
                }
            }
            // If handleTimeIsUp() has just marked the achievement done, the short-circuit skips
            // handTimeCompletedTask(). The task is still reported as handled.
            if(isDone(context) || handTimeCompletedTask(task, context)) {
                handled = true;
            }
        }
        return handled;
    }

    private void setNewLimit(Context context, Date taskDate) {
        // The deadline is the task's completion time plus the limit.
        Date newDate = new Date(taskDate.getTime() + timeLimit);
        timeUp.setValue(newDate, context);
    }

    /**
     * Lets subclasses restart the window from a given task, turning the fixed window into a
     * sliding one.
     */
    protected void resetTime(Context context, Date taskDate) {
        setNewLimit(context, taskDate);
    }

    /**
     * Called when a task is completed after the time limit has passed. Is called before handTimeCompletedTask().
     *
     * @param context
     */
    protected abstract void handleTimeIsUp(Context context);

    /**
     * Called when the user completes a task.
     *
     * @param task The task that has been completed
     * @param context
     * @return Returns true if this task was handled.
     */
    protected abstract boolean handTimeCompletedTask(Task task, Context context);
}
