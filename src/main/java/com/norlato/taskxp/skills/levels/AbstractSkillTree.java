/*
 * Totals a skill tree's spent points by summing getSpentPoints over every level that the
 * subclass's getLevels returns.
 */
package com.norlato.taskxp.skills.levels;

import android.content.Context;

import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;

public abstract class AbstractSkillTree implements SkillTree {
    @Override
    public int getSpentPoints(Context context) {
        int points = 0;
        for (SkillTreeLevel level : getLevels()) {
            points += level.getSpentPoints(context);
        }

        return points;
    }
}
