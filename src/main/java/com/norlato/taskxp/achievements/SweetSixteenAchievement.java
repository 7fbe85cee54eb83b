/*
 * Defines achievement 6 as a LevelReachedAchievement constructed with 16, supplying its name,
 * description, icon, 50 points, visibility and feint identifier. A single instance is created on
 * the first getInstance call.
 */
package com.norlato.taskxp.achievements;

import com.norlato.taskxp.R;

/**
 * Sweet Sixteen
 * Reach level 16.
 */
public class SweetSixteenAchievement extends LevelReachedAchievement implements IsFeintEnabled {

    private static final int ID = 6;

    private static SweetSixteenAchievement instance;

    public static SweetSixteenAchievement getInstance() {
        if(instance == null) {
            instance = new SweetSixteenAchievement();
        }
        return instance;
    }

    private SweetSixteenAchievement() {
        // Passes level 16 to the LevelReachedAchievement constructor.
        super(16);
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.sweet_sixteen;
    }

    @Override
    public int getDescription() {
        return R.string.sweet_sixteen_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.sweetsixteen;
    }

    @Override
    public int getAchievementPoints() {
        return 50;
    }

    public boolean isHidden() {
        // Returns false, so this achievement is listed as not hidden.
        return false;
    }

    @Override
    public String getAchievementFeintId() {
        return "969062";
    }
}
