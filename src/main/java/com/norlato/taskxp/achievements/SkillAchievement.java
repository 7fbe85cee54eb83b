package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.skills.Skill;

/**
 * An achievement that is related to a skill changing.
 */
public interface SkillAchievement {

    /**
     * Called if the user's skill changes.  These achievements will handle the event by checking their specific skill, ignoring skill passed in.
     *
     * @param skill The skill that changed
     * @param context
     * @return True if the skill changing is handled.
     */
    boolean handleSkillChanged(Skill skill, Context context);
}
