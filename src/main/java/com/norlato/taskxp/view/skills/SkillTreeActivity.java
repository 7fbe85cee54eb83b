/*
 * Abstract list activity for a skill tree: subclasses supply the tree. On each resume the list
 * adapter, which must be a SkillLevelsAdaptor, is invalidated so that the rows redraw.
 */
package com.norlato.taskxp.view.skills;

import android.app.ListActivity;
import android.os.Bundle;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillTree;

public abstract class SkillTreeActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skilltreelayout);
		getSkillTree();
	}

	protected abstract SkillTree getSkillTree();

	@Override
	protected void onResume() {
		super.onResume();
		SkillLevelsAdaptor listAdapter = (SkillLevelsAdaptor)getListAdapter();
        listAdapter.notifyDataSetInvalidated();
	}
}
