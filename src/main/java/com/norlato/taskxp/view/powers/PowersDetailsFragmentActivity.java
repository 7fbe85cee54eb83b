/*
 * Shows the details of one power in an activity of its own by adding PowersDetailsFragment to the
 * content view.
 */
package com.norlato.taskxp.view.powers;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Hosts PowersDetailsFragment for one power, taking the intent's extras as its arguments.
 */
public class PowersDetailsFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			PowersDetailsFragment details = new PowersDetailsFragment();
			// getExtras returns null when the intent has none, so the fragment then starts without
			// arguments.
			details.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
		}
	}
}
