/*
 * Reports achievement progress. handleChangedAchievement works out how far an achievement has got,
 * sends that progress to OpenFeint for achievements that implement IsFeintEnabled, and posts a
 * status-bar notification once it reaches 100 outside testing. One lazily created instance is
 * shared, and its two OpenFeint callbacks do nothing when they succeed. Each
 * handleChangedAchievement call also installs a process-wide uncaught-exception handler. That
 * handler marks the Appslayer achievement done, then passes on to the handler captured when the
 * instance was built.
 */
package com.norlato.taskxp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.openfeint.api.resource.Achievement;
import com.norlato.taskxp.achievements.AppslayerAchievement;
import com.norlato.taskxp.achievements.IsFeintEnabled;
import com.norlato.taskxp.drawablescaler.DrawableFetcher;
import com.norlato.taskxp.view.achievements.AchievementDetailsActivity;
import com.norlato.taskxp.view.achievements.AchievementDetailsFragment;

public class AchievementChangedReceiver {

	/**
	 * Passed to every OpenFeint unlock call; its result is ignored.
	 */
	public Achievement.UnlockCB feintUnlockCallback = new Achievement.UnlockCB() {

		@Override
		public void onSuccess(boolean newUnlock) {
		}

	};

	/**
	 * Passed to every OpenFeint progression update; its result is ignored.
	 */
	public Achievement.UpdateProgressionCB progressionCB = new Achievement.UpdateProgressionCB() {

		@Override
		public void onSuccess(boolean cbSuccess) {
		}
	};

	private static AchievementChangedReceiver instance;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static AchievementChangedReceiver getInstance() {
		if (instance == null) {
			instance = new AchievementChangedReceiver();
		}
		return instance;
	}

	private AchievementChangedReceiver() {
	}

	/**
	 * The process's handler from before the first call, which ends the process.
	 */
	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	public void handleChangedAchievement(final Context context,
			final com.norlato.taskxp.achievements.Achievement achievement) {
		// This replaces the process-wide default handler on every call. Any later uncaught
		// exception on any thread first marks the Appslayer achievement done, then goes on to the
		// process's own handler.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				AppslayerAchievement.getInstance().done.setValue(true, context);
				if (defaultHandler != null) {
					defaultHandler.uncaughtException(thread, ex);
				}
			}

		});

		// getPercentageDone also sends progress to OpenFeint, so that happens even while testing;
		// only the notification is skipped.
		float percentage = getPercentageDone(context, achievement);
		if (percentage >= 100 && !TaskXpApplication.isTesting) {
			notifyOfAchievementCompleted(context, achievement);

		}
	}

	/**
	 * Returns current / total as a percent, so 3 of 12 gives 25.0. A total of 0 gives Infinity or
	 * NaN through float division instead of throwing.
	 */
	public float getPercentageDone(Context context, com.norlato.taskxp.achievements.Achievement achievement) {
		int current = achievement.getCurrent(context);
		int total = achievement.getTotal(context);
		float percentage = (current * 100.0f) / total;
		if (achievement instanceof IsFeintEnabled) {
			notifyOpenfient((IsFeintEnabled) achievement, percentage);
		}
		return percentage;
	}

	/**
	 * At 100 or more the OpenFeint achievement is unlocked; below that the percent is rounded to
	 * the nearest int, so 66.7 is sent as 67.
	 */
	public void notifyOpenfient(IsFeintEnabled achievement, float percentage) {
		String feintId = achievement.getAchievementFeintId();

		Achievement feintAchievement = new Achievement(feintId);
		if (percentage >= 100) {
			feintAchievement.unlock(feintUnlockCallback);
		} else {
			feintAchievement.updateProgression(Math.round(percentage),
					progressionCB);
		}
	}

	/**
	 * Shows nothing when the achievementPref preference is false; the preference counts as true
	 * when unset.
	 */
	public void notifyOfAchievementCompleted(Context context,
			com.norlato.taskxp.achievements.Achievement achievement) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		boolean showNotifications = preferences.getBoolean("achievementPref",
				true);

		if (showNotifications) {
			// The achievement id doubles as the notification id, so a second notification for the
			// same achievement replaces the first.
			int id = achievement.getId();
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(ns);
			String tickerText = context.getString(achievement.getName());
			Notification notification = new Notification();

			notification.icon = R.drawable.achievement_small;

			DrawableFetcher fetcher = new DrawableFetcher(context);
			// Fetches the achievement icon scaled with size 60, under a name built from "a" and
			// the id.
			Bitmap bitmap = fetcher.getScaledImageBitmapDpi("a"
					+ achievement.getId(), achievement.getIconId(), 60);

			RemoteViews contentView = new RemoteViews(
					context.getPackageName(), R.layout.achievementnotification);
			contentView.setImageViewBitmap(R.id.notification_image, bitmap);

			CharSequence notificationDescription = context
					.getText(achievement.getDescription());
			contentView.setTextViewText(R.id.notification_name, tickerText);
			contentView.setTextViewText(R.id.notification_description,
					notificationDescription);

			notification.contentView = contentView;

			// Forward to achievement details.
			Intent notificationIntent = new Intent();
			// A time-based action keeps intents from different calls unequal, so they don't share
			// one PendingIntent even though every request code is 0. This keeps
			// FLAG_UPDATE_CURRENT from overwriting an earlier notification's id extra.
			notificationIntent.setAction("actionstring"
					+ System.currentTimeMillis());
			notificationIntent.setClass(context,
					AchievementDetailsActivity.class);
			notificationIntent.putExtra(AchievementDetailsFragment.ACHIEVEMENT_ID_EXTRA_NAME, id);

			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification.contentIntent = contentIntent;
			// FLAG_AUTO_CANCEL removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			mNotificationManager.notify(id, notification);
		}
	}

}
