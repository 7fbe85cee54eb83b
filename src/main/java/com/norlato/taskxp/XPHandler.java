/*
 * Adds earned XP to the stored profile, turns any surplus over the next level's requirement into
 * level-ups, and shows the result to the user. addXP loads the profile and passes it to
 * addXpToProfile, which sums base and reward XP, runs the level loop, posts a notification on
 * level-up and then calls showXpEarned before the profile is saved. showXpEarned reads the user's
 * display preferences and hands toast creation to the shared looper thread's handler, while the
 * view is inflated on the calling thread. The same levelStrategy sets the level-up thresholds and
 * the XP bar requirement shown in the toast.
 */
package com.norlato.taskxp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.rewards.ModificationReward;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpReward;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.MainScreen;
import com.norlato.taskxp.worker.QueuedBackgroundWorker;

import java.util.ArrayList;

public class XPHandler {

	/**
	 * Created lazily by getInstance and then reused for every later call.
	 */
	private static XPHandler instance = null;

	/**
	 * The fixed notification id makes each new level-up notification replace the previous one
	 * instead of stacking.
	 */
	private static final int LEVEL_UP_ID = 42;

	/**
	 * Shared by addXpToProfile and setupXpBarArea, so the level-up threshold and the bar's
	 * requirement always come from the same strategy.
	 */
	private LevelStrategy levelStrategy = new SimpleLevelStrategy();


	public static XPHandler getInstance() {
		if (instance == null) {
			instance = new XPHandler();
		}
		return instance;
	}

	/**
	 * The profile is written back only after addXpToProfile has mutated it, so the toast and
	 * notification reflect the new values before they are persisted.
	 */
	public void addXP(Context context, int xp, ArrayList<TaskReward> taskRewards) {

		Profile profile = DatabaseHelper.loadProfile(context);

		addXpToProfile(context, xp, profile, taskRewards);


		DatabaseHelper.save(profile, context);

	}

	private void addXpToProfile(Context context, int xp, Profile profile, ArrayList<TaskReward> taskRewards) {
		int newXp = profile.getXp() + xp;
		// baseXp keeps the task's own XP and totalXp adds every XpReward; other reward types never
		// change XP. Example: xp 10 with rewards of +5 and -3 gives baseXp 10 and totalXp 12.
		int baseXp = xp;
		int totalXp = xp;
		for (TaskReward taskReward : taskRewards) {

			if (taskReward instanceof XpReward) {
				XpReward xpReward = (XpReward) taskReward;
				newXp += xpReward.getXp();
				totalXp += xpReward.getXp();
			}
		}
		int newLevel = profile.getLevel();
		// The XP is measured against the requirement of the next level, as both XP bars show it.
		int xpForLevel = levelStrategy.getXpForLevel(newLevel + 1);

		boolean levelUp = false;

		// Strictly greater, so reaching the exact requirement does not level up. Example: if
		// getXpForLevel(level + 1) returns 100, then 90 + 30 = 120 gives one level up with 20 XP
		// carried over. This relies on getXpForLevel returning positive values, or the loop never
		// ends.
		while (newXp > xpForLevel) {
			// level up
			newXp -= xpForLevel;
			newLevel++;
			xpForLevel = levelStrategy.getXpForLevel(newLevel + 1);
			levelUp = true;
		}
		// Only one notification is sent per call, carrying the final level even when several
		// levels were gained.
		if (levelUp) {
			notifyOfNewLevel(context, newLevel);
		}
		profile.setLevel(newLevel);
		// Negative rewards can push the sum below zero, and this floors it. Example: stored 10, xp
		// -5, reward -20 gives -15, stored as 0.
		if (newXp < 0) {
			newXp = 0;
		}
		profile.setXp(newXp);


		showXpEarned(context, profile, baseXp, totalXp, taskRewards);
	}

	/**
	 * Every output here, including the leaderboard submission, is skipped when the xpPref
	 * preference is off; it defaults to on.
	 */
	private void showXpEarned(final Context context, Profile profile, int baseXp, int totalXp, ArrayList<TaskReward> taskRewards) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean xpPref = prefs.getBoolean("xpPref", true);
		if (xpPref) {

			final DrawableFetcher drawableFetcher = new DrawableFetcher(context);
			// Positive totals get a plus sign, negative ones keep their own minus, and zero shows
			// as "0xp".
			String xpString = totalXp + "xp";
			if (totalXp > 0) {
				xpString = "+" + xpString;
			}
			if (!TaskXpApplication.isTesting) {
				sendTotalXpToOpenfient(totalXp);
			}
			// toasts are posted through the looper thread's handler
			final QueuedBackgroundWorker.LooperThread looperThread = QueuedBackgroundWorker.getInstance().getLooperThread();
			// When the handler is not ready the looper thread's run is invoked here, but handler
			// is not fetched again, so no toast is shown in this call.
			Handler handler = looperThread.getHandler();
			if (handler == null) {
				looperThread.run();
			}
			if (handler != null && !TaskXpApplication.isTesting) {


				boolean xpAdvancedPref = prefs.getBoolean("xpAdvancedPref", true);

				if (xpAdvancedPref) {

					showAdvancedToast(context, profile, taskRewards, drawableFetcher, baseXp, totalXp, handler);

				} else {

					showNormalToast(context, xpString, handler);
				}
			}
		}
	}

	/**
	 * Submits the combined total, not the base XP, with a label such as "12xp".
	 */
	private void sendTotalXpToOpenfient(int totalXp) {
		Score score = new Score(totalXp, totalXp + "xp");
		Leaderboard leaderboard = new Leaderboard("741677");
		score.submitTo(leaderboard, null);
	}

	private void showNormalToast(final Context context, final String xpString, Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, xpString, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Replaced on the handler thread each time an advanced toast is shown, so it holds the most
	 * recent one.
	 */
	public Toast currentToastMessage;

	/**
	 * The layout is inflated and filled on the calling thread; only creating and showing the Toast
	 * is posted to the handler.
	 */
	private void showAdvancedToast(final Context context, Profile profile, ArrayList<TaskReward> taskRewards, DrawableFetcher drawableFetcher, int baseXp, int totalXp, Handler handler) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final LayoutInflater inflater = LayoutInflater.from(context);

		final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.xptoastlayout, null);
		ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.xpbar);

		boolean xpProgressPref = prefs.getBoolean("xpProgressPref", true);
		if (xpProgressPref) {
			setupXpBarArea(context, profile, layout, progressBar);
		} else {
			progressBar.setVisibility(View.GONE);
		}

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText((totalXp > 0 ? "+" : "") + totalXp + "xp");


		// show the base xp and xp rewards from the effect skills!
		TextView toastbaseXpText = (TextView) layout.findViewById(R.id.toastbasexptext);
		// With no rewards the base equals the total, so the base line is hidden.
		toastbaseXpText.setVisibility(taskRewards.size() == 0 ? View.GONE : View.VISIBLE);
		toastbaseXpText.setText(context.getString(R.string.base) + ": " + baseXp + "xp");


		ViewGroup effectsLayout = (ViewGroup) layout.findViewById(R.id.effectslayout);

		boolean xpExtraPref = prefs.getBoolean("xpExtraPref", true);
		if (xpExtraPref) {
			for (TaskReward taskReward : taskRewards) {
				View xptoastView = inflater.inflate(R.layout.toasticon, null);

				ImageView imageView = ((ImageView) xptoastView.findViewById(R.id.toasticonimage));
				// The icon and its background are scaled to the height declared in the inflated
				// layout params.
				int height = imageView.getLayoutParams().height;
				BitmapDrawable taskrewardDrawable = drawableFetcher.getScaledImageDpi("taskrewardDrawable" + taskReward.getIcon(), taskReward.getIcon(), height);
				imageView.setBackgroundDrawable(drawableFetcher.getScaledImageDpi("background", R.drawable.backgroundblue_small, height));
				imageView.setImageDrawable(taskrewardDrawable);

				TextView toasttext = (TextView) xptoastView.findViewById(R.id.toasticontext);


				toasttext.setText(taskReward.getName());

				TextView toastExtraText = (TextView) xptoastView.findViewById(R.id.toasticonextra);

				// XpReward rows show signed XP and ModificationReward rows show their modification
				// text; other reward types keep the text from the layout.
				if (taskReward instanceof XpReward) {
					XpReward xpReward = (XpReward) taskReward;
					int xp = xpReward.getXp();
					String xpString = xp + "xp";
					if (xp > 0) {
						xpString = "+" + xpString;
					}
					toastExtraText.setText(xpString);
				} else if (taskReward instanceof ModificationReward) {
					ModificationReward modificationReward = (ModificationReward) taskReward;
					toastExtraText.setText(modificationReward.getModification());
				}

				effectsLayout.addView(xptoastView);
			}
		} else {
			effectsLayout.setVisibility(View.GONE);
		}
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					currentToastMessage = new Toast(context);
					currentToastMessage.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					currentToastMessage.setDuration(Toast.LENGTH_SHORT);
					currentToastMessage.setView(layout);
					currentToastMessage.show();
				}
			});
		}
	}

	/**
	 * Fits as many reward slots as possible across the screen width. Example: a 480px screen with
	 * 15px padding and 60px per slot gives 465 / 60 = 7.
	 */
	private int getNumberOfRewardsAbleToShow(Resources resources) {
		int widthPixels = resources.getDisplayMetrics().widthPixels;
		int padding = getPxFromDpi(10, resources);
		int sizeOfEachReward = getPxFromDpi((int) (5 + resources.getDimension(R.dimen.notificationSize)), resources);

		int availablePixels = widthPixels - padding;
		return availablePixels / sizeOfEachReward;
	}

	/**
	 * Converts dp to pixels using the display density and truncates. Example: 10dp at density 1.5
	 * gives 15px.
	 */
	private int getPxFromDpi(int dpi, Resources resources) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, resources.getDisplayMetrics());
	}

	private void setupXpBarArea(Context context, Profile profile, ViewGroup layout, ProgressBar progressBar) {
		int level = profile.getLevel();
		int xp = profile.getXp();

		// Uses the requirement of the next level, matching the threshold in addXpToProfile.
		int requirement = levelStrategy.getXpForLevel(level + 1);


		TextView xpText = (TextView) layout.findViewById(R.id.xpText);

		Drawable progressDrawable = context.getResources().getDrawable(R.drawable.progressbarachievement);
		progressBar.setProgressDrawable(progressDrawable);

		TextView currentLevelText = (TextView) layout.findViewById(R.id.currentLevelText);
		currentLevelText.setText("" + level);
		TextView nextLevelText = (TextView) layout.findViewById(R.id.nextLevelText);
		nextLevelText.setText("" + (level + 1));
		// update progress bar

		xpText.setText(xp + "/" + requirement + "xp");

		// The division is done in integers before widening, so the percent is already truncated.
		// Example: 45 of 120 gives 4500 / 120 = 37; the nested round then only converts the value
		// to int.
		double percent = (xp * 100 / requirement);
		int progress = Math.round(Math.round(percent));

		progressBar.setProgress(progress);
		String barTextString = xp + "/" + requirement;

		// Overwrites the text set above, so the bar finally shows "xp/requirement" without the
		// unit.
		xpText.setText(barTextString);
	}

	/**
	 * The level is submitted to the leaderboard whether or not the levelupPref preference allows
	 * the notification.
	 */
	private void notifyOfNewLevel(Context context, int currentLevel) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean levelupPref = prefs.getBoolean("levelupPref", true);

		Score score = new Score(currentLevel, "Level " + currentLevel);
		Leaderboard leaderboard = new Leaderboard("741587");
		score.submitTo(leaderboard, null);

		if (levelupPref) {

			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);

			int icon = R.drawable.levelup_small;
			CharSequence tickerText = context.getText(R.string.level_up);

			Notification notification = new Notification();

			notification.icon = icon;

			DrawableFetcher drawableFetcher = new DrawableFetcher(context);
			// The level-up image is scaled to a size of 60 and set as a bitmap, because
			// RemoteViews carries the image by value.
			Bitmap scaledImageDpi = drawableFetcher.getScaledImageBitmapDpi("levelup", R.drawable.levelup, 60);
			RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.levelupnotification);
			contentView.setImageViewBitmap(R.id.notification_image, scaledImageDpi);

			CharSequence contentText = context.getText(R.string.level_up_long) + " " + currentLevel;
			contentView.setTextViewText(R.id.notification_name, tickerText);
			contentView.setTextViewText(R.id.notification_description, contentText);


			notification.contentView = contentView;


			Intent notificationIntent = new Intent();
			// Auto-cancel removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			// the action has to be different to not overwrite the previous
			// intent

			notificationIntent.setAction("actionstring" + System.currentTimeMillis());

			// Tapping the notification opens MainScreen.
			notificationIntent.setClass(context, MainScreen.class);


			// Request code and flags are both 0, so only the unique action set above keeps this
			// PendingIntent apart from earlier ones.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			notification.contentIntent = contentIntent;


			// Reusing LEVEL_UP_ID replaces any level-up notification that is still showing.
			mNotificationManager.notify(LEVEL_UP_ID, notification);
		}
	}


}
