/*
 * Asks Astrid to reload the details add-ons supply for tasks, such as the XP text DetailsReceiver
 * sends back. The broadcast reaches only receivers holding the Astrid READ permission, and it
 * checks "astridintegrate" rather than the "astridshowxp" preference DetailsReceiver uses.
 */
package com.norlato.taskxp.astrid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RefreshRequester {

	/**
	 * Broadcasts FLUSH_DETAILS to Astrid, but only while "astridintegrate" is on (default on).
	 */
	public static void requestAstridRefresh(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean integrateWithAstrid = prefs.getBoolean(
				"astridintegrate", true);
		if (integrateWithAstrid) {
			Intent intent = new Intent("com.jalvovex.astrid.FLUSH_DETAILS");
			context.sendBroadcast(intent, "com.jalvovex.astrid.READ");
		}
	}

}
