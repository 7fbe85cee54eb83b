/*
 * Checks AlarmScheduler, the sync interval setting and what powers do when their time runs out,
 * with TaskXpApplication.isTesting set before each test. alarmsFor reads each scheduled
 * PendingIntent's saved intent and counts those whose ALARM_MESSAGE_ID matches a handler's id.
 * Alarms are therefore told apart only by that extra, and a missing extra reads as -1, which
 * matches no handler.
 */
package com.norlato.taskxp.alarms;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.gtasks.TaskSynchronizer;
import com.norlato.taskxp.powers.implementations.CatchupPower;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.view.SettingsScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Date;

/**
 * Alarms per handler, the sync interval, and what a power's time-up does.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {

	private static final long MINUTE = 60 * 1000;

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
	}

	private static int alarmsFor(AlarmHandler handler) {
		int count = 0;
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmReceiver.ALARM_MESSAGE_ID, -1)
					== handler.getAlarmHandlerId()) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void eachHandlerHasItsOwnAlarm() {
		Date later = new Date(System.currentTimeMillis() + 10 * MINUTE);
		AlarmScheduler.scheduleAlarm(context(), OneUpPower.getInstance(), later);
		AlarmScheduler.scheduleAlarm(context(), CatchupPower.getInstance(), later);
		// Repeating every minute, starting ten minutes from now.
		AlarmScheduler.scheduleRepeatingAlarm(context(), TaskSynchronizer.getInstance(), later, MINUTE);
		assertEquals(3, alarms().getScheduledAlarms().size());
		AlarmScheduler.scheduleAlarm(context(), OneUpPower.getInstance(), new Date(later.getTime() + MINUTE));
		// Scheduling OneUp again replaces its alarm instead of adding a second one for the same
		// handler.
		assertEquals("rescheduling replaces", 1, alarmsFor(OneUpPower.getInstance()));

		AlarmScheduler.removeAlarm(context(), CatchupPower.getInstance());
		assertEquals(0, alarmsFor(CatchupPower.getInstance()));
		assertEquals(1, alarmsFor(OneUpPower.getInstance()));
		assertEquals(1, alarmsFor(TaskSynchronizer.getInstance()));
		assertEquals(3, AlarmReceiver.getAlarmHandlers().size());
		for (int id = 0; id < 3; id++) {
			// Each handler's id equals its index in AlarmReceiver's list, which is how an alarm's
			// extra finds its handler.
			assertEquals("ids index the handlers", Integer.valueOf(id), AlarmReceiver.getAlarmHandlers().get(id).getAlarmHandlerId());
		}
	}

	@Test
	public void syncIntervalIsInMinutesWithThreeHoursForAnythingElse() {
		SettingsScreen.setNewGTasksScheduleInterval("15", context());
		// The setting is read as minutes: "15" gives 15 * 60000 ms.
		assertEquals(15 * MINUTE, alarms().getNextScheduledAlarm().interval);
		SettingsScreen.setNewGTasksScheduleInterval("often", context());
		// Text that is not a number falls back to 180 minutes; null on the next call does the
		// same.
		assertEquals(180 * MINUTE, alarms().getNextScheduledAlarm().interval);
		SettingsScreen.setNewGTasksScheduleInterval(null, context());
		assertEquals(180 * MINUTE, alarms().getNextScheduledAlarm().interval);
	}

	@Test
	public void timeUpEndsAndRelocksThePowers() {
		// Level 9 with 2 points each in will, strength and speed, so 3 attribute points are left
		// unspent.
		setProfile(9, 2, 2, 2);
		OneUpPower oneUp = OneUpPower.getInstance();
		oneUp.handleActivation(context(), new Date());
		// OneUp runs 30 minutes from activation, allowed to be 5 seconds off because the clock
		// moves during the test.
		assertEquals(30 * MINUTE, oneUp.getFinishTime(context()).getTime() - System.currentTimeMillis(), 5000);
		oneUp.handleTimeUp(context());
		assertFalse(oneUp.isActive(context()));
		assertTrue(oneUp.isLocked(context()));
		// Time-up also resets unlock progress to 0, so the power cannot be activated again right
		// away.
		assertEquals(0, oneUp.getUnlockProgress(context()));
		assertFalse(oneUp.canActivate(context()));

		CatchupPower catchup = CatchupPower.getInstance();
		catchup.handleActivation(context());
		// Catchup runs for 12 hours.
		assertEquals(12 * 60 * MINUTE, catchup.getFinishTime(context()).getTime() - System.currentTimeMillis(), 5000);
		catchup.handleTimeUp(context());
		assertFalse(catchup.isActive(context()));
		assertTrue(catchup.isLocked(context()));
	}
}
