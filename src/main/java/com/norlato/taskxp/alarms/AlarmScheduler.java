/*
 * Schedules, repeats and cancels AlarmManager alarms that deliver an AlarmReceiver broadcast
 * carrying a handler's id. Every PendingIntent shares one request code, so alarms for different
 * handlers are kept apart by the intent type alone: Android matches pending intents by action,
 * data, type, component and categories, not by extras. removeAlarm therefore rebuilds the same
 * type to find and cancel a scheduled alarm.
 */
package com.norlato.taskxp.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class AlarmScheduler {

	/**
	 * Shared request code for every alarm; by itself it does not tell handlers apart.
	 */
	private static final int ALARM_SCHEDULE_REQUEST = 192837;

	public static void scheduleAlarm(Context context, AlarmHandler handler,
			Date runDate) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		Integer handlerId = handler.getAlarmHandlerId();
		// A handler whose id is null is not scheduled.
		if (handlerId != null) {
			intent.putExtra(AlarmReceiver.ALARM_MESSAGE_ID, handlerId);
			// For handler id 1 the type becomes "alarmid1", giving that handler its own pending
			// intent; scheduling again for the same handler updates that intent and replaces its
			// earlier alarm instead of adding a second one.
			intent.setType(AlarmReceiver.ALARM_MESSAGE_ID
					+ handler.getAlarmHandlerId());
			PendingIntent sender = PendingIntent.getBroadcast(context,
					ALARM_SCHEDULE_REQUEST, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			am.set(AlarmManager.RTC_WAKEUP, runDate.getTime(), sender);
		}
	}

	public static void scheduleRepeatingAlarm(Context context,
			AlarmHandler handler, Date firstAlarmDate,
			long timeBetweenAlarms) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		Integer handlerId = handler.getAlarmHandlerId();
		if (handlerId != null) {
			intent.putExtra(AlarmReceiver.ALARM_MESSAGE_ID, handlerId);
			intent.setType(AlarmReceiver.ALARM_MESSAGE_ID
					+ handler.getAlarmHandlerId());
			PendingIntent sender = PendingIntent.getBroadcast(context,
					ALARM_SCHEDULE_REQUEST, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// Fires first at firstAlarmDate and then every timeBetweenAlarms milliseconds, waking
			// the device.
			am.setRepeating(AlarmManager.RTC_WAKEUP, firstAlarmDate.getTime(), timeBetweenAlarms, sender);
		}
	}
	
	public static void removeAlarm(Context context, AlarmHandler handler) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(context, AlarmReceiver.class);
		// Has to match the type used when scheduling, or the cancel finds no alarm to remove.
		intent.setType(AlarmReceiver.ALARM_MESSAGE_ID
				+ handler.getAlarmHandlerId());
		intent.putExtra(AlarmReceiver.ALARM_MESSAGE_ID,
				handler.getAlarmHandlerId());
		PendingIntent sender = PendingIntent.getBroadcast(context,
				ALARM_SCHEDULE_REQUEST, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		am.cancel(sender);
	}


}
