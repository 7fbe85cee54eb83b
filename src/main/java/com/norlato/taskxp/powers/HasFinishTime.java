/*
 * Lets a timed power report when its effect ends and react through AlarmHandler once that time
 * passes.
 */
package com.norlato.taskxp.powers;

import android.content.Context;

import com.norlato.taskxp.alarms.AlarmHandler;

import java.util.Date;

public interface HasFinishTime extends AlarmHandler {
	Date getFinishTime(Context context);

	@Override
	void handleTimeUp(Context context);
}
