/*
 * The Application class; unless isTesting is set, it starts OpenFeint when the process starts.
 * setupOpenFeint opens the database once and initializes OpenFeint with the configured keys. While
 * a stored flag is false, it sends the progress of every OpenFeint-enabled achievement through
 * AchievementChangedReceiver and then sets the flag. It then installs a notification delegate that
 * blocks OpenFeint notifications until that flag is set. After that it lets through only progress
 * notifications for locked achievements, at most one per two minutes. It also holds a shared
 * Random seeded from the clock.
 */
package com.norlato.taskxp;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.internal.notifications.AchievementNotification;
import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.achievements.IsFeintEnabled;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.DatabaseOpenHelper;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TaskXpApplication extends Application {
	/**
	 * When true, skips OpenFeint setup here and the completion notification in
	 * AchievementChangedReceiver.
	 */
	public static boolean isTesting = false;
	public static Random random = new Random(System.currentTimeMillis());

	/**
	 * OpenFeint implementation
	 */
	static final String openFeintGameID = "YOUR_OPENFEINT_GAME_ID";
	static final String openFeintGameKey = "YOUR_OPENFEINT_GAME_KEY";
	static final String openFeintGameSecret = "YOUR_OPENFEINT_GAME_SECRET";
	static final String openFeintGameName = "Task XP";

	private Date lastProgressNotification = null;
	/**
	 * Two minutes in milliseconds: 2 · 60 · 1000 = 120000.
	 */
	private int minTimeLimit = 2 * 60 * 1000;

	/**
	 * Stored flag that gates the one-time progress push below and the notification delegate.
	 */
	private BooleanInfoAccess hasUpdatedAchievements = new BooleanInfoAccess(
			-1, "hasUpdateAchievements", new AchievementDbInfoAcess());

	public static Random getRandom() {
		return random;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (!isTesting) {
			setupOpenFeint(this);
		}
	}

	private void setupOpenFeint(final Context context) {
		// Open and close the database once before OpenFeint starts.
		DatabaseOpenHelper helper = DatabaseOpenHelper.getInstance(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.close();

		Map<String, Object> options = new HashMap<String, Object>();
		options.put(
				"SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");
		OpenFeintSettings settings = new OpenFeintSettings(openFeintGameName,
				openFeintGameKey, openFeintGameSecret, openFeintGameID, options);

		OpenFeint.initialize(context, settings, new OpenFeintDelegate() {});

		if (!hasUpdatedAchievements.getValue(context)) {
			ArrayList<Achievement> achievements = AchievementContainer
					.getAchievements();
			AchievementChangedReceiver receiver = AchievementChangedReceiver
					.getInstance();
			for (Achievement achievement : achievements) {
				if (achievement instanceof IsFeintEnabled) {
					float done = receiver.getPercentageDone(context,
							achievement);
					receiver.notifyOpenfient((IsFeintEnabled) achievement, done);
				}
			}
			// The flag is set only after the loop, so a failure partway leaves it false and the
			// push runs again on the next start.
			hasUpdatedAchievements.setValue(true, context);
		}

		Notification.setDelegate(new Notification.Delegate() {

			@Override
			public boolean canShowNotification(Notification notification) {
				// Until the push is recorded, every OpenFeint notification is suppressed.
				if (!hasUpdatedAchievements.getValue(context)) {
					return false;
				} else if (notification instanceof AchievementNotification) {
					AchievementNotification feintNotification = (AchievementNotification) notification;
					com.openfeint.api.resource.Achievement achievement = (com.openfeint.api.resource.Achievement) feintNotification
							.getUserData().get("achievement");
					// Progress notifications are shown at most once per minTimeLimit.
					if (!achievement.isUnlocked) {
						if (lastProgressNotification == null) {
							lastProgressNotification = new Date();
							return true;
						}
						// If the last one was shown at time t ms, the next is allowed only once
						// now is after t + 120000; the first progress notification after start
						// always passes.
						Date newDate = new Date(lastProgressNotification.getTime() + minTimeLimit);
						if (newDate.before(new Date())) {
							lastProgressNotification = new Date();
							return true;
						}
					}
				}
				
				// Unlocked achievements, other notification types and progress within the time
				// limit all end here.
				return false;
			}
		});
	}

}
