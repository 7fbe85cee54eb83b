/*
 * Stand-in for the OpenFeint game network client (outside code that no registry serves). It has
 * no network: everything that the app sends is kept for the process and written to the log under
 * the tag "OpenFeint".
 */
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

public class OpenFeint {

	static final String TAG = "OpenFeint";

	/**
	 * Ignores context and delegate, so no delegate callback ever runs, unlike OpenFeint, which
	 * calls it on sign-in.
	 */
	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		log("initialize " + settings.name);
	}

	public static void log(String message) {
		Log.i(TAG, message);
	}
}
