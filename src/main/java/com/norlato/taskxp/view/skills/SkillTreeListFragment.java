/*
 * Base fragment for one skill tree list. onCreateView asks the subclass for its tree, then builds
 * a SkillLevelsAdaptor with the stored click handler and this fragment, and installs it. onResume
 * invalidates the adapter so that point changes made elsewhere are redrawn.
 */
package com.norlato.taskxp.view.skills;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillTree;

public abstract class SkillTreeListFragment extends ListFragment {

	 /**
	  * Null when the fragment is made with the no-argument constructor; it is passed to the
	  * adaptor as it stands.
	  */
	 SkillClickedHandler skillClickedHandler;
	 
	public SkillTreeListFragment() {}
	
	protected SkillTreeListFragment(SkillClickedHandler skillClickedHandler) {
		this.skillClickedHandler = skillClickedHandler;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.skilltreelayout, container, false);
		SkillTree skillTree = getSkillTree();
		Context context = this.getActivity();
		skillLevelsAdaptor = new SkillLevelsAdaptor(skillTree, context, skillClickedHandler, this);
		skillLevelsAdaptor.notifyDataSetChanged();
		setListAdapter(skillLevelsAdaptor);
		return view;
	}

	protected abstract SkillTree getSkillTree();
	
	@Override
	public void onResume() {
		super.onResume();
		SkillLevelsAdaptor listAdapter = (SkillLevelsAdaptor)getListAdapter();
        listAdapter.notifyDataSetInvalidated();
	}
	
	private SkillLevelsAdaptor skillLevelsAdaptor;

	/**
	 * Does nothing until onCreateView has built the adaptor.
	 */
	public void notifyDataSetChanged() {
		if (skillLevelsAdaptor != null) {
			skillLevelsAdaptor.notifyDataSetChanged();
		}
	}
	
}
