/*
 * Shows one power's details and lets the user activate it. newInstance stores the power id in the
 * arguments; onCreateView binds the views and, if an id is present, looks the power up and renders
 * it through showInfoForPower(Context). That render fills requirements, unlock progress and level
 * progress in that order, because the requirement result gates the other two and the activate
 * action. Powers with a finish time get a once-per-second Timer, kept in updateFinishTimeTimer,
 * that posts countdown text to the UI thread; onPause cancels it and onResume re-renders, which
 * restarts it when still needed.
 */
package com.norlato.taskxp.view.powers;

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
import com.norlato.taskxp.alarms.AlarmScheduler;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.powers.HasActiveProgress;
import com.norlato.taskxp.powers.HasFinishTime;
import com.norlato.taskxp.powers.HasLevels;
import com.norlato.taskxp.powers.HasRequirements;
import com.norlato.taskxp.powers.HasUnlockProgress;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;
import com.norlato.taskxp.powers.requirements.Requirement;
import com.norlato.taskxp.view.BackgroundFactory;
import com.norlato.taskxp.view.CustomProgressBar;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.view.actionbar.HomeAction;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PowersDetailsFragment extends Fragment {
	private TextView power_time_remaining_textview;
	private CustomProgressBar powersUnlockProgressBar;
	/**
	 * Power being displayed; set by showInfoForPower(int) and read by every render step and by the
	 * timer task, so showInfoForPower(Context) requires it to be non-null.
	 */
	private Power power;
	private LayoutInflater inflater;
	private TextView activeInfoTextView;
	private TextView powerUnlockInfotext;
	private TextView powerlevelinfotext;
	private CustomProgressBar levelProgressBar;
	private ImageView powerImage;
	private TextView descriptionText;
	private View mainView;
	private ActionBar actionBar;
	private ViewGroup powerRequirementLayout;
	private ViewGroup timeRemainingLayout;
	private ViewGroup unlockLayout;
	private ViewGroup requirementLayout;
	private ViewGroup activeInfoLayout;
	private ViewGroup levelProgressLayout;
	private DrawableFetcher drawableFetcher;
	private ImageView powerlevellockimage;

	/**
	 * One instance reused across renders; removeAllActions before each render keeps it from being
	 * added twice.
	 */
	public ActivatePowerAction activatePowerAction = new ActivatePowerAction();
	/**
	 * At most one countdown runs; it is cancelled before a new one is created and when the
	 * fragment pauses.
	 */
	public Timer updateFinishTimeTimer;

	public static PowersDetailsFragment newInstance(int powerId) {
		PowersDetailsFragment powersDetailsFragment = new PowersDetailsFragment();

		// Supply the power id as an argument.
		Bundle args = new Bundle();
		args.putInt(POWERS_ID_EXTRA_NAME, powerId);
		powersDetailsFragment.setArguments(args);

		return powersDetailsFragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final FragmentActivity activity = getActivity();
		this.inflater = inflater;
		drawableFetcher = new DrawableFetcher(activity);

		mainView = inflater.inflate(R.layout.powersdetails, container, false);
		actionBar = (ActionBar) mainView.findViewById(R.id.actionbar);
		powerImage = (ImageView) mainView.findViewById(R.id.powerimage);
		powerlevellockimage = (ImageView) mainView.findViewById(R.id.powerlevellockimage);
		descriptionText = (TextView) mainView.findViewById(R.id.powerdescription);
		powerUnlockInfotext = (TextView) mainView.findViewById(R.id.powerUnlockInfotext);
		levelProgressBar = (CustomProgressBar) mainView.findViewById(R.id.powersLevelsProgressBar);
		powersUnlockProgressBar = (CustomProgressBar) mainView.findViewById(R.id.powersUnlockProgressBar);
		powerlevelinfotext = (TextView) mainView.findViewById(R.id.powerlevelinfotext);
		activeInfoTextView = (TextView) mainView.findViewById(R.id.power_activeInfoTextView);
		powerRequirementLayout = (ViewGroup) mainView.findViewById(R.id.powerRequirementLayout);
		power_time_remaining_textview = (TextView) mainView.findViewById(R.id.power_time_remaining_textview);
		unlockLayout = (ViewGroup) mainView.findViewById(R.id.unlockLayout);
		requirementLayout = (ViewGroup) mainView.findViewById(R.id.requirementLayout);
		activeInfoLayout = (ViewGroup) mainView.findViewById(R.id.activeInfoLayout);
		levelProgressLayout = (ViewGroup) mainView.findViewById(R.id.levelProgressLayout);
		timeRemainingLayout = (ViewGroup) mainView.findViewById(R.id.timeRemainingLayout);

		setupActionbar(activity);

		Bundle arguments = getArguments();

		if (arguments != null) {
			// -1 marks a missing id; then nothing is rendered and the views keep their layout
			// defaults.
			int powerId = arguments.getInt(POWERS_ID_EXTRA_NAME, -1);
			if (powerId != -1) {
				showInfoForPower(powerId);
			}
		}
		return mainView;
	}

	public void showInfoForPower(int powerId) {
		Context activity = getActivity();

		// Takes the entry at position powerId of PowersContainer.getPowers(), so the id must be a
		// valid index into that collection.
		power = PowersContainer.getPowers().get(powerId);
		showInfoForPower(activity);
	}

	public void showInfoForPower(Context context) {
		int iconHeight = powerImage.getLayoutParams().height;
		// Scaled to the ImageView's layout height, so the drawable matches the slot defined in
		// powersdetails.
		powerImage.setImageDrawable(drawableFetcher.getScaledImageDpi("p" + power.getId(), power.getIcon(), iconHeight));

		powerImage.setBackgroundResource(BackgroundFactory.getBackground(true, power.isActive(context), false));

		descriptionText.setText(power.getDescription());
		actionBar.setTitle(power.getName());
		actionBar.removeAllActions();

		boolean isUnlocked;
		// Starts true so a power without requirements counts as fulfilled; updateRequirements
		// returns it unchanged in that case.
		boolean isRequirementFulFilled = true;
		isRequirementFulFilled = updateRequirements(context, isRequirementFulFilled);
		// Unlock and level progress are only displayed once requirements are met, so both take the
		// result computed just above.
		isUnlocked = updateUnlockProgress(context, isRequirementFulFilled);
		updateLevelProgress(context, isRequirementFulFilled);

		// Activation is offered only when all three checks pass, e.g. a power that canActivate but
		// is still locked gets no activate button.
		if (power.canActivate(context) && isUnlocked && isRequirementFulFilled) {
			actionBar.addAction(activatePowerAction);
		}

		// Hidden by default. updateHasTimeInfo shows it again only for active timed powers, and
		// only its countdown runs; that of a power shown before stops here.
		timeRemainingLayout.setVisibility(View.GONE);
		if (updateFinishTimeTimer != null) {
			updateFinishTimeTimer.cancel();
		}
		// Active powers may show a countdown (HasFinishTime) and a progress line
		// (HasActiveProgress); inactive ones hide the progress line, and the countdown was already
		// hidden above.
		if (power.isActive(context)) {
			if (power instanceof HasFinishTime) {
				updateHasTimeInfo(context);
			}
			if (power instanceof HasActiveProgress) {
				activeInfoLayout.setVisibility(View.VISIBLE);
				activeInfoTextView.setText(((HasActiveProgress) power).getActiveProgressString(context));
			}
			else {
				activeInfoLayout.setVisibility(View.GONE);
			}
		}
		else {
			activeInfoLayout.setVisibility(View.GONE);
		}
	}

	private void updateHasTimeInfo(final Context context) {

		timeRemainingLayout.setVisibility(View.VISIBLE);
		// Only one countdown timer may run at a time.
		if (updateFinishTimeTimer != null) {
			updateFinishTimeTimer.cancel();
		}
		updateFinishTimeTimer = new Timer("updateFinishTimeTimer");
		// Runs first immediately and then every 1000 ms on the Timer's own thread, which is why
		// all view changes go through runOnUiThread.
		updateFinishTimeTimer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				long powerFinishTime = ((HasFinishTime) power).getFinishTime(context).getTime();
				long currentTime = new Date().getTime();
				long remainingTime = powerFinishTime - currentTime;
				// Time is up: handleTimeUp runs, the timer stops itself, and the whole screen is
				// re-rendered on the UI thread to reflect whatever state handleTimeUp left.
				if (remainingTime < 0) {
					((HasFinishTime) power).handleTimeUp(context);
					updateFinishTimeTimer.cancel();
					FragmentActivity activity = getActivity();
					if (activity != null)
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								showInfoForPower(context);
							}
						});
				}
				else {
					FragmentActivity activity = getActivity();
					// No activity means the fragment is detached; the timer stops instead of
					// updating views that are no longer shown.
					if (activity == null) {
						updateFinishTimeTimer.cancel();
					}
					else {
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Remaining time is recomputed on the UI thread so the text
								// matches the moment it is drawn rather than when the task was
								// queued.
								long powerFinishTime = ((HasFinishTime) power).getFinishTime(context).getTime();
								long currentTime = new Date().getTime();
								long remainingTime = powerFinishTime - currentTime;
								// Split into parts, e.g. 3,725,000 ms gives hours 1, minutes 62 -
								// 60 = 2, seconds 3725 - 3600 - 120 = 5, shown as "1h, 2m, 5s".
								int hours = (int) (remainingTime / (3600 * 1000));
								int minutes = (int) (remainingTime / (60 * 1000)) - hours * 60;
								int seconds = (int) (remainingTime / 1000) - hours * 60 * 60 - minutes * 60;
								String timeRemainingText = hours + "h, " + minutes + "m, " + seconds + "s";
								power_time_remaining_textview.setText(timeRemainingText);
							}
						});
					}
				}
			}

		}, new Date(), 1000);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the countdown while the fragment is not visible; onResume re-renders and thereby
		// starts a fresh one if the power is still active and timed.
		if (updateFinishTimeTimer != null) {
			updateFinishTimeTimer.cancel();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// power stays null until an id has been shown, e.g. when no id argument was given.
		if (power != null) {
			showInfoForPower(getActivity());
		}
	}
	private void updateLevelProgress(Context context, boolean isRequirementFulFilled) {
		// Hidden by default; shown only for levelled powers whose requirements are met. At max
		// level the section stays visible but its bar is hidden.
		levelProgressLayout.setVisibility(View.GONE);
		if (power instanceof HasLevels) {
			HasLevels hasPowerLevels = (HasLevels) power;
			if (isRequirementFulFilled) {
				levelProgressLayout.setVisibility(View.VISIBLE);
				int currentLevel = hasPowerLevels.getCurrentLevel(context);
				if (currentLevel < hasPowerLevels.getMaxLevel()) {
					levelProgressBar.setVisibility(View.VISIBLE);
					powerlevelinfotext.setText(hasPowerLevels.getLevelDescription(context));
					levelProgressBar.setMaxProgress(hasPowerLevels.getLevelMaxProgress(context));
					levelProgressBar.setProgress(hasPowerLevels.getLevelProgress(context));
					// Bar labels run from the current level to the next, e.g. level 2 shows "2" on
					// the left and "3" on the right.
					levelProgressBar.setLeftText("" + hasPowerLevels.getCurrentLevel(context));
					levelProgressBar.setRightText("" + (hasPowerLevels.getCurrentLevel(context) + 1));
					levelProgressBar.setUnit(hasPowerLevels.getLevelProgressUnit(context));
				}
				else {
					levelProgressBar.setVisibility(View.GONE);
				}
			}
		}
	}

	private boolean updateUnlockProgress(Context context, boolean isRequirementFulFilled) {
		// Powers without unlock progress count as unlocked; otherwise the result is the inverse of
		// isLocked.
		boolean isUnlocked = true;
		unlockLayout.setVisibility(View.GONE);
		if (power instanceof HasUnlockProgress) {
			HasUnlockProgress hasUnlockProgress = (HasUnlockProgress) power;
			if (!hasUnlockProgress.isLocked(context)) {
				isUnlocked = true;
			}
			else {
				isUnlocked = false;
			}
			// The unlock bar appears only while locked and with requirements met; a power still
			// missing requirements shows the lock image from updateRequirements instead.
			if (hasUnlockProgress.isLocked(context) && isRequirementFulFilled) {
				unlockLayout.setVisibility(View.VISIBLE);
				powersUnlockProgressBar.setMaxProgress(hasUnlockProgress.getUnlockMax());
				powersUnlockProgressBar.setProgress(hasUnlockProgress.getUnlockProgress(context));
				powersUnlockProgressBar.setUnit(hasUnlockProgress.getUnlockUnit(context));
				powerUnlockInfotext.setText(hasUnlockProgress.getUnlockDescription(context));
			}
		}
		return isUnlocked;
	}

	private boolean updateRequirements(Context context, boolean isRequirementFulFilled) {
		if (power instanceof HasRequirements) {
			requirementLayout.setVisibility(View.VISIBLE);
			// Rows are rebuilt on every render, so old ones are removed first; otherwise
			// re-showing a power would duplicate them.
			powerRequirementLayout.removeAllViews();
			HasRequirements hasRequirements = (HasRequirements) power;
			isRequirementFulFilled = hasRequirements.isRequirementsFulfilled(context);
			if (!isRequirementFulFilled) {
				// Lock image over the power marks unmet requirements.
				powerlevellockimage.setVisibility(View.VISIBLE);
			}
			else
				powerlevellockimage.setVisibility(View.GONE);

			List<Requirement> requirements = hasRequirements.getRequirements();
			for (Requirement requirement : requirements) {
				ViewGroup requirementView = (ViewGroup) inflater.inflate(R.layout.requirement_layout, null, false);
				ImageView iconImageView = (ImageView) requirementView.findViewById(R.id.requirement_icon);
				// requirement.getName() is a string resource id, resolved here with getString and
				// below by setText(int).
				iconImageView.setImageDrawable(drawableFetcher.getScaledImageDpi("r" + context.getString(requirement.getName()),
						requirement.getIcon(), iconImageView.getLayoutParams().height));
				// Unmet requirements get a grey background; met ones keep the layout's default.
				if (!requirement.isDone(context)) {
					iconImageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.backgroundgrey_small));
				}
				TextView numberTextView = (TextView) requirementView.findViewById(R.id.requirement_text);
				// Empty-string concatenation picks the text overload instead of setText(int),
				// which would read the number as a resource id.
				numberTextView.setText("" + requirement.getNumber());
				TextView nameTextView = (TextView) requirementView.findViewById(R.id.requirement_name);
				nameTextView.setText(requirement.getName());
				powerRequirementLayout.addView(requirementView);
			}
		}
		else {
			requirementLayout.setVisibility(View.GONE);
		}
		// Returns the input unchanged for powers without requirements.
		return isRequirementFulFilled;
	}

	private void setupActionbar(final FragmentActivity activity) {
		actionBar.setHomeAction(new HomeAction(new Runnable() {
			@Override
			public void run() {
				// Home starts MainScreen from the hosting activity.
				Intent homeScreen = new Intent(activity, MainScreen.class);
				activity.startActivity(homeScreen);
			}
		}));
	}

	/**
	 * Key for the power id in fragment arguments and intent extras, shared with PowersGridFragment
	 * when it opens the details activity.
	 */
	public static String POWERS_ID_EXTRA_NAME = "powersIDextra";

	private class ActivatePowerAction implements ActionBar.Action {
		@Override
		public int getDrawable() {
			return R.drawable.activate;
		}

		@Override
		public void performAction(View view) {
			// Activation changes the power's state, so the screen is re-rendered at once; that
			// render also starts the countdown if the power now has a finish time.
			power.handleActivation(getActivity());
			showInfoForPower(power.getId());

			if (power instanceof HasFinishTime) {
				HasFinishTime hasFinishTime = (HasFinishTime) power;
				Date finishTime = hasFinishTime.getFinishTime(getActivity());
				// The finish time is handed to AlarmScheduler as well as shown on screen; the
				// on-screen countdown stops whenever the fragment pauses.
				AlarmScheduler.scheduleAlarm(getActivity(), hasFinishTime, finishTime);
			}
		}
	}
}
