/*
 * Stand-in for OpenFeint's dashboard screens (see com.openfeint.api.OpenFeint): there is no
 * network to show them from, so opening one is logged.
 */
package com.openfeint.api.ui;

import com.openfeint.api.OpenFeint;

public class Dashboard {

	public static void open() {
		OpenFeint.log("dashboard opened");
	}

	public static void openAchievements() {
		OpenFeint.log("achievements dashboard opened");
	}
}
