/*
 * Tests the unlock, level and activation rules of several powers through their singletons, with no
 * screens. setProfile supplies the level and attributes that the requirement checks read. The
 * powers keep their progress in stored state, so within a test each step starts from what the
 * previous one left. Activations raise a power's level, completed tasks feed its unlock progress
 * and its active effect, and handleTimeUp ends an activation.
 */
package com.norlato.taskxp.powers;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import com.norlato.taskxp.AttributesHelper;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.implementations.CatchupPower;
import com.norlato.taskxp.powers.implementations.OverchargePower;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.powers.implementations.SprintPower;
import com.norlato.taskxp.rewards.XpReward;
import com.norlato.taskxp.storage.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Requirements, unlock progress, level progress and activation of the powers.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerRulesTest {

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	/**
	 * Every task is completed now and worth 50 XP. Only the priority changes between calls, and
	 * the priority is what the unlock rule reads.
	 */
	private static Task task(int priority) {
		Task task = new Task("t", new Date(), 50);
		task.setPriority(priority);
		return task;
	}

	@Test
	public void requirementsFollowLevelAndAttributes() {
		CatchupPower catchup = CatchupPower.getInstance();
		setProfile(4, 2, 0, 1);
		// Each case changes one requirement: first speed is 1 of the 2 needed, then level is 3 of
		// the 4 needed, then both are met.
		assertFalse("speed 1 of 2", catchup.isRequirementsFulfilled(context()));
		assertFalse(catchup.canActivate(context()));
		setProfile(3, 2, 0, 2);
		assertFalse("level 3 of 4", catchup.isRequirementsFulfilled(context()));
		setProfile(4, 2, 0, 2);
		assertTrue(catchup.isRequirementsFulfilled(context()));
		assertTrue(catchup.canActivate(context()));
	}

	@Test
	public void overchargeLevelsUpByActivationsAndRelocksAfterUse() {
		OverchargePower overcharge = OverchargePower.getInstance();
		setProfile(5, 0, 5, 0);
		// Each pass activates once and then completes eleven tasks. The first task uses up the
		// activation and locks the power, and the next ten unlock it again so the next activation
		// is allowed.
		for (int i = 1; i < 10; i++) {
			overcharge.handleActivation(context());
			assertEquals(i, overcharge.getLevelProgress(context()));
			overcharge.handleCompletedTask(context(), task(0));
			for (int j = 0; j < 10; j++) {
				overcharge.handleCompletedTask(context(), task(0));
			}
		}
		// Nine activations leave level 0 with progress 9. The tenth activation below reaches level
		// 1 and resets progress to 0.
		assertEquals(0, overcharge.getCurrentLevel(context()));
		overcharge.handleActivation(context());
		assertEquals(1, overcharge.getCurrentLevel(context()));
		assertEquals(0, overcharge.getLevelProgress(context()));
		assertFalse("an active power can't be activated again", overcharge.canActivate(context()));

		// Level 1 gives 120% of the task's XP to the next task, then locks the power.
		XpReward reward = (XpReward) overcharge.handleCompletedTask(context(), task(2));
		// 50 × 1.2 = 60, returned as this task's reward.
		assertEquals(60, reward.getXp());
		assertFalse(overcharge.isActive(context()));
		assertTrue(overcharge.isLocked(context()));
		assertFalse(overcharge.canActivate(context()));

		// Only tasks of priority 0 or 1 count toward unlocking, up to 10.
		overcharge.handleCompletedTask(context(), task(2));
		// A priority 2 task leaves unlock progress at 0.
		assertEquals(0, overcharge.getUnlockProgress(context()));
		for (int i = 0; i < 9; i++) {
			overcharge.handleCompletedTask(context(), task(1));
		}
		assertTrue(overcharge.isLocked(context()));
		overcharge.handleCompletedTask(context(), task(0));
		// Nine priority 1 tasks and one priority 0 task make the 10 that unlock the power.
		assertEquals(10, overcharge.getUnlockProgress(context()));
		assertFalse(overcharge.isLocked(context()));
		assertTrue(overcharge.canActivate(context()));
	}

	@Test
	public void levelsStopAtTheMaxLevel() {
		CatchupPower catchup = CatchupPower.getInstance();
		// 3, 10 and 20 activations: the last 20 don't go past level 2.
		for (int i = 0; i < 3 + 10 + 20; i++) {
			catchup.handleActivation(context());
		}
		// The 20 activations after the 13 that reach level 2 leave the level unchanged.
		assertEquals(2, catchup.getCurrentLevel(context()));
		assertEquals(catchup.getMaxLevel(), catchup.getCurrentLevel(context()));

		SprintPower sprint = SprintPower.getInstance();
		// 20, 60 and 200 sprint tasks, ten a sprint.
		for (int i = 0; i < (20 + 60 + 200) / 10; i++) {
			sprint.handleActivation(context());
			for (int j = 0; j < 10; j++) {
				sprint.handleCompletedTask(context(), task(1));
			}
		}
		// This is 28 sprints of ten tasks, 280 tasks in all, and the level still stops at 2.
		assertEquals(2, sprint.getCurrentLevel(context()));
		sprint.handleActivation(context());
		// The first task of a new sprint at level 2 returns the task's own 50 XP as its reward.
		assertEquals("level 2 keeps its full-reward tasks", 50,
				((XpReward) sprint.handleCompletedTask(context(), task(1))).getXp());
	}

	@Test
	public void attributesResetOnlyWhileNoPowerIsActive() {
		setProfile(9, 1, 2, 4);
		// While a power is active, the reset call does nothing, so speed stays 4.
		OneUpPower.getInstance().handleActivation(context());
		assertFalse(AttributesHelper.canResetAttributes(context()));
		AttributesHelper.resetAttributes(context());
		assertEquals(4, DatabaseHelper.loadProfile(context()).getSpeed());
		// After time is up the reset goes through: speed returns to 0 and the points come back to
		// 9.
		OneUpPower.getInstance().handleTimeUp(context());
		AttributesHelper.resetAttributes(context());
		assertEquals(0, DatabaseHelper.loadProfile(context()).getSpeed());
		assertEquals(9, DatabaseHelper.loadProfile(context()).getRemainingAttributePoints());
	}
}
