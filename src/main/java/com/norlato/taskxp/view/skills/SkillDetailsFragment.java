/*
 * Shows one skill's details and lets the user spend points on it. onCreateView inflates the
 * layout, reads the skill id from the arguments, looks the skill up in SkillContainer and fills
 * the views through showSkillInfo. An add action sits in the action bar while canSpendPoints
 * holds. Each press adds one point, tells every SkillAchievement, asks for an Astrid refresh and
 * redraws. The view fields are set in createViews and must exist before showSkillInfo runs.
 */
package com.norlato.taskxp.view.skills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.R;
import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.achievements.SkillAchievement;
import com.norlato.taskxp.astrid.RefreshRequester;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.view.BackgroundFactory;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.view.actionbar.HomeAction;

import java.util.ArrayList;

public class SkillDetailsFragment extends Fragment {

	public static final String SKILL_EXTRA_NAME = "skillid";
	private ImageView imageView;
	private TextView remainingPointsView;
	private TextView descriptionView;
	private View backgroundView;
	private TextView barText;
	private TextView effectText;
	private TextView requirementsText;
	private ActionBar actionBar;
	private ActionBar.Action addAction;
	private Skill skill;
	private View mainView;
	/**
	 * Builds the fragment with the skill id as its only argument, under the key that onCreateView
	 * reads back.
	 */
	public static SkillDetailsFragment newInstance(int skillId) {
		SkillDetailsFragment f = new SkillDetailsFragment();

		// Supply the skill id as an argument.
		Bundle args = new Bundle();
		args.putInt(SKILL_EXTRA_NAME, skillId);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		if (container == null) {
			// No containing frame, so there is no view hierarchy to create.
			view = null;
		}
		else {
			// Runs before the id check, so the view fields are set even when no skill is shown.
			createViews(inflater, container);
			// A missing id reads as -1, and then no view is returned.
			int id = getArguments().getInt(SKILL_EXTRA_NAME, -1);
			if (id == -1) {
				view = null;
			}
			else {
				skill = SkillContainer.getSkill(id);
				showSkillInfo(skill, getActivity());
				view = mainView;
			}
		}
		return view;
	}

	private void createViews(LayoutInflater inflater, ViewGroup container) {
		mainView = inflater.inflate(R.layout.skillscreen, container, false);
		imageView = (ImageView) mainView.findViewById(R.id.skillimage);
		descriptionView = (TextView) mainView.findViewById(R.id.skilldescription);
		backgroundView = mainView.findViewById(R.id.skillbackgroundimage);
		remainingPointsView = (TextView) mainView.findViewById(R.id.pointsRemaining);
		barText = (TextView) mainView.findViewById(R.id.skillBarText);
		effectText = (TextView) mainView.findViewById(R.id.effectText);
		requirementsText = (TextView) mainView.findViewById(R.id.requirementsText);
		this.actionBar = ((ActionBar)mainView.findViewById(R.id.actionbar));
		// The home action is installed only when the layout has no showhomedummy view; pressing it
		// starts MainScreen.
		if (mainView.findViewById(R.id.showhomedummy) == null)
		{
			this.actionBar.setHomeAction(new HomeAction(new Runnable(){

				@Override
				public void run() {
					Intent intent = new Intent(getActivity(), MainScreen.class);
					startActivity(intent);
				}}));
			this.actionBar.setDisplayHomeAsUpEnabled(false);
		}
		// Built once here, but it is put on the action bar only by showSkillInfo, and only while
		// points can be spent.
		addAction = new ActionBar.Action(){

			@Override
			public int getDrawable() {
				return R.drawable.add;
			}

			@Override
			public void performAction(View view) {
				addButtonClicked();
			}};

	}

	/**
	 * Spends one point when allowed, then checks again so that the last allowed point removes the
	 * add action. For example, with 2 of 3 points and points remaining, one press sets 3, the
	 * check 3 < 3 fails, and all actions are removed.
	 */
	private void addButtonClicked() {
		FragmentActivity context = this.getActivity();
		if (canSpendPoints(context)) {
			int points = skill.getPoints(context);
			skill.setPoints(context, points+1);
			ArrayList<Achievement> achievements = AchievementContainer.getAchievements();
			for (Achievement achievement : achievements)
			{
				if (achievement instanceof SkillAchievement)
				{
					((SkillAchievement)achievement).handleSkillChanged(skill, context);
				}
			}
			RefreshRequester.requestAstridRefresh(context);
		}
		// Evaluated whether or not a point was just spent.
		if (!canSpendPoints(context)) {
			if (actionBar.getActionCount() != 0) {
				actionBar.removeAllActions();
			}
		}
		showSkillInfo(skill, getActivity());
	}


	/**
	 * Redraws every field from the skill's current state. The icon is scaled to the background
	 * view's layout height under the key "s" plus the skill id, the same form SkillLevelsAdaptor
	 * uses. Any non-zero point count counts as active when choosing the background. The add action
	 * is added only when the bar holds none, so repeated redraws do not duplicate it.
	 */
	public void showSkillInfo(Skill skill, Context context) {
		this.skill = skill;
		int newPointValue = skill.getPoints(context);
		boolean isActive = newPointValue != 0;
		int totalPoints = skill.getTotalPoints();
		int remainingPoints = SkillContainer.getRemainingPoints(context);
		DrawableFetcher fetcher = new DrawableFetcher(context);
		int icon = this.skill.getIconId();
		String key = "s" + skill.getID();
		ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
		imageView.setImageDrawable(fetcher.getScaledImageDpi(key, icon, layoutParams.height));
		int background = BackgroundFactory.getBackground(true, isActive, false);
		backgroundView.setBackgroundResource(background);
		descriptionView.setText(this.skill.getDescription());
		barText.setText(newPointValue + "/" + totalPoints);
		remainingPointsView.setText(remainingPoints + " " + getString(R.string.remaining_points));
		effectText.setText(this.skill.getCurrentDescription(context));
		requirementsText.setText(this.skill.getRequirements());
		actionBar.setTitle(this.skill.getName());
		if (canSpendPoints(context)) {
			if (this.actionBar.getActionCount() == 0) {
				this.actionBar.addAction(addAction);
			}
		}
	}

	/**
	 * Spending needs points remaining overall, a skill that can be activated, and the skill's
	 * points below its total.
	 */
	private boolean canSpendPoints(Context context) {
		int remainingPoints = SkillContainer.getRemainingPoints(context);
		return remainingPoints > 0 && skill.canActivate(context) && skill.getPoints(context) < skill.getTotalPoints();
	}

}
