/*
 * Tracks completed tasks per priority level in four stored counters, each capped at two. It marks
 * itself done once they sum to eight, which means two tasks at each of the four priorities. All
 * five values live in achievement storage under this id through InfoAccess wrappers, so progress
 * is kept between runs. handleCompletedTask bumps one counter and then recomputes the done flag
 * from getCurrent and getTotal.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

public class DoubleRainbowAchievement implements Achievement, TaskAchievement, IsFeintEnabled {
    /**
     * Priority values as stored on Task, with 0 the highest and 3 meaning none; any other value
     * falls to the default branch.
     */
    private static final int PRIORITY_MAX = 0;
    private static final int PRIORITY_MEDIUM = 1;
    private static final int PRIORITY_LOW = 2;
    private static final int PRIORITY_NONE = 3;
    private static final int ID = 2;
    
    private static DoubleRainbowAchievement instance;
    
    private InfoAccess<Boolean> done;
    private InfoAccess<Integer> max;
    private InfoAccess<Integer> medium;
    private InfoAccess<Integer> low;
    private InfoAccess<Integer> none;
    
    private DoubleRainbowAchievement() {
        // Each wrapper is keyed by this achievement's id and a distinct name, so the five stored
        // values don't collide.
        done = new BooleanInfoAccess(ID, "done",
                new AchievementDbInfoAcess());
        max = new IntegerInfoAccess(ID, "max", 
                new AchievementDbInfoAcess());
        medium = new IntegerInfoAccess(ID, "medium", 
                new AchievementDbInfoAcess());
        low = new IntegerInfoAccess(ID, "low", 
                new AchievementDbInfoAcess());
        none = new IntegerInfoAccess(ID, "none", 
                new AchievementDbInfoAcess());
    }
    
    public static DoubleRainbowAchievement getInstance() {
        if (instance == null ) {
            instance = new DoubleRainbowAchievement();
        }
        
        return instance;
    }
    
    @Override
    public int getId() {
        return ID;
    }
    
    @Override
    public int getName() {
        return R.string.rainbow_double;
    }
    
    @Override
    public int getDescription() {
        return R.string.rainbow__double_description;
    }
    
    @Override
    public int getIconId() {
        return R.drawable.doublerainbow;
    }
    
    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }
    
    @Override
    public boolean handleCompletedTask(Task task, Context context) {
        final boolean changed;
        // The switch unboxes this Integer, so a null priority would throw NullPointerException.
        Integer priority = task.getPriority();
        switch (priority) {
        case PRIORITY_MAX:
            changed = setPriorityInfo(context, max);
            break;
        case PRIORITY_MEDIUM:
            changed = setPriorityInfo(context, medium);
            break;
        case PRIORITY_LOW:
            changed = setPriorityInfo(context, low);
            break;
        case PRIORITY_NONE:
            changed = setPriorityInfo(context, none);
            break;
        default:
            // An unknown priority leaves the counters untouched, but the done flag below is still
            // recomputed.
            changed = false;
        }
        // Check for done
        boolean isDone = getCurrent(context) >= getTotal(context);
        // Written on every call, not only on change, so the stored flag always mirrors the
        // counters.
        done.setValue(isDone, context);
        
        return changed;
    }
    
    /**
     * Increments the given counter but caps it at 2. For example, three max-priority completions
     * move it 0 to 1 to 2, and the third leaves it at 2. Returns true whether or not the counter
     * moved.
     */
    private boolean setPriorityInfo(Context context, InfoAccess<Integer> info) {
        Integer value = info.getValue(context);
        if (value < 2) {
            value += 1;
            info.setValue(value, context);
        }
        
        return true;
    }
    
    @Override
    public int getTotal(Context context) {
        // Four priorities times the cap of two per counter.
        return 8;
    }
    
    @Override
    public int getCurrent(Context context) {
        Integer maxValue = max.getValue(context);
        Integer mediumValue = medium.getValue(context);
        Integer lowValue = low.getValue(context);
        Integer noneValue = none.getValue(context);
        
        return maxValue + mediumValue + lowValue + noneValue;
    }
    
    @Override
    public int getAchievementPoints() {
        return 75;
    }
    
    /**
     * Hidden, unlike the counting achievements in this package that return false.
     */
    public boolean isHidden() {
        return true;
    }

	@Override
	public String getAchievementFeintId() {
		return "968772";
	}
}
