/*
 * Shows the powers grid and routes taps to the details screen. onActivityCreated detects a
 * two-pane layout by whether the activity contains the powersDetailsFragment container. In one
 * pane a tap starts PowersDetailsFragmentActivity with the power id as an extra; in two panes the
 * first tap adds a PowersDetailsFragment and later taps reuse it through showInfoForPower.
 * onResume refreshes the grid so lock, level and active states follow changes made elsewhere.
 */
package com.norlato.taskxp.view.powers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.R;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.view.actionbar.HomeAction;

public class PowersGridFragment extends Fragment {

	public PowersDetailsFragment powersDetailsFragment;
	public PowersGridAdapter adapter;
	private ActionBar actionBar;
	public View detailsFrame;
	public boolean mDualPane = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.powerslistscreen, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final FragmentActivity activity = getActivity();

		// Looked up in the activity, not this fragment's view, because the details container
		// belongs to the host layout; it stays hidden until a power is tapped.
		detailsFrame = getActivity().findViewById(R.id.powersDetailsFragment);
		mDualPane = detailsFrame != null;
		if (mDualPane) {
			detailsFrame.setVisibility(View.GONE);
		}

		actionBar = (ActionBar) activity.findViewById(R.id.actionbar);
		actionBar.setHomeAction(new HomeAction(new Runnable() {
			@Override
			public void run() {
				Intent homeScreen = new Intent(activity, MainScreen.class);
				startActivity(homeScreen);
			}
		}));
		actionBar.setDisplayHomeAsUpEnabled(true);

		final GridView homeGrid = (GridView) activity.findViewById(R.id.powersgrid);
		adapter = new PowersGridAdapter(activity.getBaseContext());
		homeGrid.setAdapter(adapter);

		homeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
				Power powerClicked = (Power) homeGrid.getItemAtPosition(itemPosition);
				if (!mDualPane) {
					Intent intent = new Intent(activity, PowersDetailsFragmentActivity.class);
					intent.putExtra(PowersDetailsFragment.POWERS_ID_EXTRA_NAME, powerClicked.getId());
					startActivity(intent);
				}
				else {
					detailsFrame.setVisibility(View.VISIBLE);

					// The first tap in two-pane mode creates the fragment with the id as an
					// argument, which the fragment reads in onCreateView.
					if (powersDetailsFragment == null) {
						powersDetailsFragment = PowersDetailsFragment.newInstance(powerClicked.getId());
						FragmentTransaction ft = getFragmentManager().beginTransaction();
						ft.replace(R.id.powersDetailsFragment, powersDetailsFragment);
						ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
						ft.commit();
					}
					else {
						// Later taps re-render the existing fragment instead of replacing it.
						powersDetailsFragment.showInfoForPower(powerClicked.getId());
					}

				}

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		// Cells are re-bound with current state, e.g. after a power was activated on the details
		// screen.
		adapter.notifyDataSetChanged();
	}
}
