/*
 * One tier of a tree: its skills, a required-points threshold, its spent points, a per-skill
 * activation check, and its owning tree.
 */
package com.norlato.taskxp.skills;

import android.content.Context;

import java.util.List;

public interface SkillTreeLevel {

	int getSpentPoints(Context context);
	int requiredPoints();
	List<Skill> getSkills();
	boolean canActivate(Skill skill, Context context);
	SkillTree getSkillTree();
	
}
