/*
 * Stand-in for an OpenFeint score (see com.openfeint.api.OpenFeint): submitting keeps it with its
 * leaderboard and logs it.
 */
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

public class Score {

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);
	}

	public final long score;
	public final String displayText;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		leaderboard.add(this);
		OpenFeint.log("score " + displayText + " to leaderboard " + leaderboard.resourceID);
		if (cb != null) {
			// Always reports no new high score, unlike OpenFeint, which tells whether it was one.
			cb.onSuccess(false);
		}
	}
}
