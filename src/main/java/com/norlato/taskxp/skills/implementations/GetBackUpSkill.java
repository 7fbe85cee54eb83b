/*
 * Defines a skill that holds points and description text but hands out no task reward itself. It
 * implements only Skill, not a reward-giver interface, so nothing in this class reacts to
 * completed tasks. canActivate requires both the skill tree level's own check and at least one
 * point in NextSkill. A single lazily created instance keeps the skill tree level from the first
 * getInstance call.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class GetBackUpSkill implements Skill {

    private static final double EXTRA_XP_PERCENT = 0.02;
    /**
     * This evaluates to 5.0, so each point adds 5.0 to the number in getCurrentDescription. For
     * example, 3 points show "15.0".
     */
    private static final double CHANCE_OF_COUNTING = 100.0 / 20.0;

    private SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    private static GetBackUpSkill instance = null;

    private GetBackUpSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        this.skillPointInfo = new SkillPointInfo(getID());
    }

    /**
     * Unlike the sibling skills, the instance is returned typed as Skill.
     */
    public static Skill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new GetBackUpSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.getbackup;
    }

    @Override
    public int getDescription() {
        return R.string.getbackup_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        int points = getPoints(context);
        double amount = points * CHANCE_OF_COUNTING;
        return amount + context.getString(R.string.getbackup_current);
    }

    @Override
    public int getTotalPoints() {
        return 9;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    @Override
    public int getID() {
        return 8;
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        NextSkill nextSkill = NextSkill.getInstance();
        // The && stops evaluation early, so NextSkill's points are read only when the tree level
        // allows activation.
        return skillTreeLevel.canActivate(this, context) && nextSkill.getPoints(context) > 0;
    }

    @Override
    public int getIconId() {
        return R.drawable.getonthehorse;
    }

    @Override
    public int getRequirements() {
        return R.string.getbackup_requirements;
    }

}
