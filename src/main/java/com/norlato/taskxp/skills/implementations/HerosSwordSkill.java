/*
 * Describes a five-point skill whose points are persisted through a SkillPointInfo keyed by the
 * skill's ID. Its activation depends on the HeroSkill of the same tree level and on that level's
 * own check. Unlike the reward-giving skills, it computes no XP itself: its points only feed the
 * text built by getCurrentDescription.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class HerosSwordSkill implements Skill {

    /**
     * Lazily created singleton; the first getInstance call decides which SkillTreeLevel it holds.
     */
    private static HerosSwordSkill instance;
    SkillPointInfo skillPointInfo;
    SkillTreeLevel skillTreeLevel;

    private HerosSwordSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        // getID returns a constant, so the storage key is fixed before any points are read or
        // written.
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static HerosSwordSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            // Later calls return this same object and ignore the level they pass in.
            instance = new HerosSwordSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.heroes_sword;
    }

    @Override
    public int getDescription() {
        return R.string.heroes_sword_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Points times 35 plus 100, with no separator before the bonus text; for example, 2 points
        // yields "170" followed by the bonus string.
        return getPoints(context) * 35 + 100 + context.getString(R.string.heroes_sword_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    @Override
    public int getID() {
        return 10;
    }

    @Override
    public int getIconId() {
        return R.drawable.swordoftaskcompletion;
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        // The HeroSkill check runs first, so the tree level is consulted only when HeroSkill holds
        // at least one point.
        return HeroSkill.getInstance(getSkillTreeLevel()).getPoints(context) > 0 && skillTreeLevel.canActivate(this, context);
    }

    @Override
    public int getRequirements() {
        return R.string.heroes_sword_requirements;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }
}
