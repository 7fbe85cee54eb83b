/*
 * Shows the three skill trees as TabHost tabs, each tab's content an Intent naming one of the
 * skill-tree classes, below an action bar with home and reset actions. The reset action opens a
 * confirm dialog whose positive button clears the skills through SkillContainer and redraws the
 * remaining-points text. That text is also set at the end of onCreate and on each resume. Tab
 * indicators are built by getSkillTab from the skilltab layout.
 */
package com.norlato.taskxp.view.skills;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.view.actionbar.HomeAction;

public class SkillsTabActivity extends TabActivity {

	private ActionBar actionBar;

	private AlertDialog.Builder confirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skillsmaintablayout);
		// Reset clears the skills and refreshes the points text.
		confirmDialog = new AlertDialog.Builder(SkillsTabActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.reset_skills)
				.setMessage(R.string.reset_skills_confirm)
				.setPositiveButton(R.string.reset_skills_confirm_yes,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SkillContainer.resetSkills(SkillsTabActivity.this);
								showSkillPoints();
							}
						}).setNegativeButton(R.string.reset_skills_confirm_no,
						null);

		// Home closes the activity; the reset action only shows the dialog built above.
		actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new HomeAction(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.addAction(new ActionBar.Action() {
			@Override
			public int getDrawable() {
				return R.drawable.reset;
			}

			@Override
			public void performAction(View view) {
				confirmDialog.show();
			}
		});

		// Tab order here, 0 to 2, matches the order of the trees in the fragment-based skills
		// screen.
		TabHost tabHost = getTabHost();

		TabHost.TabSpec efficienatorSpec = tabHost.newTabSpec("efficienator");
		Intent intent = new Intent().setClass(this,
				EfficienatorSkillTreeFragment.class);
		efficienatorSpec = efficienatorSpec.setIndicator(getSkillTab(R.drawable.efficionator,
				R.string.efficienator)).setContent(intent);
		tabHost.addTab(efficienatorSpec);

		intent = new Intent().setClass(this,
				ProcrastinatorSkillTreeFragment.class);
		TabHost.TabSpec procrastinatorSpec = tabHost.newTabSpec("procrastinator");
		procrastinatorSpec = procrastinatorSpec.setIndicator(
				getSkillTab(R.drawable.procrastinator, R.string.procrastinator))
				.setContent(intent);
		tabHost.addTab(procrastinatorSpec);

		intent = new Intent().setClass(this,
				EffectinatorSkillTreeFragment.class);
		TabHost.TabSpec hardhitterSpec = tabHost.newTabSpec("hardhitter");
		hardhitterSpec = hardhitterSpec.setIndicator(
				getSkillTab(R.drawable.hardhitter, R.string.hardhitter)).setContent(
				intent);
		tabHost.addTab(hardhitterSpec);

		// Opens on the first tab, and makes only the TabHost's direct children transparent.
		tabHost.setCurrentTab(0);
		for (int i = 0; i < tabHost.getChildCount(); i++) {
			tabHost.getChildAt(i).setBackgroundResource(android.R.color.transparent);
		}
		
		showSkillPoints();
	}
	
	/**
	 * Looks the view up on each call, so the layout must contain pointsRemaining or this fails;
	 * the text reads, for example, "5 " followed by the remaining_points string.
	 */
	private void showSkillPoints() {
		TextView pointsTextView = (TextView) findViewById(R.id.pointsRemaining);
		int remainingPoints = SkillContainer.getRemainingPoints(this);
		pointsTextView.setText(remainingPoints + " " + getString(R.string.remaining_points));
	}

	/**
	 * Re-reads the count each time the activity returns to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showSkillPoints();
	}
	
	private ViewGroup getSkillTab(int iconDrawable, int tabText) {

		ViewGroup skillTab = (ViewGroup) this.getLayoutInflater().inflate(
				R.layout.skilltab, null);
		// Relies on child order in skilltab: the icon is child 0 and the text is child 1; any
		// other order fails the casts.
		final ImageView tabIconView = (ImageView) skillTab.getChildAt(0);
		tabIconView.setImageResource(iconDrawable);
		TextView tabTextView = (TextView) skillTab.getChildAt(1);
		// A colour state list, so the text colour follows the indicator's state.
		tabTextView.setTextColor(getResources().getColorStateList(
				R.color.ic_tab_textcolor));
		tabTextView.setText(tabText);

		return skillTab;
	}
}
