package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;

/**
 * Spartan
 * Complete 300 tasks.
 */
public class SpartanAchievement extends TaskCountingAchievement implements IsFeintEnabled {

    private static SpartanAchievement instance;

    private SpartanAchievement() {
        // Every completed task counts toward this total of 300.
        super(300);
    }

    /**
     * Decides if this task should count toward completeing this achievement.
     *
     * @param task The task that has been completed
     * @param context
     * @return True if this task counts towards completeing the achievement.
     */
    @Override
    protected boolean shouldCount(Task task, Context context) {
        return true;
    }

    @Override
    public int getId() {
        // Returned as a literal, so it is valid when the base class field initializers call
        // getId() during construction.
        return 28;
    }

    @Override
    public int getName() {
        return R.string.spartan;
    }

    @Override
    public int getDescription() {
        return R.string.spartan_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.spartan;
    }

    @Override
    public int getAchievementPoints() {
        return 30;
    }

    public static SpartanAchievement getInstance() {
        if(instance == null) {
            instance = new SpartanAchievement();
        }
        return instance;
    }

    @Override
    public String getAchievementFeintId() {
        return "969052";
    }
}
