/*
 * Action-bar entry that shows the bar_logo drawable and, when tapped, runs the Runnable given at
 * construction, so each screen decides where home leads.
 */
package com.norlato.taskxp.view.actionbar;

import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.R;

public class HomeAction implements ActionBar.Action {
	Runnable runnable;

	public HomeAction(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public int getDrawable() {
		return R.drawable.bar_logo;
	}

	@Override
	public void performAction(View view) {
		this.runnable.run();
	}
}
