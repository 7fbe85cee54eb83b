/*
 * Answers an Astrid add-on query by broadcasting this app's add-on description, delivered only to
 * receivers holding the Astrid READ permission.
 */
package com.norlato.taskxp.astrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlato.taskxp.R;
import com.jalvovex.astrid.api.Addon;

public class AddonReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		Intent response = new Intent("com.jalvovex.astrid.SEND_ADDONS");

		Addon addon = getAddon(context);
		response.putExtra("addon", addon);

		context.sendBroadcast(response, "com.jalvovex.astrid.READ");
	}

	/**
	 * Builds the add-on from string resources, passing the app name as both the name and the id.
	 */
	public static Addon getAddon(Context context) {

		String name = context.getString(R.string.app_name);
		String id = context.getString(R.string.app_name);
		String author = context.getString(R.string.author);
		String description = context.getString(R.string.description);

		return new Addon(name, id, author, description);
	}

}
