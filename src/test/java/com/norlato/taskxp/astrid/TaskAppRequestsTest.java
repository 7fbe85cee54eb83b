/*
 * Feeds the app the task app's broadcasts, sync requests and service starts, and checks the
 * answers and the stored counts. Each test starts with the task app installed through
 * AppTestSupport. send broadcasts an intent, idles the main looper so receivers run, then drains
 * the background worker, so answers and saved XP can be checked right after. Answers are read back
 * with broadcasts, which returns every matching intent sent during the test, so the counts add up
 * across sends.
 */
package com.norlato.taskxp.astrid;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.jalvovex.astrid.api.Addon;
import com.jalvovex.astrid.provider.TaskProvider;
import com.norlato.taskxp.OngoingNotificationHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.services.TaskCompleteService;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.SettingsScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

/**
 * The task app's requests and the other ways a completed task arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskAppRequestsTest {

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
		installTaskApp();
	}

	private static void send(Intent request) throws InterruptedException {
		context().sendBroadcast(request);
		ShadowLooper.idleMainLooper();
		drainWorker();
	}

	@Test
	public void detailRequestAnswersWithTheXpTheTaskWouldEarn() throws Exception {
		long id = addTask("Plan trip", 1, 0, System.currentTimeMillis());
		send(new Intent("com.jalvovex.astrid.REQUEST_DETAILS").putExtra("task", id));
		List<Intent> answers = broadcasts("com.jalvovex.astrid.SEND_DETAILS");
		assertEquals(1, answers.size());
		// Importance 1 is worth 150, as in the table in XpRulesTest.
		assertEquals("150xp", answers.get(0).getStringExtra("response"));
		// The answer carries the task id, so the task app can match it to the request.
		assertEquals(id, answers.get(0).getLongExtra("task", -1));

		// Nothing for a task already counted, nor while astridshowxp is off.
		send(new Intent("com.jalvovex.astrid.TASK_COMPLETED").putExtra("task", id));
		send(new Intent("com.jalvovex.astrid.REQUEST_DETAILS").putExtra("task", id));
		long other = addTask("Other", 0, 0, System.currentTimeMillis());
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("astridshowxp", false).commit();
		send(new Intent("com.jalvovex.astrid.REQUEST_DETAILS").putExtra("task", other));
		// Still one answer: the counted task and the task asked about with astridshowxp off both
		// got none.
		assertEquals(1, broadcasts("com.jalvovex.astrid.SEND_DETAILS").size());
	}

	@Test
	public void addonRequestAnswersWithTheAddon() throws Exception {
		send(new Intent("com.jalvovex.astrid.REQUEST_ADDONS"));
		List<Intent> answers = broadcasts("com.jalvovex.astrid.SEND_ADDONS");
		assertEquals(1, answers.size());
		Addon addon = answers.get(0).getParcelableExtra("addon");
		assertEquals("Task XP", addon.name);
		assertEquals("Norlato", addon.author);
		// Only the description being non-empty is checked, not its text.
		assertFalse(addon.description.isEmpty());
	}

	@Test
	public void manualSyncCountsEveryCompletedTaskOnce() throws Exception {
		long now = System.currentTimeMillis();
		addTask("Done one", 2, 0, now);
		addTask("Done two", 3, 0, now);
		addTask("Still open", 0, 0, 0);
		SettingsScreen settings = Robolectric.buildActivity(SettingsScreen.class).setup().get();
		Preference sync = settings.findPreference("astridsynch");
		assertTrue(sync.isEnabled());
		sync.getOnPreferenceClickListener().onPreferenceClick(sync);
		drainWorker();
		// The task with completed 0 is still open and is skipped.
		assertEquals(2, DatabaseHelper.getNumberOfCompletedTasks(context()));
		// Importances 2 and 3 are worth 50 and 25, so 75.
		assertEquals(75, DatabaseHelper.loadProfile(context()).getXp());
		// A manual sync leaves no notification behind.
		assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());

		sync.getOnPreferenceClickListener().onPreferenceClick(sync);
		drainWorker();
		// A second sync of the same tasks adds none, since each task is counted once.
		assertEquals(2, DatabaseHelper.getNumberOfCompletedTasks(context()));

		// A sync's progress bar redraws at each tenth of its total, such as 60 of 100.
		OngoingNotificationHelper progress = new OngoingNotificationHelper(context(), 77);
		progress.setProgress(60);
		TextView barText = (TextView) shadowOf(notificationManager()).getNotification(77).contentView
				.apply(context(), null).findViewById(R.id.notification_barText);
		// The bar text reads progress over a total of 100.
		assertEquals("60/100", barText.getText().toString());
	}

	@Test
	public void manualSyncThatTheTaskAppRefusesOnlyLogs() throws Exception {
		addTask("Done", 2, 0, System.currentTimeMillis());
		// Denying the provider's read permission makes the task app refuse the sync's query.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(TaskProvider.READ_PERMISSION);
		new AstridManualSyncher(context()).synchronize();
		assertEquals(0, DatabaseHelper.getNumberOfCompletedTasks(context()));
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TaskXP")) {
			// Every line under the tag is scanned, so the message may be anywhere in the log.
			logged |= item.msg.equals("Permission denied for Astrid");
		}
		assertTrue(logged);
	}

	@Test
	public void taskCompleteServiceCompletesTheTaskOfItsIntent() {
		Task task = new Task("From service", new Date(), 120);
		task.setDueDate(new Date());
		task.setPriority(1);
		task.setUid("service1");
		Intent intent = TaskCompleteService.getTaskCompleteIntent(context(), task);
		// create then startCommand delivers the intent, and the task is saved with its 120 XP.
		Robolectric.buildService(TaskCompleteService.class, intent).create().startCommand(0, 1);
		assertTrue(DatabaseHelper.hasSeenTask(context(), task));
		assertEquals(120, DatabaseHelper.loadProfile(context()).getXp());
		// Restarted by the system after a kill, the sticky service gets no intent.
		Robolectric.buildService(TaskCompleteService.class).create().get().onStartCommand(null, 0, 2);
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));
	}

	@Test
	public void spendingOrResettingSkillsAsksTheTaskAppToRefresh() {
		// Level 1 gives one attribute point; the reset then sends one refresh broadcast.
		setProfile(1, 0, 0, 0);
		SkillContainer.resetSkills(context());
		assertEquals(1, broadcasts("com.jalvovex.astrid.FLUSH_DETAILS").size());
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("astridintegrate", false).commit();
		SkillContainer.resetSkills(context());
		// With astridintegrate off, the second reset sends nothing, so the count stays at 1.
		assertEquals(1, broadcasts("com.jalvovex.astrid.FLUSH_DETAILS").size());
	}
}
