/*
 * Counts completed tasks with priority 0 or 1 toward a goal of three within ten minutes.
 * TimeLimitedCountingAchievement handles the timing and counting; this class supplies the task
 * filter, display resources, points and feint identifier.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

/**
 * OnFire
 * complete 3 high priority tasks in 10 minutes.
 */
public class OnFireAchievement extends TimeLimitedCountingAchievement implements IsFeintEnabled{
    private static final int ID = 11;

    private static OnFireAchievement instance;

    public static OnFireAchievement getInstance() {
        if(instance == null) {
            instance = new OnFireAchievement();
        }
        return instance;
    }

    private OnFireAchievement() {
        // Passes 10 * MINUTE, the achievement ID and the count 3 to the superclass constructor.
        super(10 * MINUTE, ID, 3);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.onfire;
    }

    @Override
    public int getDescription() {
        return R.string.onfire_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.onfire;
    }

    @Override
    public int getAchievementPoints() {
        return 15;
    }

    /**
     * Is this achievement hidden?
     *
     * @return false, this achievement is always shown.
     */
    public boolean isHidden() {
        return false;
    }

    @Override
    protected boolean shouldTaskCount(Task task, Context context) {
        boolean count = false;
        Integer priority = task.getPriority();
        // 0 and 1 are the two highest priority codes, which RainbowAchievement names max and
        // medium. Tasks with priority 2, 3 or any other value are ignored.
        if(priority == 0 || priority == 1) {
            count = true;
        }
        return count;
    }

    @Override
    public String getAchievementFeintId() {
        // Identifier this achievement reports through IsFeintEnabled.
        return "969012";
    }
}
