/*
 * Defines a visible singleton achievement worth 5 points that counts only completed tasks with
 * priority value 3. The counting is left to TaskCountingAchievement, which receives 30.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

public class EarlOfGreyAchievement extends TaskCountingAchievement implements IsFeintEnabled {
    
    private static EarlOfGreyAchievement instance;
    
    /**
     * Creates the instance on the first call and reuses it afterwards.
     */
    public static EarlOfGreyAchievement getInstance() {
        if (instance == null) {
            instance = new EarlOfGreyAchievement();
        }
        
        return instance;
    }
    
    private EarlOfGreyAchievement() {
        super(30);
    }
    
    @Override
    public int getId() {
        return 12;
    }
    
    @Override
    public int getName() {
        return R.string.earlofgrey;
    }
    
    @Override
    public int getDescription() {
        return R.string.earlofgrey_description;
    }
    
    @Override
    public int getIconId() {
        return R.drawable.earlofgrey;
    }
    
    @Override
    public int getAchievementPoints() {
        return 5;
    }
    
    public boolean isHidden() {
        return false;
    }
    
    @Override
    protected boolean shouldCount(Task task, Context context) {
        // intValue() unboxes the priority, so a task with a null priority throws. 3 is the value
        // DoubleRainbow names as no priority.
        return task.getPriority().intValue() == 3;
    }

	@Override
	public String getAchievementFeintId() {
		return "968812";
	}
    
    
}
