/*
 * A skill tree list fragment for the Effectinator tree. It hands its tree to SkillTreeListFragment
 * and exposes its icon and name resource ids as static constants.
 */
package com.norlato.taskxp.view.skills;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.levels.EffectinatorTree;

public class EffectinatorSkillTreeFragment extends SkillTreeListFragment {

	/**
	 * The no-argument form leaves the inherited click handler null.
	 */
	public EffectinatorSkillTreeFragment() {
	}
	protected EffectinatorSkillTreeFragment(SkillClickedHandler skillClickedHandler) {
		super(skillClickedHandler);
	}

	public static final int icon = R.drawable.hardhitter;
	public static final int name = R.string.hardhitter;
	
	/**
	 * Filled on the first call to getSkillTreeInstance and reused afterwards.
	 */
	private static SkillTree skillTree;
	
	static SkillTree getSkillTreeInstance() {
		if (skillTree == null) {
			skillTree = EffectinatorTree.getInstance();
		}
		return skillTree;
	}

	@Override
	protected SkillTree getSkillTree() {
		return getSkillTreeInstance();
	}

}
