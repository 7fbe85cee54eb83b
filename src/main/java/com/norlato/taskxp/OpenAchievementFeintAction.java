/*
 * An action-bar action with the OpenFeint leaf icon that opens the OpenFeint dashboard on its
 * achievements page when tapped.
 */
package com.norlato.taskxp;

import android.view.View;

import com.markupartist.android.widget.ActionBar;
import com.openfeint.api.ui.Dashboard;

public class OpenAchievementFeintAction implements ActionBar.Action {

	@Override
	public int getDrawable() {
		return R.drawable.openfeint_leaf;
	}

	@Override
	public void performAction(View view) {
		Dashboard.openAchievements();
	}

}
