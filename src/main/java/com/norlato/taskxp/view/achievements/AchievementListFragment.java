/*
 * Builds the achievement list screen from the fragment's layout and wires its action bar: home
 * returns to MainScreen, and a second action opens the game network's achievements. The adapter is
 * created once the activity exists. A row click either starts AchievementDetailsActivity with the
 * row position or swaps a details fragment into the side frame. That choice depends on mDualPane,
 * which is set before any click can arrive.
 */
package com.norlato.taskxp.view.achievements;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.OpenAchievementFeintAction;
import com.norlato.taskxp.R;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.view.actionbar.HomeAction;

/**
 * List of all achievements. In dual pane it shows details in the side frame; otherwise it starts
 * the details activity with the row's index.
 */
public class AchievementListFragment extends Fragment {

	public AchievementListAdapter adapter;
	private ActionBar actionBar;
	public View detailsFrame;
	public boolean mDualPane = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.achievementlistscreen, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final FragmentActivity activity = getActivity();

		// Dual pane is detected by the layout containing the details frame.
		detailsFrame = activity.findViewById(R.id.achievementdetails);
		// The check happens after the activity's layout exists, so a layout without the frame,
		// such as on a narrow screen, means single pane.
		mDualPane = detailsFrame != null;

		actionBar = (ActionBar) activity.findViewById(R.id.actionbar);
		// Starts a new MainScreen activity rather than finishing this one.
		actionBar.setHomeAction(new HomeAction(new Runnable() {
			@Override
			public void run() {
				Intent homeScreen = new Intent(activity, MainScreen.class);
				startActivity(homeScreen);
			}
		}));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.addAction(new OpenAchievementFeintAction());

		ListView list = (ListView) activity.findViewById(R.id.achievements);
		adapter = new AchievementListAdapter(activity);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
				if (!mDualPane) {
					Intent intent = new Intent(activity, AchievementDetailsActivity.class);
					// The list position is passed as the achievement index, so the adapter's row
					// order must match the order the details screen uses to look an achievement
					// up.
					intent.putExtra(AchievementDetailsFragment.ACHIEVEMENT_INDEX_EXTRA_NAME, itemPosition);
					// Tells the details activity that it is shown alone and not beside the list.
					intent.putExtra(AchievementDetailsActivity.SHOWING_DUAL, false);
					startActivity(intent);
				} else {
					FragmentTransaction ft = getFragmentManager().beginTransaction();
					// Replace rather than add, so that repeated clicks keep only one details
					// fragment in the frame.
					ft.replace(R.id.achievementdetails, AchievementDetailsFragment.newInstance(itemPosition));
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
					ft.commit();
				}
			}
		});
	}

	@Override
	public void onResume() {
		// The adapter is non-null here, because onActivityCreated runs before onResume.
		super.onResume();
		// Refreshes on return so progress made elsewhere is shown.
		adapter.notifyDataSetChanged();
	}
}
