/*
 * A skill tree list fragment for the Efficienator tree. It hands its tree to SkillTreeListFragment
 * and exposes its icon and name resource ids as static constants.
 */
package com.norlato.taskxp.view.skills;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.levels.EfficienatorTree;

public class EfficienatorSkillTreeFragment extends SkillTreeListFragment {

	/**
	 * The no-argument form leaves the inherited click handler null.
	 */
	public EfficienatorSkillTreeFragment() {
	}
	
	public EfficienatorSkillTreeFragment(
			SkillClickedHandler skillClickedHandler) {
		super(skillClickedHandler);
	}

	public static final int icon = R.drawable.efficionator;
	public static final int name = R.string.efficienator;
	
	/**
	 * Filled on the first call to getSkillTreeInstance and reused afterwards.
	 */
	private static SkillTree skillTree;

	public static SkillTree getSkillTreeInstance() {
		if (skillTree == null) {
			skillTree = EfficienatorTree.getInstance();
		}
		return skillTree;
	}

	@Override
	protected SkillTree getSkillTree() {
		return getSkillTreeInstance();
	}

}
