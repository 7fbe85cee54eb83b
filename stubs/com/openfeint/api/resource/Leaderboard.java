/*
 * Stand-in for an OpenFeint leaderboard (see com.openfeint.api.OpenFeint): it keeps the scores
 * submitted to it for the process.
 */
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {

	static final Map<String, List<Score>> scores = new HashMap<String, List<Score>>();

	public final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	void add(Score score) {
		synchronized (scores) {
			List<Score> list = scores.get(resourceID);
			if (list == null) {
				list = new ArrayList<Score>();
				scores.put(resourceID, list);
			}
			list.add(score);
		}
	}
}
