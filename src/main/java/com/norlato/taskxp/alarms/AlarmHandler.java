package com.norlato.taskxp.alarms;

import android.content.Context;

/**
 * Callback for alarms scheduled through AlarmScheduler. AlarmReceiver finds the handler by its id.
 */
public interface AlarmHandler {
	public void handleTimeUp(Context context);
	
	/**
	 * This method should return a unique id for an alarm.
	 * @return The unique id for the alarm.  The id must be >= 0, and it cannot use IDs that are already being used, or else those alarm handlers will stop working.
	 */
	public Integer getAlarmHandlerId();
}
