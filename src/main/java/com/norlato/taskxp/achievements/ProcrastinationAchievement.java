/*
 * Marks done once a whole day passes between task completions, using TimeLimitedAchievement with a
 * one-day limit. Each completion before that moves the deadline to one day after that task's
 * completion date. The first completion after a deadline has passed makes the base class call
 * handleTimeIsUp, which sets the persisted done flag. A gap is therefore detected only when the
 * next task is completed, not when the day runs out; isHidden returns true.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

/**
 * Procrastination
 * Let a day pass without completing a task.
 */
public class ProcrastinationAchievement extends TimeLimitedAchievement implements IsFeintEnabled {

    private static final int ID = 8;

    private static ProcrastinationAchievement instance;

    public static ProcrastinationAchievement getInstance() {
        if(instance == null) {
            instance = new ProcrastinationAchievement();
        }
        return instance;
    }

    InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());

    private ProcrastinationAchievement() {
        super(DAY);
    }

    @Override
    protected void handleTimeIsUp(Context context) {
        // For example, a last completion on Monday at 09:00 sets the deadline to Tuesday 09:00. A
        // completion on Tuesday at 10:00 is after it, so the base class renews the deadline and
        // then calls this, which finishes the achievement.
        done.setValue(true, context);
    }

    @Override
    protected boolean handTimeCompletedTask(Task task, Context context) {
        boolean handled;
        if(isDone(context)) {
            handled = false;
        } else {
            handled = true;
            // A completion inside the window, for example Tuesday at 08:00, moves the deadline to
            // Wednesday 08:00, so the day is measured from the latest completion.
            resetTime(context, task.getCompleteDate());
        }
        return handled;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.procrastination;
    }

    @Override
    public int getDescription() {
        return R.string.procrastination_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.nothingdone;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public int getTotal(Context context) {
        return 1;
    }

    @Override
    public int getCurrent(Context context) {
        // Progress is all or nothing: 0 before completion, 1 after.
        return isDone(context)?1:0;
    }

    @Override
    public int getAchievementPoints() {
        return 1;
    }

    public boolean isHidden() {
        return true;
    }

    @Override
    public String getAchievementFeintId() {
        return "969002";
    }
}
