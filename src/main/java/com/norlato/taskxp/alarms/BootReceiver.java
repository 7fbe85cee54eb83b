/*
 * Restores the periodic Google Tasks sync after the device boots, because AlarmManager alarms are
 * cleared on reboot.
 */
package com.norlato.taskxp.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norlato.taskxp.view.SettingsScreen;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Both switches default to on and the interval to "180", so a user who never opened
		// settings still gets the sync rescheduled; both have to be on for it to happen.
		boolean integrateWithGtaks = prefs.getBoolean(
				"integrateGTasksPref", true);
		boolean scheduleGtaksSync = prefs.getBoolean(
				"autoSyncGTasksPref", true);
		String hours = prefs.getString("gtaskIntervalPref",
				"180");
		
		// Reschedule the periodic Google Tasks sync
		if (integrateWithGtaks) {
			if (scheduleGtaksSync) {
				SettingsScreen.setNewGTasksScheduleInterval(hours, context);
			}
		}
	}

}
