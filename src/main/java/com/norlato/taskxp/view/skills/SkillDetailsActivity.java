/*
 * Hosts SkillDetailsFragment full screen and passes the intent extras to it as its arguments. When
 * the extras flag a dual-pane display and the device is in landscape, the activity finishes at
 * once instead.
 */
package com.norlato.taskxp.view.skills;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SkillDetailsActivity extends FragmentActivity {

	public static final String SKILL_EXTRA_NAME = "skillid";
	public static final String SHOWING_DUAL = "dual";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent().getExtras().getBoolean(SHOWING_DUAL, false) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			finish();
		}
		else 
		{
			// Only on first creation: after a restart the fragment manager restores the fragment
			// already added, and adding it again would stack a second one.
			if (savedInstanceState == null) {
				// During initial setup, plug in the details fragment.
				SkillDetailsFragment details = new SkillDetailsFragment();
				details.setArguments(getIntent().getExtras());
				getSupportFragmentManager().beginTransaction()
						.add(android.R.id.content, details).commit();
			}
		}

	}

}
