/*
 * Stand-in for OpenFeint's achievement notification (see com.openfeint.api.OpenFeint): its user
 * data holds the achievement under "achievement".
 */
package com.openfeint.internal.notifications;

import com.openfeint.api.Notification;
import com.openfeint.api.resource.Achievement;

import java.util.HashMap;
import java.util.Map;

public class AchievementNotification extends Notification {

	public AchievementNotification(Achievement achievement) {
		super(userData(achievement));
	}

	private static Map<String, Object> userData(Achievement achievement) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("achievement", achievement);
		return data;
	}
}
