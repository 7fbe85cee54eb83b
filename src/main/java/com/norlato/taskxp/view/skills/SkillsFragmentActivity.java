/*
 * Shows three skill trees (tab indices 0, 1, 2) with a tab bar, an action bar whose reset action
 * asks for confirmation, and skill details on skill click. The layout decides the mode: a second
 * frame marks the tablet case, a third frame gets all three trees side by side, and a details
 * frame shows details in this screen instead of opening SkillDetailsActivity. Trees are created
 * lazily by getFragmentToShow and kept in fields and in the fragments list. handleTabPushed and
 * handleSkillClicked both go through that list to show, highlight and refresh trees. The
 * remaining-points text is refreshed on create, on each resume and after a reset.
 */
package com.norlato.taskxp.view.skills;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.R;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.view.BackgroundFactory;
import com.norlato.taskxp.view.actionbar.HomeAction;

import java.util.ArrayList;
import java.util.Arrays;

public class SkillsFragmentActivity extends FragmentActivity implements
		SkillClickedHandler {

	/**
	 * Tab icons in tab-index order, filled by getSkillTab; handleTabPushed counts through it to
	 * find the pushed one.
	 */
	private ArrayList<ImageView> tabIcons = new ArrayList<ImageView>();

	private ViewGroup tabsContainer;

	private DrawableFetcher drawableFetcher;

	private ActionBar actionBar;

	private AlertDialog.Builder confirmDialog;

	private View firstFrame;

	private View secondFrame;

	private View thirdFrame;

	/**
	 * Trees by tab index, used for reset refreshes and for indexOf in handleSkillClicked; null
	 * entries are trees never created.
	 */
	@SuppressWarnings("rawtypes")
	private ArrayList<SkillTreeListFragment> fragments;

	private LayoutInflater layoutInflater;

	private EfficienatorSkillTreeFragment efficienatorFragment;

	private EffectinatorSkillTreeFragment effectinatorFragment;

	private ProcrastinatorSkillTreeFragment procrastinatorFragment;

	/**
	 * Last fragment passed to repleaceFragment; on phones it tells handleTabPushed whether the
	 * first frame already holds the chosen tree.
	 */
	private SkillTreeListFragment currentShownFragment;

	/**
	 * The three tree frames by tab index; an entry is null when the layout has no such frame.
	 */
	private View[] framesContainer;

	private ViewGroup skillDetailsFrame;

	private SkillDetailsFragment skillDetailsFragment;

	private TextView pointsRemainingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.drawableFetcher = new DrawableFetcher(this);
		setContentView(R.layout.skills_fragment_layout);
		this.layoutInflater = getLayoutInflater();
		buildConfirmResetDialog();
		setupActionBar();
		setupTreeTabs();
		// The first tree is created here before the list is built, so index 0 of fragments is
		// never null.
		showFirstFragment();
		firstFrame = findViewById(R.id.skilltreeFirstFrame);

		skillDetailsFrame = (ViewGroup) findViewById(R.id.skillDetailsFrame);

		// Tablet.
		boolean isTablet = false;
		// The presence of a second tree frame is what marks the tablet case.
		secondFrame = findViewById(R.id.skilltreeSecondFrame);
		if (secondFrame != null) {
			isTablet = true;
		}
		boolean isFirstLarger = false;
		thirdFrame = findViewById(R.id.skilltreeThirdFrame);
		if (thirdFrame != null) {
			isFirstLarger = true;
		}

		// With all three frames the other two trees are created now and shown beside the first;
		// afterwards currentShownFragment is the third tree.
		if (isTablet && isFirstLarger) {
			repleaceFragment(getFragmentToShow(1), R.id.skilltreeSecondFrame);
			repleaceFragment(getFragmentToShow(2), R.id.skilltreeThirdFrame);
		}

		// The background used for the selected tab goes on every icon on a tablet, and on a phone
		// only on the first, matching the tree in view.
		if (isTablet) {
			for (ImageView tabIcon : tabIcons) {
				tabIcon
						.setBackgroundResource(BackgroundFactory.getBackground(
								false, true, true));
			}
		} else {
			tabIcons.get(0).setBackgroundResource(
					BackgroundFactory.getBackground(false, true, true));
		}

		framesContainer = new View[] { firstFrame, secondFrame, thirdFrame };
		// Same order as the tab indices, so indexOf gives the tab of a fragment. The list takes
		// the field values as they are now. A fragment created lazily later is put in by
		// handleTabPushed; a tree never shown stays null.
		fragments = new ArrayList<SkillTreeListFragment>(Arrays.asList(
				efficienatorFragment, procrastinatorFragment,
				effectinatorFragment));
		// For tablet
		this.pointsRemainingView = (TextView) findViewById(R.id.pointsRemainingList);
		// Only some layouts have this view; without it no points text is kept here.
		if (this.pointsRemainingView != null) {
			setRemainingPoints();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.pointsRemainingView != null) {
			setRemainingPoints();
		}
	}

	/**
	 * Builds text such as "5 " followed by the remaining_points string, from the count
	 * SkillContainer returns.
	 */
	private void setRemainingPoints() {
		this.pointsRemainingView.setText(SkillContainer
				.getRemainingPoints(this)
				+ " "
				+ getString(R.string.remaining_points));
	}

	private void showFirstFragment() {
		efficienatorFragment = new EfficienatorSkillTreeFragment(this);
		repleaceFragment(efficienatorFragment, R.id.skilltreeFirstFrame);
	}

	/**
	 * Swaps the fragment in the given container with a fade and records it as current; commit only
	 * schedules the swap, so it happens after this returns.
	 */
	private void repleaceFragment(SkillTreeListFragment fragmentToShow,
			int fragmentId) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(fragmentId, fragmentToShow);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commit();
		this.currentShownFragment = fragmentToShow;
	}

	private void setupTreeTabs() {
		this.tabsContainer = (ViewGroup) findViewById(R.id.tabscontainer);
		tabsContainer.addView(getSkillTab(R.drawable.efficionator, R.string.efficienator, 0));
		tabsContainer.addView(getSkillTab(R.drawable.procrastinator, R.string.procrastinator, 1));
		tabsContainer.addView(getSkillTab(R.drawable.hardhitter, R.string.hardhitter, 2));
	}

	private ViewGroup getSkillTab(int iconDrawable, int tabText,
			final int tabIndex) {
		ViewGroup skillTab = (ViewGroup) this.layoutInflater.inflate(
				R.layout.skilltab, tabsContainer, false);
		final ImageView tabIconView = (ImageView) skillTab
				.findViewById(R.id.skilltabicon);
		// Scales the icon to the icon view's layout height, under the key "t" plus the tab index.
		Drawable d = drawableFetcher.getScaledImageDpi("t" + tabIndex,
				iconDrawable, tabIconView.getLayoutParams().height);
		tabIconView.setImageDrawable(d);
		tabIconView.setBackgroundResource(BackgroundFactory.getBackground(
				false, false, true));
		tabIcons.add(tabIconView);

		TextView tabTextView = (TextView) skillTab
				.findViewById(R.id.skilltabtext);
		tabTextView.setText(tabText);
		// Only the icon takes clicks; the final tabIndex lets each listener keep its own tab.
		tabIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handleTabPushed(tabIndex);
			}
		});
		return skillTab;
	}

	@SuppressWarnings("rawtypes")
	private void handleTabPushed(int tabIndex) {
		SkillTreeListFragment fragmentToShow = getFragmentToShow(tabIndex);
		// Stores the tree, which may have just been created, so reset can refresh it and indexOf
		// can find it.
		fragments.set(tabIndex, fragmentToShow);

		int index = 0;
		// Only the pushed tab gets true as the second argument, so it alone looks selected.
		for (ImageView tabIcon : tabIcons) {
			tabIcon.setBackgroundResource(BackgroundFactory.getBackground(
					false, index == tabIndex, true));
			index++;
		}

		// With a visible details pane, the pane stays and only the pushed tree's frame is shown
		// beside it; for example, tab 1 hides the first and third frames. If the pane exists but
		// is not shown, only the highlight changes.
		if (skillDetailsFrame != null) {
			// Are we shown?
			if (skillDetailsFrame.isShown()) {
				for (View view : framesContainer) {
					view.setVisibility(View.GONE);
				}
				framesContainer[tabIndex].setVisibility(View.VISIBLE);
			}
		} else {
			// On phones the single frame is swapped unless it already holds this tree.
			if (currentShownFragment != fragmentToShow) {
				repleaceFragment(fragmentToShow, R.id.skilltreeFirstFrame);
			}
		}

	}

	@SuppressWarnings("rawtypes")
	private SkillTreeListFragment getFragmentToShow(int tabIndex) {
		SkillTreeListFragment fragmentToShow;
		switch (tabIndex) {
		case 0:
			// Each tree is made once and kept in its field, so a tab brings back the same
			// instance.
			if (efficienatorFragment == null) {
				efficienatorFragment = new EfficienatorSkillTreeFragment(this);
			}
			fragmentToShow = efficienatorFragment;
			break;
		case 1:
			if (procrastinatorFragment == null) {
				procrastinatorFragment = new ProcrastinatorSkillTreeFragment(
						this);
			}
			fragmentToShow = procrastinatorFragment;
			break;
		case 2:
			if (effectinatorFragment == null) {
				effectinatorFragment = new EffectinatorSkillTreeFragment(this);
			}
			fragmentToShow = effectinatorFragment;
			break;
		// Any index outside 0 to 2 fails here, including -1 when indexOf in handleSkillClicked
		// finds no match.
		default:
			throw new RuntimeException("Unknown skill tree fragment index "
					+ tabIndex);
		}
		return fragmentToShow;
	}

	private void setupActionBar() {
		this.actionBar = (ActionBar) findViewById(R.id.actionbar);
		// The home action closes the activity.
		this.actionBar.setHomeAction(new HomeAction(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}));
		this.actionBar.setDisplayHomeAsUpEnabled(true);
		// The reset action only opens the dialog; the reset itself runs from the dialog's positive
		// button.
		this.actionBar.addAction(new ActionBar.Action() {
			@Override
			public int getDrawable() {
				return R.drawable.reset;
			}

			@Override
			public void performAction(View view) {
				confirmDialog.show();
			}
		});
	}

	private void buildConfirmResetDialog() {

		this.confirmDialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.reset_skills)
				.setMessage(R.string.reset_skills_confirm)
				.setPositiveButton(R.string.reset_skills_confirm_yes,
						new DialogInterface.OnClickListener() {

							@SuppressWarnings("rawtypes")
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Skills are cleared first, then every created tree is told to
								// redraw; trees never shown are null and skipped.
								SkillContainer.resetSkills(SkillsFragmentActivity.this);
								for (SkillTreeListFragment fragment : fragments) {
									if (fragment != null) {
										fragment.notifyDataSetChanged();
									}
								}
								if (pointsRemainingView != null) {
									setRemainingPoints();
								}
							}
						}).setNegativeButton(R.string.reset_skills_confirm_no,
						null);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void handleSkillClicked(Skill skill,
			SkillTreeListFragment skillTreeListFragment) {
		if (skillDetailsFrame != null) {
			skillDetailsFrame.setVisibility(View.VISIBLE);
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			// The first click creates the details fragment for this skill's ID and hides all three
			// tree frames; later clicks reuse it and only change the skill shown.
			if (skillDetailsFragment == null) {
				skillDetailsFragment = SkillDetailsFragment.newInstance(skill
						.getID());
				secondFrame.setVisibility(View.GONE);
				thirdFrame.setVisibility(View.GONE);
				firstFrame.setVisibility(View.GONE);
				ft.replace(R.id.skillDetailsFrame, skillDetailsFragment);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				ft.commit();
			} else {
				skillDetailsFragment.showSkillInfo(skill, this);
			}
			// The pane is visible by now, so re-selecting the clicked tree's tab reveals that
			// tree's frame beside the details.
			handleTabPushed(fragments.indexOf(skillTreeListFragment));
		} else {
			// Without a details pane the skill opens in its own activity, found by its ID, with
			// SHOWING_DUAL false.
			Intent intent = new Intent(this, SkillDetailsActivity.class);
			intent.putExtra(SkillDetailsActivity.SHOWING_DUAL, false);
			intent.putExtra(SkillDetailsActivity.SKILL_EXTRA_NAME, skill.getID());
			startActivity(intent);
		}
	}
}
