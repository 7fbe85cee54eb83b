/*
 * Drives the kinds of achievement directly through their singletons with hand-made Tasks worth 50
 * XP, reading progress back through getCurrent and isDone. The tests cover a counting achievement
 * that filters by priority, one that stops after its target, one that needs its tasks within a
 * time window, one that tracks the profile's level, and one that waits for every skill of a tree
 * level. The level test sets the profile with AppTestSupport.setProfile, and the skill test gives
 * points through Skill.setPoints before handing each skill over.
 */
package com.norlato.taskxp.achievements;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.skills.EfficienatorSkillTreeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The kinds of achievement: counting, time-limited, level reached and skill.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementKindsTest {

	private static final long MINUTE = 60 * 1000;

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	private static Task task(int priority, long completed) {
		Task task = new Task("t", new Date(completed), 50);
		task.setPriority(priority);
		return task;
	}

	@Test
	public void countingAchievementsCountTheirTasks() {
		EarlOfGreyAchievement earl = EarlOfGreyAchievement.getInstance();
		// Priority 2 is rejected, and false means the task was not counted.
		assertFalse("only the lowest priority counts", earl.handleCompletedTask(task(2, 0), context()));
		assertTrue(earl.handleCompletedTask(task(3, 0), context()));
		assertEquals(1, earl.getCurrent(context()));

		BinaryAchievement binary = BinaryAchievement.getInstance();
		// Two counted tasks complete Binary, so the third task is refused.
		binary.handleCompletedTask(task(2, 0), context());
		assertFalse(binary.isDone(context()));
		binary.handleCompletedTask(task(2, 0), context());
		assertTrue(binary.isDone(context()));
		assertFalse("a done achievement takes no more tasks", binary.handleCompletedTask(task(2, 0), context()));
	}

	@Test
	public void timeLimitedAchievementsNeedTheirTasksWithinTheWindow() {
		OnFireAchievement onFire = OnFireAchievement.getInstance();
		long start = 1000000000000L;
		// Dates are absolute milliseconds from a fixed start, so the window does not depend on the
		// clock.
		onFire.handleCompletedTask(task(0, start), context());
		assertNotNull("the window is kept under On Fire's own id",
				DatabaseHelper.getAchievementInfoValue(onFire.getId(), "timer", context()));
		onFire.handleCompletedTask(task(1, start + MINUTE), context());
		// The third comes after the ten minutes: the count starts again.
		onFire.handleCompletedTask(task(0, start + 11 * MINUTE), context());
		assertFalse(onFire.isDone(context()));
		// Only the task at 11 minutes counts in the new window.
		assertEquals(1, onFire.getCurrent(context()));
		onFire.handleCompletedTask(task(1, start + 12 * MINUTE), context());
		onFire.handleCompletedTask(task(3, start + 13 * MINUTE), context());
		assertFalse("low priority doesn't count", onFire.isDone(context()));
		// The tasks at 11, 12 and 14 minutes with priority 0 or 1 make three within ten minutes;
		// the priority 3 task at 13 is skipped.
		onFire.handleCompletedTask(task(0, start + 14 * MINUTE), context());
		assertTrue(onFire.isDone(context()));
	}

	@Test
	public void levelAndSkillAchievementsFollowTheProfile() {
		GettingStartedAchievement gettingStarted = GettingStartedAchievement.getInstance();
		setProfile(4, 0, 0, 0);
		assertFalse(gettingStarted.handleCompletedTask(task(1, 0), context()));
		assertFalse(gettingStarted.isDone(context()));
		// Level 4 is reported as progress while the target of 5 is not met.
		assertEquals(4, gettingStarted.getCurrent(context()));
		setProfile(5, 0, 0, 0);
		assertTrue("the completion that reaches the level announces it",
				gettingStarted.handleCompletedTask(task(1, 0), context()));
		assertTrue(gettingStarted.isDone(context()));
		// Once done, further completions return false, so the unlock is announced only once.
		assertFalse("announced once", gettingStarted.handleCompletedTask(task(1, 0), context()));

		// Level 20 gives the profile enough levels for skill points to be spent.
		setProfile(20, 0, 0, 0);
		Achievement birds = AggroAviansAchievement.getInstance();
		SkillTreeLevel second = EfficienatorSkillTreeFragment.getSkillTreeInstance().getLevels().get(1);
		for (Skill skill : second.getSkills()) {
			// Checked before each point, so the achievement completes only when the last skill of
			// the tree level gets its point.
			assertFalse(birds.isDone(context()));
			skill.setPoints(context(), 1);
			((SkillAchievement) birds).handleSkillChanged(skill, context());
		}
		assertTrue(birds.isDone(context()));
	}
}
