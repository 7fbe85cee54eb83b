/*
 * Tests each reward giver on its own. skill finds the skill in SkillContainer and sets its points;
 * task builds a task from a priority, XP, completion time and due time; xp calls
 * handleCompletedTask and reads the extra XP, counting a null reward as 0. Some givers return an
 * XpReward, while others change the task itself (its priority, XP or due date), so those tests
 * inspect the task after the call. Powers are activated first, and their state carries across
 * calls within a test.
 */
package com.norlato.taskxp.rewards;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.implementations.CatchupPower;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.powers.implementations.SprintPower;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.skills.implementations.CasualSkill;
import com.norlato.taskxp.skills.implementations.CloseCallSkill;
import com.norlato.taskxp.skills.implementations.EfficiencySkill;
import com.norlato.taskxp.skills.implementations.GetAGripSkill;
import com.norlato.taskxp.skills.implementations.MicroManagerSkill;
import com.norlato.taskxp.skills.implementations.NightHowlerSkill;
import com.norlato.taskxp.skills.implementations.PhoenixSkill;
import com.norlato.taskxp.skills.implementations.TimeTraveler;
import com.norlato.taskxp.skills.implementations.YellowSkill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * What each skill and power gives for a completed task: extra XP, a changed priority or dates.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {

	private static final long HOUR = 60 * 60 * 1000;

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	/**
	 * Sets the points on the container's shared instance and returns it, so the reward comes from
	 * the registered skill. The test fails if the type isn't registered.
	 */
	private static Skill skill(Class<? extends Skill> type, int points) {
		for (Skill skill : SkillContainer.getSkills()) {
			if (type.isInstance(skill)) {
				skill.setPoints(context(), points);
				return skill;
			}
		}
		throw new AssertionError(type.getName());
	}

	private static Task task(int priority, int xp, Date completed, Date due) {
		Task task = new Task("t", completed, xp);
		task.setPriority(priority);
		task.setDueDate(due);
		return task;
	}

	private static int xp(RewardGiver giver, Task task) {
		TaskReward reward = giver.handleCompletedTask(context(), task);
		// A null reward means the giver didn't apply. Any non-null reward that isn't an XpReward
		// fails the cast.
		return reward == null ? 0 : ((XpReward) reward).getXp();
	}

	/**
	 * Today at the given hour, keeping the current minutes and seconds.
	 */
	private static Date at(int hour) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		return calendar.getTime();
	}

	@Test
	public void xpSkillsAddAShareOfTheTaskXpForTheirKindOfTask() {
		Date noon = at(12);
		// 9 points × 2% = 18% of 100.
		assertEquals("2% a point", 18, xp((RewardGiver) skill(EfficiencySkill.class, 9), task(3, 100, noon, null)));
		RewardGiver phoenix = (RewardGiver) skill(PhoenixSkill.class, 3);
		// 3 points give 15 of 100, which is 5% a point.
		assertEquals(15, xp(phoenix, task(0, 100, noon, null)));
		assertEquals("only the highest priority", 0, xp(phoenix, task(1, 100, noon, null)));
		// Two points give 10 on a priority 1 task.
		assertEquals(10, xp((RewardGiver) skill(YellowSkill.class, 2), task(1, 100, noon, null)));
		RewardGiver closeCall = (RewardGiver) skill(CloseCallSkill.class, 2);
		// With 2 points, a task due half an hour after completion earns 40, while one due two
		// hours after earns nothing.
		assertEquals("in the last hour", 40, xp(closeCall, task(1, 100, noon, new Date(noon.getTime() + HOUR / 2))));
		assertEquals(0, xp(closeCall, task(1, 100, noon, new Date(noon.getTime() + 2 * HOUR))));
		RewardGiver nightHowler = (RewardGiver) skill(NightHowlerSkill.class, 1);
		// With 1 point, a task completed at 23:00 earns 20, while one completed at noon earns
		// nothing.
		assertEquals(20, xp(nightHowler, task(1, 100, at(23), null)));
		assertEquals(0, xp(nightHowler, task(1, 100, noon, null)));
		RewardGiver microManager = (RewardGiver) skill(MicroManagerSkill.class, 5);
		// With 5 points, a task due at its completion time earns 20.
		assertEquals(20, xp(microManager, task(1, 100, noon, noon)));
		assertEquals("no due date", 0, xp(microManager, task(1, 100, noon, null)));
	}

	@Test
	public void skillsThatChangeDatesOrPriority() {
		Date now = new Date();
		Date due = new Date(now.getTime() - HOUR);
		Task late = task(1, 100, now, due);
		// The task was due an hour ago, and 3 points move its due date three hours later.
		assertNotNull(((RewardGiver) skill(TimeTraveler.class, 3)).handleCompletedTask(context(), late));
		assertEquals(due.getTime() + 3 * HOUR, late.getDueDate().getTime());

		RewardGiver casual = (RewardGiver) skill(CasualSkill.class, 1);
		// The skill counts late tasks across calls. The first four get no reward, and the fifth
		// gets one plus a due date after now.
		for (int i = 0; i < 4; i++) {
			assertNull(casual.handleCompletedTask(context(), task(1, 100, now, due)));
		}
		Task fifth = task(1, 100, now, due);
		assertNotNull("every fifth late task", casual.handleCompletedTask(context(), fifth));
		assertTrue(fifth.getDueDate().after(now));

		RewardGiver grip = (RewardGiver) skill(GetAGripSkill.class, 5);
		// Seeding the app's shared Random makes the 200 rolls repeatable, and the loose bounds
		// below hold for any seed.
		TaskXpApplication.random = new Random(1);
		int raised = 0;
		for (int i = 0; i < 200; i++) {
			Task task = task(2, 50, now, null);
			if (grip.handleCompletedTask(context(), task) != null) {
				// When the skill applies, priority 2 rises by one step, to 1.
				assertEquals(1, task.getPriority().intValue());
				raised++;
			}
		}
		assertTrue("about 5 in 100", raised > 0 && raised < 30);
		for (int i = 0; i < 100; i++) {
			assertNull("the highest priority can't rise", grip.handleCompletedTask(context(), task(0, 50, now, null)));
		}
	}

	@Test
	public void activePowersChangeTheTask() {
		Date now = new Date();
		setProfile(9, 2, 2, 4);

		OneUpPower oneUp = OneUpPower.getInstance();
		oneUp.handleActivation(context());
		Task task = task(2, 50, now, null);
		assertNotNull(oneUp.handleCompletedTask(context(), task));
		assertEquals(1, task.getPriority().intValue());
		// Raising the priority also sets the task's XP to that of its new importance.
		assertEquals("the XP of importance 1", 150, task.getXp());
		assertEquals(1, oneUp.getLevelProgress(context()));
		// Past its finish time the power ends and relocks.
		Task later = task(2, 50, new Date(now.getTime() + 2 * HOUR), null);
		assertNull(oneUp.handleCompletedTask(context(), later));
		assertFalse(oneUp.isActive(context()));
		assertTrue(oneUp.isLocked(context()));

		CatchupPower catchup = CatchupPower.getInstance();
		catchup.handleActivation(context());
		// Worth 10 XP and due an hour ago.
		Task overdue = task(1, 10, now, new Date(now.getTime() - HOUR));
		assertNotNull(catchup.handleCompletedTask(context(), overdue));
		// Catchup makes the task no longer overdue and triples its XP.
		assertFalse(overdue.isOverdue());
		assertEquals("triple XP", 30, overdue.getXp());

		SprintPower sprint = SprintPower.getInstance();
		sprint.handleActivation(context());
		int[] rewards = new int[10];
		for (int i = 0; i < 10; i++) {
			rewards[i] = xp(sprint, task(1, 20, now, null));
		}
		// rewards[4] is the fifth task, the last one doubled (+20), and rewards[5] is the sixth,
		// which takes back half (-10).
		assertEquals("double XP up to the limit", 20, rewards[4]);
		assertEquals("half taken back past it", -10, rewards[5]);
		assertFalse("the tenth task ends the sprint", sprint.isActive(context()));
	}
}
