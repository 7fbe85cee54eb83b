/*
 * Completes once tasks of all four priority values 0 to 3 have been finished, using one persisted
 * boolean per priority plus a done flag, all under achievement 0. handleCompletedTask only sets
 * the flag matching the task's priority. Counting the flags and storing done happen in getCurrent,
 * so done becomes true the first time getCurrent runs after all four flags are set. A single
 * instance is created lazily.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

/**
 * Rainbow
 * Complete one task of each priority.
 */
public class RainbowAchievement implements Achievement, TaskAchievement, IsFeintEnabled {

    private static final int ID = 0;

    /**
     * Codes compared against task.getPriority(), with 0 the highest.
     */
    private static final int PRIORITY_MAX = 0;
    private static final int PRIORITY_MEDIUM = 1;
    private static final int PRIORITY_LOW = 2;
    private static final int PRIORITY_NONE = 3;

    private static RainbowAchievement instance;

    public static RainbowAchievement getInstance() {
        if(instance == null) {
            instance = new RainbowAchievement();
        }
        return instance;
    }

    /**
     * Each flag is only ever set to true, so repeat tasks of the same priority do not change the
     * count.
     */
    private InfoAccess<Boolean> max = new BooleanInfoAccess(ID, "max", new AchievementDbInfoAcess());
    private InfoAccess<Boolean> medium = new BooleanInfoAccess(ID, "medium", new AchievementDbInfoAcess());
    private InfoAccess<Boolean> low = new BooleanInfoAccess(ID, "low", new AchievementDbInfoAcess());
    private InfoAccess<Boolean> none = new BooleanInfoAccess(ID, "none", new AchievementDbInfoAcess());

    private InfoAccess<Boolean> done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());

    private RainbowAchievement() {

    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.rainbow;
    }

    @Override
    public int getDescription() {
        return R.string.rainbow_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.rainbow;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public boolean handleCompletedTask(Task task, Context context) {
        // A priority outside 0 to 3 returns false and leaves every flag unchanged. Done is never
        // checked here, so flags keep being written after completion.
        boolean handled = false;
        Integer priority = task.getPriority();
        if(priority == PRIORITY_MAX) {
            max.setValue(true, context);
            handled = true;
        } else if(priority == PRIORITY_MEDIUM) {
            medium.setValue(true, context);
            handled = true;
        } else if(priority == PRIORITY_LOW) {
            low.setValue(true, context);
            handled = true;
        } else if(priority == PRIORITY_NONE) {
            none.setValue(true, context);
            handled = true;
        }
        return handled;
    }

    @Override
    public int getTotal(Context context) {
        return 4;
    }

    @Override
    public int getCurrent(Context context) {
        int current = 0;
        // All four flags are read on every call; their order does not affect the count.
        Boolean[] priorities = new Boolean[] {max.getValue(context), medium.getValue(context), low.getValue(context), none.getValue(context)};
        for(Boolean b : priorities) {
            if(b) {
                current++;
            }
        }
        // For example, only max and low set gives 2, which is below 4, so done is unchanged. All
        // four set gives 4, which stores done; isDone stays false until this runs.
        if(current >= getTotal(context)) {
            done.setValue(true, context);
        }
        return current;
    }

    @Override
    public int getAchievementPoints() {
        return 5;
    }

    public boolean isHidden() {
        return false;
    }

    @Override
    public String getAchievementFeintId() {
        return "969022";
    }
}
