/*
 * Callback for a tapped skill, told which tree list fragment it came from.
 */
package com.norlato.taskxp.view.skills;

import com.norlato.taskxp.skills.Skill;

public interface SkillClickedHandler {

	void handleSkillClicked(Skill skill, SkillTreeListFragment where);

}
