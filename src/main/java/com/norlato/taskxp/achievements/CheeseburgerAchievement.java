/*
 * Defines a singleton achievement that counts every completed task within a time window. It hands
 * a 21-day span, its id and the number 101 to TimeLimitedCountingAchievement, which does the
 * counting, and itself supplies only the task filter, display resources, points and Feint id.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;
import android.text.format.DateUtils;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class CheeseburgerAchievement extends
        TimeLimitedCountingAchievement implements IsFeintEnabled {
    private static final int ID = 23;
    
    private static CheeseburgerAchievement instance;
    
    /**
     * Builds the one instance lazily on the first call and returns that same object on later
     * calls.
     */
    public static CheeseburgerAchievement getInstance() {
        if (instance == null) {
            instance = new CheeseburgerAchievement();
        }
        
        return instance;
    }
    
    private CheeseburgerAchievement() {
        // 21 * DAY_IN_MILLIS is 21 days in milliseconds, 1,814,400,000, computed as a long.
        super(21 * DateUtils.DAY_IN_MILLIS, ID, 101);
    }
    
    @Override
    protected boolean shouldTaskCount(Task task, Context context) {
        // Every task counts, so completion depends only on the base class logic.
        return true;
    }
    
    @Override
    public int getName() {
        return R.string.cheeseburger;
    }
    
    @Override
    public int getDescription() {
        return R.string.cheeseburger_description;
    }
    
    @Override
    public int getIconId() {
        return R.drawable.cheezeburger;
    }

    @Override
    public int getAchievementPoints() {
        return 30;
    }

	@Override
	public String getAchievementFeintId() {
		return "968712";
	}

}
