/*
 * Defines a visible singleton achievement worth 15 points that counts every completed task. The
 * counting is done by TaskCountingAchievement, which receives 42 from the constructor.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class DontPanicAchievement extends TaskCountingAchievement implements IsFeintEnabled {
    private static final int ID = 4;
    
    private static DontPanicAchievement instance;
    
    /**
     * Creates the single instance on the first call and returns it on every later call.
     */
    public static DontPanicAchievement getInstance() {
        if (instance == null ) {
            instance = new DontPanicAchievement();
        }
        return instance;
    }
    
    private DontPanicAchievement() {
        super(42);
    }
    
    @Override
    public int getId() {
        return ID;
    }
    
    @Override
    public int getName() {
        return R.string.dont_panic;
    }
    
    @Override
    public int getDescription() {
        return R.string.dont_panic_description;
    }
    
    @Override
    public int getIconId() {
        return R.drawable.dont_panic;
    }
    
    @Override
    public int getAchievementPoints() {
        return 15;
    }
    
    /**
     * Not hidden, unlike DoubleRainbow and FinishHim, which return true here.
     */
    public boolean isHidden() {
        return false;
    }
    
    @Override
    protected boolean shouldCount(Task task, Context context) {
        return true;
    }

	@Override
	public String getAchievementFeintId() {
		return "968712";
	}

}
