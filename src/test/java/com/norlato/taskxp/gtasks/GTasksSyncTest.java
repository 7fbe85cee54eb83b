/*
 * Exercises sync with the Google Tasks app through a Robolectric content provider. installGTasks
 * registers the provider, adds a launcher entry and grants the read permission, and addGTask
 * inserts rows into the provider. The settings screen's preferences drive sync now, the interval
 * alarm and the on/off switches. Each sync is started by a click or an alarm and finished by
 * drainWorker before the assertions run. Alarms are found through the shadow AlarmManager by the
 * alarmid extra of their pending intents: 0 for the sync alarm and 1 for the power timer.
 */
package com.norlato.taskxp.gtasks;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.alarms.AlarmScheduler;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.SettingsScreen;
import com.norlato.taskxp.view.powers.PowersDetailsFragmentActivity;

import org.dayup.gtask.data.TasksProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

/**
 * The Google Tasks app's sync, its repeating alarm, boot, and the power timers.
 */
@RunWith(RobolectricTestRunner.class)
public class GTasksSyncTest {

	/**
	 * One minute in milliseconds, the unit behind interval preference values such as "60" and
	 * "720".
	 */
	private static final long MINUTE = 60 * 1000;

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	private static void installGTasks() {
		// Together, the provider, a launcher entry for the package and the read permission make
		// the app look installed. The disabled-settings test runs with none of them.
		Robolectric.setupContentProvider(TasksProvider.class, TasksProvider.AUTHORITY);
		installLauncher("org.dayup.gtask");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(TasksProvider.READ_PERMISSION);
	}

	/**
	 * Overload for tasks with no due time. A due value of 0 is treated like none, earning full XP.
	 */
	private static void addGTask(String title, int list, boolean completed, int indent) {
		addGTask(title, list, completed, indent, 0);
	}

	private static void addGTask(String title, int list, boolean completed, int indent, long due) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("list_id", list);
		// The completed flag is stored as the text of the boolean, "true" or "false".
		values.put("completed", String.valueOf(completed));
		values.put("indent", indent);
		values.put("due", due);
		context().getContentResolver().insert(TasksProvider.CONTENT_URI, values);
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Returns the first scheduled alarm whose intent carries alarmid 0, or null if none does. The
	 * tests use the null result to check that the alarm was removed.
	 */
	private static ShadowAlarmManager.ScheduledAlarm syncAlarm() {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarmid", -1) == 0) {
				return alarm;
			}
		}
		return null;
	}

	/**
	 * Sends the pending intent the way the alarm manager would. It then runs the receiver on the
	 * main looper and waits for the sync work the receiver starts.
	 */
	private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
		drainWorker();
	}

	/**
	 * The tests call this listener directly with a new value, which is the call the preference
	 * makes before saving that value.
	 */
	private static Preference.OnPreferenceChangeListener onChange(SettingsScreen settings, String key) {
		return settings.findPreference(key).getOnPreferenceChangeListener();
	}

	@Test
	public void syncNowCountsEachCompletedTaskOnce() throws Exception {
		installGTasks();
		// Indents 0, 1 and 2 earn 150, 50 and 25. The list id varies while the indent alone sets
		// the XP, and the unfinished task is neither counted nor rewarded.
		addGTask("Top", 1, true, 0);
		addGTask("Sub", 2, true, 1);
		addGTask("Subsub", 1, true, 2);
		addGTask("Open", 1, false, 0);
		SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
		Preference syncNow = settings.findPreference("synchgtasknow");
		assertTrue(syncNow.isEnabled());
		syncNow.getOnPreferenceClickListener().onPreferenceClick(syncNow);
		drainWorker();
		assertEquals(3, DatabaseHelper.getNumberOfCompletedTasks(context()));
		assertEquals(150 + 50 + 25, DatabaseHelper.loadProfile(context()).getXp());
		// hasSeenTask must report Sub, whose uid is gtask2, as seen after the sync. The second
		// sync below then leaves the count at 3.
		Task sub = new Task("Sub", null, 0);
		sub.setUid("gtask2");
		assertTrue(DatabaseHelper.hasSeenTask(context(), sub));
		assertTrue("the progress notification is gone", shadowOf(notificationManager()).getAllNotifications().isEmpty());

		syncNow.getOnPreferenceClickListener().onPreferenceClick(syncNow);
		drainWorker();
		assertEquals(3, DatabaseHelper.getNumberOfCompletedTasks(context()));

		// An overdue task keeps a third of its XP, and its Task carries the provider's due date.
		long yesterday = System.currentTimeMillis() - 24 * 60 * MINUTE;
		addGTask("Pay rent", 1, true, 0, yesterday);
		// getCompletedTasks lists the four completed rows, with Pay rent at index 3, and its Date
		// holds the provider's due time.
		assertEquals(new Date(yesterday), TaskSynchronizer.getInstance().getCompletedTasks(context()).get(3).getDueDate());
		syncNow.getOnPreferenceClickListener().onPreferenceClick(syncNow);
		drainWorker();
		assertEquals(1, DatabaseHelper.loadProfile(context()).getLevel());
		// An overdue task at indent 0 earns 150 / 3 = 50. 225 + 50 = 275 passes 258, so the
		// profile reaches level 1 with 17 left.
		assertEquals(225 + 50 - 258, DatabaseHelper.loadProfile(context()).getXp());

		// Without indentation every task is worth indent 1.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("indentationGtasks", false).commit();
		// With indentation off, this top-level task earns 50 instead of 150, taking XP from 17 to
		// 67.
		addGTask("Another top", 1, true, 0);
		syncNow.getOnPreferenceClickListener().onPreferenceClick(syncNow);
		drainWorker();
		assertEquals(1, DatabaseHelper.loadProfile(context()).getLevel());
		assertEquals(225 + 50 + 50 - 258, DatabaseHelper.loadProfile(context()).getXp());
	}

	@Test
	public void withoutTheGTasksAppItsSettingsStayDisabled() {
		// No provider, launcher entry or permission is set up here, which is the case under test.
		SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
		for (String key : new String[] { "integrateGTasksPref", "autoSyncGTasksPref", "gtaskIntervalPref",
				"indentationGtasks", "synchgtasknow" }) {
			assertFalse(key, settings.findPreference(key).isEnabled());
		}
	}

	@Test
	public void periodicSyncFollowsTheIntervalAndTheSwitches() throws Exception {
		installGTasks();
		addGTask("Done", 1, true, 0);
		SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
		long before = System.currentTimeMillis();
		// Changing the interval reschedules the sync alarm. The value "60" is in minutes and comes
		// back as a 60-minute repeat.
		onChange(settings, "gtaskIntervalPref").onPreferenceChange(settings.findPreference("gtaskIntervalPref"), "60");
		ShadowAlarmManager.ScheduledAlarm alarm = syncAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(60 * MINUTE, alarm.interval);
		// The first trigger is one interval after the change, bounded by the clock read before the
		// change and after it.
		assertTrue(alarm.triggerAtTime >= before + 60 * MINUTE && alarm.triggerAtTime <= System.currentTimeMillis() + 60 * MINUTE);
		onChange(settings, "gtaskIntervalPref").onPreferenceChange(settings.findPreference("gtaskIntervalPref"), "30");
		// Rescheduling replaces the existing alarm rather than adding a second one.
		assertEquals("the alarm is replaced", 1, alarms().getScheduledAlarms().size());
		assertEquals(30 * MINUTE, syncAlarm().interval);

		((ListPreference) settings.findPreference("gtaskIntervalPref")).setValue("720");
		// Switching integration on reschedules with the interval just stored, 720 minutes.
		onChange(settings, "integrateGTasksPref").onPreferenceChange(settings.findPreference("integrateGTasksPref"), true);
		assertEquals(720 * MINUTE, syncAlarm().interval);

		// Firing the alarm runs a sync, which counts the one completed task.
		fire(syncAlarm());
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));

		// With auto sync off, the firing alarm syncs nothing, so Later isn't counted, and the
		// alarm is cancelled.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("autoSyncGTasksPref", false).commit();
		addGTask("Later", 1, true, 0);
		fire(syncAlarm());
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));
		assertNull("auto sync off removes the alarm", syncAlarm());
	}

	@Test
	public void bootSchedulesTheStoredIntervalWhileSyncIsOn() {
		// With default preferences and nothing installed, boot schedules the sync every 180
		// minutes.
		context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertEquals(180 * MINUTE, syncAlarm().interval);

		// The alarm is removed first, so the one already scheduled can't hide what the second boot
		// does.
		AlarmScheduler.removeAlarm(context(), TaskSynchronizer.getInstance());
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("integrateGTasksPref", false).commit();
		context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		ShadowLooper.idleMainLooper();
		assertNull(syncAlarm());
	}

	@Test
	public void powerTimerEndsThePower() throws Exception {
		// The profile must let power 0, whose details screen opens here, be activated.
		setProfile(5, 1, 2, 0);
		Intent intent = new Intent(context(), PowersDetailsFragmentActivity.class).putExtra("powersIDextra", 0);
		ActivityController<PowersDetailsFragmentActivity> controller = Robolectric.buildActivity(PowersDetailsFragmentActivity.class, intent).setup();
		PowersDetailsFragmentActivity details = controller.get();
		// Activation must succeed, or the timer alarm checked below would not exist.
		assertTrue(tapAction(details.getWindow().getDecorView(), "activate"));
		// The countdown's first tick reaches the screen, and leaving the screen stops it.
		TextView remaining = details.findViewById(R.id.power_time_remaining_textview);
		// Polls up to 200 times, 10 ms apart, which is about two seconds. The countdown's first
		// text arrives on its own schedule, so the loop really sleeps between idles of the main
		// looper.
		for (int i = 0; i < 200 && remaining.getText().length() == 0; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// Tearing the screen down while the power is active must leave exactly one alarm, the
		// power timer.
		controller.pause().stop().destroy();
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		PendingIntent timer = scheduled.get(0).operation;
		// alarmid 1 tells the power timer apart from the sync alarm, which uses 0.
		assertEquals(1, shadowOf(timer).getSavedIntent().getIntExtra("alarmid", -1));

		// Sending the timer as the alarm would ends the power. A fresh details screen then hides
		// the countdown and shows the unlock section again.
		timer.send();
		ShadowLooper.idleMainLooper();
		assertFalse(OneUpPower.getInstance().isActive(context()));
		View shown = Robolectric.buildActivity(PowersDetailsFragmentActivity.class, intent).setup().get()
				.getWindow().getDecorView();
		assertEquals(View.GONE, shown.findViewById(R.id.timeRemainingLayout).getVisibility());
		assertEquals(View.VISIBLE, shown.findViewById(R.id.unlockLayout).getVisibility());
	}
}
