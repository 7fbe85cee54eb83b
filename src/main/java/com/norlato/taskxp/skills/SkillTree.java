/*
 * A skill tree is a list of levels plus the points spent in it.
 */
package com.norlato.taskxp.skills;

import android.content.Context;

import java.util.List;

public interface SkillTree {

	List<SkillTreeLevel> getLevels();

	int getSpentPoints(Context context);

}
