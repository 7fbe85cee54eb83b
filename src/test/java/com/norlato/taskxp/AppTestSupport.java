/*
 * Helpers that the Robolectric tests share. They give the application context and stored profile,
 * open the activity another one started, click list rows and action bar buttons, and read
 * notifications, broadcasts and game network log lines. They also fake an installed task app with
 * its provider, launcher and permission, and insert tasks into it. drainWorker waits until the
 * background worker, its looper thread and the main looper have run what was queued.
 */
package com.norlato.taskxp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.RuntimeEnvironment;

import com.jalvovex.astrid.data.TaskApiDao;
import com.jalvovex.astrid.provider.TaskProvider;
import com.markupartist.android.widget.ActionBar;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.worker.QueuedBackgroundWorker;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Shared steps of the tests: the app's context, the stored profile, starting the activity that
 * another one asked for, and the stand-in game network's log.
 */
public class AppTestSupport {

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * XP is left as stored; only the level and the three attributes are overwritten before saving.
	 */
	public static void setProfile(int level, int will, int strength, int speed) {
		Profile profile = DatabaseHelper.loadProfile(context());
		profile.setLevel(level);
		profile.setWill(will);
		profile.setStrength(strength);
		profile.setSpeed(speed);
		DatabaseHelper.save(profile, context());
	}

	/** Starts, through the manifest, the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// This consumes the recorded intent, so a second call looks at the one started after it.
		// It returns null when no activity was started, and the next line then throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume, and the idle lets posted work
		// finish before the test looks at it.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	public static void clickItem(AdapterView<?> list, int position) {
		// Idling first lets the list lay out its rows, so the child view exists.
		ShadowLooper.idleMainLooper();
		// getChildAt counts only visible rows, so the position is shifted by the first visible
		// one. Example: position 12 with row 10 at the top is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
	}

	/** Taps the action bar button with the given drawable's name on it. */
	public static boolean tapAction(View root, String name) {
		ActionBar bar = (ActionBar) root.findViewById(R.id.actionbar);
		ArrayList<View> found = new ArrayList<View>();
		// Matching is case-insensitive and by containment, so the first match is tapped. The
		// method returns false when nothing matches or when the view has no click listener.
		bar.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty() && found.get(0).performClick();
	}

	/** Whether a view under root shows exactly this text. */
	public static boolean hasText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText also matches partial, case-insensitive text, so the loop keeps only
		// views whose text is exactly equal.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof android.widget.TextView
					&& text.equals(((android.widget.TextView) view).getText().toString())) {
				return true;
			}
		}
		return false;
	}

	public static NotificationManager notificationManager() {
		return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The broadcasts with this action that the app has sent. */
	public static List<Intent> broadcasts(String action) {
		List<Intent> found = new ArrayList<Intent>();
		// Holds every broadcast the application sent since the test began, so counts grow across
		// calls within one test.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				found.add(intent);
			}
		}
		return found;
	}

	/** What the OpenFeint stand-in logged. */
	public static List<String> gameNetworkLog() {
		List<String> messages = new ArrayList<String>();
		// Only entries under this tag are read, in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OpenFeint")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Registers the task app's provider stand-in, as if the task app were installed. */
	public static void installTaskApp() {
		// Binds the task app's provider to its authority, so that content resolver calls on
		// TaskApiDao.CONTENT_URI reach it.
		Robolectric.setupContentProvider(TaskProvider.class, TaskApiDao.AUTHORITY);
		installLauncher("com.timsu.astrid");
		// The manifest asks for the task app's READ permission; installing grants it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(TaskProvider.READ_PERMISSION);
	}

	/** Adds a task to the task app; dates in milliseconds, 0 for none. Returns its id. */
	public static long addTask(String title, int importance, long dueDate, long completed) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("importance", importance);
		values.put("dueDate", dueDate);
		values.put("completed", completed);
		// The insert returns the new row's URI, and parseId takes the id from its last segment.
		return ContentUris.parseId(context().getContentResolver().insert(TaskApiDao.CONTENT_URI, values));
	}

	/** Waits until the background worker and its looper thread have done what was queued. */
	public static void drainWorker() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		QueuedBackgroundWorker.getInstance().addWork(new Runnable() {
			@Override
			public void run() {
				done.countDown();
			}
		}, Integer.MAX_VALUE);
		// The result of the wait is not checked; after 20 seconds the steps below run regardless.
		done.await(20, TimeUnit.SECONDS);
		// Work on the worker can post to the looper thread, and that can post to the main thread,
		// so the loopers are idled in this order.
		shadowOf(QueuedBackgroundWorker.getInstance().getLooperThread().getHandler().getLooper()).idle();
		ShadowLooper.idleMainLooper();
	}

	/** Makes a launcher activity of the given package visible to the package manager. */
	public static void installLauncher(String packageName) {
		// The activity's class name is the package name plus ".Main".
		ComponentName component = new ComponentName(packageName, packageName + ".Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(component, filter);
	}
}
