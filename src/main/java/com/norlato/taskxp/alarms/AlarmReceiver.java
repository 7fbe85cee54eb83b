/*
 * Receives alarm broadcasts scheduled by AlarmScheduler and hands each to the handler picked by
 * the integer extra. The handler list is built once, lazily, and the extra is used as a list
 * index, so a handler's getAlarmHandlerId has to equal its position: 0 for TaskSynchronizer, 1 for
 * OneUpPower, 2 for CatchupPower.
 */
package com.norlato.taskxp.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norlato.taskxp.gtasks.TaskSynchronizer;
import com.norlato.taskxp.powers.implementations.CatchupPower;
import com.norlato.taskxp.powers.implementations.OneUpPower;

import java.util.ArrayList;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

	public static final String ALARM_MESSAGE_ID = "alarmid";
	private static List<AlarmHandler> alarmHandlers = null;

	public static List<AlarmHandler> getAlarmHandlers() {
		if (alarmHandlers == null) {
			// The order of these adds fixes which id reaches which handler; inserting one in the
			// middle shifts the ids of every handler after it.
			alarmHandlers = new ArrayList<AlarmHandler>();
			alarmHandlers.add(TaskSynchronizer.getInstance());
			alarmHandlers.add(OneUpPower.getInstance());
			alarmHandlers.add(CatchupPower.getInstance());

		}
		return alarmHandlers;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		int alarmId = extras.getInt(ALARM_MESSAGE_ID);
		AlarmHandler alarmHandler = getAlarmHandlers().get(alarmId);
		Log.d("TaskXP", "Alarm reached");
		Log.d("TaskXP", "Calling time up");
		alarmHandler.handleTimeUp(context);
	}

}
