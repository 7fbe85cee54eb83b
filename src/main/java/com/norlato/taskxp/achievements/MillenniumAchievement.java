/*
 * Counts every completed task toward a total of 1000 through TaskCountingAchievement, which stores
 * the count and the done flag under the ID this class returns. Each completion before done adds
 * one, the completion that brings the count to 1000 sets done, and later completions are not
 * counted.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

/**
 * Millennium
 * Complete 1000 tasks.
 */
public class MillenniumAchievement extends TaskCountingAchievement implements IsFeintEnabled {

    /**
     * TaskCountingAchievement's field initializers call getId before this constructor runs; this
     * works because getId returns a constant instead of instance state.
     */
    private static final int ID = 5;

    private static MillenniumAchievement instance;

    public static MillenniumAchievement getInstance() {
        if(instance == null) {
            instance = new MillenniumAchievement();
        }
        return instance;
    }

    private MillenniumAchievement() {
        super(1000);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.millennium;
    }

    @Override
    public int getDescription() {
        return R.string.millennium_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.millenniumfalcon;
    }

    @Override
    public int getAchievementPoints() {
        return 100;
    }

    public boolean isHidden() {
        return false;
    }

    @Override
    protected boolean shouldCount(Task task, Context context) {
        // There is no filter, so the 1000th completed task of any kind finishes the achievement.
        return true;
    }

    @Override
    public String getAchievementFeintId() {
        return "968982";
    }
}
