/*
 * Stand-in for an OpenFeint in-game notification (see OpenFeint in this folder). Before one is
 * announced, the delegate set with setDelegate decides whether it may show; the answer is logged.
 */
package com.openfeint.api;

import java.util.Map;

public abstract class Notification {

	public static abstract class Delegate {
		public abstract boolean canShowNotification(Notification notification);
	}

	private static Delegate delegate;

	private final Map<String, Object> userData;

	protected Notification(Map<String, Object> userData) {
		this.userData = userData;
	}

	public static void setDelegate(Delegate newDelegate) {
		delegate = newDelegate;
	}

	public Map<String, Object> getUserData() {
		return userData;
	}

	/**
	 * Asks the delegate, when one is set, and logs whether the notification is shown.
	 */
	public void announce(String text) {
		boolean show = delegate == null || delegate.canShowNotification(this);
		OpenFeint.log((show ? "notification shown: " : "notification hidden: ") + text);
	}
}
