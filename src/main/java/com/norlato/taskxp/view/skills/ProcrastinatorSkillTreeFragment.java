/*
 * A skill tree list fragment for the Procrastinator tree, exposing its icon and name resource ids
 * as static constants.
 */
package com.norlato.taskxp.view.skills;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.levels.ProcrastinatorTree;

public class ProcrastinatorSkillTreeFragment extends SkillTreeListFragment {

	public ProcrastinatorSkillTreeFragment() {
	}

	protected ProcrastinatorSkillTreeFragment(
			SkillClickedHandler skillClickedHandler) {
		super(skillClickedHandler);
	}

	public static final int icon = R.drawable.procrastinator;
	public static final int name = R.string.procrastinator;

	/**
	 * Keeps no static copy of the tree and asks ProcrastinatorTree.getInstance() on every call.
	 */
	@Override
	protected SkillTree getSkillTree() {
		return ProcrastinatorTree.getInstance();
	}
	
}
