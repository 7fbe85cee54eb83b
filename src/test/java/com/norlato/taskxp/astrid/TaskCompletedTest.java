/*
 * Drives the whole completion pipeline. complete sends the task app's completion broadcast for a
 * task id, runs the main looper, then drains the worker, so every assertion after a call sees the
 * finished reward. The single test builds on itself: each step relies on the XP, completed count
 * and achievements left by the steps before it, so the order of its steps can't change. The
 * handler installed before the class records whatever reaches the process-level crash handler.
 * That lets the test check that a crash seen by the app is still passed on.
 */
package com.norlato.taskxp.astrid;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.achievements.AppslayerAchievement;
import com.norlato.taskxp.achievements.BinaryAchievement;
import com.norlato.taskxp.achievements.KnockoutAchievement;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.achievements.AchievementDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A task completed in the task app, from its broadcast through the whole reward pipeline. It runs
 * with TaskXpApplication.isTesting off, so notifications and the XP toast are shown, alone in its
 * class so that no cached value of another test reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCompletedTest {

	/**
	 * Filled by the default handler set in recordCrashes. It is static because that handler
	 * outlives any test instance and is read after the app has put its own handler in front of it.
	 */
	private static final List<Throwable> crashes = new ArrayList<Throwable>();

	/** The process's own crash handler, there before the app starts. */
	@BeforeClass
	public static void recordCrashes() {
		// Installed before the application starts, so this is already the default when the app
		// later sets its own handler.
		Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
	}

	/**
	 * Idling the main looper delivers the broadcast to its receiver, and drainWorker then waits
	 * for the background work. The calls run in this order because the work can only be queued
	 * once the receiver has run.
	 */
	private static void complete(long id) throws InterruptedException {
		context().sendBroadcast(new Intent("com.jalvovex.astrid.TASK_COMPLETED").putExtra("task", id));
		ShadowLooper.idleMainLooper();
		drainWorker();
	}

	@Test
	public void completedTaskEarnsXpLevelsAchievementsAndNotifications() throws Exception {
		// Turned off for this test so the notifications and the toast are really produced. The
		// other test classes set it back to true in their setUp.
		TaskXpApplication.isTesting = false;
		installTaskApp();
		long now = System.currentTimeMillis();
		// The first task has importance 0 and no due time. The second has importance 3 and was due
		// a minute ago, which makes it overdue.
		long first = addTask("Write report", 0, 0, now);
		long second = addTask("Water plants", 3, now - 60000, now);

		complete(first);
		Profile profile = DatabaseHelper.loadProfile(context());
		// Importance 0 gives 250 XP, short of the 258 that level 1 needs.
		assertEquals(0, profile.getLevel());
		assertEquals(250, profile.getXp());
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));
		assertTrue(KnockoutAchievement.getInstance().isDone(context()));
		NotificationManager notifications = notificationManager();
		// The achievement's notification is posted under the achievement's own id, so this lookup
		// checks both that it was shown and under which id.
		Notification knockout = shadowOf(notifications).getNotification(KnockoutAchievement.getInstance().getId());
		assertNotNull(knockout);
		Intent details = shadowOf(knockout.contentIntent).getSavedIntent();
		assertEquals(AchievementDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(16, details.getIntExtra("achievementid", -1));
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("+250xp", ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
		// The game network log keeps every submitted score: XP and the completed-task count go to
		// separate leaderboards.
		assertTrue(gameNetworkLog().contains("score 250xp to leaderboard 741677"));
		assertTrue(gameNetworkLog().contains("score 1 Tasks to leaderboard 741667"));
		// A later crash marks Appslayer, then still reaches the process's own handler.
		Throwable crash = new IllegalStateException("crash");
		// Calling the current default handler, which the app installed over the one from
		// recordCrashes, exercises the handler chain without killing the test thread.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertTrue(AppslayerAchievement.getInstance().done.getValue(context()));
		assertEquals(1, crashes.size());
		assertSame(crash, crashes.get(0));

		// A second delivery changes nothing.
		complete(first);
		// Still 1, because the same task id is counted only once.
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));

		// Overdue: a third of 25 XP.
		complete(second);
		profile = DatabaseHelper.loadProfile(context());
		assertEquals(0, profile.getLevel());
		// A third of 25 is 8 by integer division, so the total is 250 + 8 = 258. Reaching exactly
		// 258 still leaves level 0; the level only moves on the next completion, as the following
		// step shows.
		assertEquals(258, profile.getXp());
		assertTrue(BinaryAchievement.getInstance().isDone(context()));
		assertNotNull(shadowOf(notifications).getNotification(BinaryAchievement.getInstance().getId()));

		long third = addTask("Call bank", 0, 0, now);
		complete(third);
		profile = DatabaseHelper.loadProfile(context());
		assertEquals(1, profile.getLevel());
		// 258 + 250 gives 508, and the level-up takes off the 258 that level 1 costs, leaving 250.
		assertEquals(258 + 250 - 258, profile.getXp());
		assertNotNull(shadowOf(notifications).getNotification(42));
		assertTrue(gameNetworkLog().contains("score Level 1 to leaderboard 741587"));

		// With the integration preference off the receiver ignores the completion, so the count
		// stays at the 3 reached above.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("astridintegrate", false).commit();
		complete(addTask("Ignored", 0, 0, now));
		assertEquals(3, DatabaseHelper.getNumberOfCompletedTasks(context()));
	}
}
