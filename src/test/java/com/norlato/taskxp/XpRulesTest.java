/*
 * Checks XPHandler's level arithmetic and the XP the task app's tasks earn, with
 * TaskXpApplication.isTesting set before each test. addXp hands XP and any rewards to XPHandler
 * and then reloads the stored profile, so each assertion sees what was saved. The first two tests
 * cover levelling, the leaderboard score, reward sums, the clamp at zero and the level-up
 * notification setting. The third converts rows inserted through AppTestSupport into Tasks and
 * checks their XP, priority, uid and dates.
 */
package com.norlato.taskxp;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.norlato.taskxp.astrid.AstridTaskCompleteReceiver;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.storage.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Levels in XPHandler, and the XP that the task app's tasks are worth.
 */
@RunWith(RobolectricTestRunner.class)
public class XpRulesTest {

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	private static Profile addXp(int xp, TaskReward... rewards) {
		ArrayList<TaskReward> list = new ArrayList<TaskReward>();
		for (TaskReward reward : rewards) {
			list.add(reward);
		}
		XPHandler.getInstance().addXP(context(), xp, list);
		return DatabaseHelper.loadProfile(context());
	}

	@Test
	public void xpLevelsUpAgainstTheNextLevelsRequirement() {
		// Exactly 258 keeps level 0: XP must exceed the requirement before a level is gained.
		Profile profile = addXp(258);
		assertEquals("the exact requirement is not enough", 0, profile.getLevel());
		assertEquals(258, profile.getXp());
		assertNull(shadowOf(notificationManager()).getNotification(42));

		// 258 + 299 = 557; level 1 uses 258 and leaves 299, which is more than level 2's 298, so
		// level 2 with 1 XP left over.
		profile = addXp(298 + 1);
		assertEquals("258 for level 1, then 298 for level 2", 2, profile.getLevel());
		assertEquals(1, profile.getXp());
		// Notification id 42 is the level-up notification that the first call did not post.
		assertNotNull(shadowOf(notificationManager()).getNotification(42));
		assertTrue(gameNetworkLog().contains("score Level 2 to leaderboard 741587"));

		// Rewards count; a negative total clamps the XP at 0 and keeps the level.
		profile = addXp(10, new XpRewardImpl("bonus", R.drawable.efficiency, 5));
		assertEquals(16, profile.getXp());
		// 16 + 10 - 100 = -74, stored as 0, and the level does not drop.
		profile = addXp(10, new XpRewardImpl("sprint", R.drawable.sprint, -100));
		assertEquals(0, profile.getXp());
		assertEquals(2, profile.getLevel());
	}

	@Test
	public void levelUpNotificationFollowsItsSetting() {
		PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("levelupPref", false).commit();
		// 300 passes the 258 requirement, so the level rises while the setting suppresses
		// notification 42.
		assertEquals(1, addXp(300).getLevel());
		assertNull(shadowOf(notificationManager()).getNotification(42));
	}

	@Test
	public void taskAppTasksAreWorthTheirImportance() {
		installTaskApp();
		long now = System.currentTimeMillis();
		// Indexed by importance: 0 is worth most and 4 earns nothing.
		int[] expected = { 250, 150, 50, 25, 0 };
		for (int importance = 0; importance < expected.length; importance++) {
			long id = addTask("Task " + importance, importance, 0, now);
			Task task = AstridTaskCompleteReceiver.getConvertAstridTask(AstridTaskCompleteReceiver.getTask(context(), id));
			assertEquals(expected[importance], task.getXp());
			assertEquals(importance, task.getPriority().intValue());
			assertEquals("astrid" + id, task.getUid());
			assertNull(task.getDueDate());
			assertEquals(now, task.getCompleteDate().getTime());
		}
		long overdue = addTask("Late", 0, now - 1000, now);
		Task late = AstridTaskCompleteReceiver.getConvertAstridTask(AstridTaskCompleteReceiver.getTask(context(), overdue));
		// 250 / 3 in integer division is 83.
		assertEquals("a third when overdue", 83, late.getXp());
		assertTrue(late.isOverdue());

		long open = addTask("Not completed yet", 1, now + 1000, 0);
		Task undated = AstridTaskCompleteReceiver.getConvertAstridTask(AstridTaskCompleteReceiver.getTask(context(), open));
		// A completed time of 0 becomes the conversion time, checked within a minute.
		assertTrue("a missing completion date is now", Math.abs(undated.getCompleteDate().getTime() - System.currentTimeMillis()) < 60000);
		// An id with no row gives null instead of a Task.
		assertNull("an unknown task", AstridTaskCompleteReceiver.getTask(context(), 999L));
	}
}
