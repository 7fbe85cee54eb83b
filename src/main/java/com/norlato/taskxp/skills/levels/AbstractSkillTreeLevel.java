/*
 * Shared base for tree levels. A level's spent points are the sum of its skills' points. It
 * unlocks once the whole owning tree, not just this level, has at least requiredPoints spent, and
 * the skill argument plays no part in that check.
 */
package com.norlato.taskxp.skills.levels;

import android.content.Context;

import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;

public abstract class AbstractSkillTreeLevel implements SkillTreeLevel {
    private SkillTree skillTree;

    protected AbstractSkillTreeLevel(SkillTree skillTree) {
        this.skillTree = skillTree;
    }

    @Override
    public int getSpentPoints(Context context) {
        int points = 0;
        for (Skill skill : getSkills()) {
            points += skill.getPoints(context);
        }

        return points;
    }

    @Override
    public boolean canActivate(Skill skill, Context context) {
        return requiredPoints() <= getSkillTree().getSpentPoints(context);
    }

    @Override
    public SkillTree getSkillTree() {
        return skillTree;
    }
}
