/*
 * Hosts AchievementDetailsFragment as a screen of its own and passes the intent's extras through
 * as the fragment's arguments. It closes at once in landscape when the caller flags that the
 * details already show in a dual-pane layout.
 */
package com.norlato.taskxp.view.achievements;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class AchievementDetailsActivity extends FragmentActivity 
{
	public static final String SHOWING_DUAL = "dual";
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        // getExtras() is null for an intent with no extras, so callers must always put extras on
        // this intent.
        boolean isShowingDual = this.getIntent().getExtras().getBoolean(SHOWING_DUAL,false);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && isShowingDual)
        {
            finish();
            return;
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) 
        {
            // During initial setup, plug in the details fragment.
            AchievementDetailsFragment details = new AchievementDetailsFragment();
            details.setArguments(this.getIntent().getExtras());
            this.getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commit();
        }
    }
}
