/*
 * Describes a skill whose current text reports a time limit in minutes, starting at 30 and growing
 * by 20 percent of 30 for each point. Its points are read from and written to storage through a
 * SkillPointInfo keyed on the skill's ID of 7. One shared instance is created on the first
 * getInstance call and keeps the tree level passed then. Activation needs both the level's own
 * rule and at least one point in NextSkill.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class SleightOfHandSkill implements Skill {

    public static SleightOfHandSkill instance;
    private SkillTreeLevel skillTreeLevel;
    @Override
    public int getID() {
        return 7;
    }

    private SleightOfHandSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        // getID returns a constant, so the storage key is fixed before any points are read.
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static SleightOfHandSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            // Later calls skip this branch and return the first instance, ignoring their argument.
            instance = new SleightOfHandSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.sleightofhand;
    }

    @Override
    public int getDescription() {
        return R.string.sleightofhand_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Example: 3 points give 30 + 3 * 30 * 0.2 = 48.0, which the cast turns into 48; the
        // maximum of 5 points gives 60.
        int timeLimit = (int) (MINUTES + getPoints(context) * MINUTES * EXTRA_TIME_PERCENT);

        return timeLimit + " " + context.getString(R.string.sleightofhand_current);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    private static final int MINUTES = 30;
    private static final double EXTRA_TIME_PERCENT = .2;

    SkillPointInfo skillPointInfo;
    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        return skillTreeLevel.canActivate(this, context) &&
                NextSkill.getInstance().getPoints(context) > 0;
    }

    @Override
    public int getRequirements() {
        return R.string.sleightofhand_requirements;
    }

    @Override
    public int getIconId() {
        return R.drawable.slieghtofhand;
    }

}
