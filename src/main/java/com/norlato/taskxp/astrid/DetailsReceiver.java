/*
 * Supplies Astrid with a preview of the XP a task would earn. When "astridshowxp" is on, which is
 * the default, onReceive queues a job on QueuedBackgroundWorker that loads the task named by the
 * "task" extra, builds the text with getTaskDetails and broadcasts it back as SEND_DETAILS to
 * holders of the Astrid READ permission. No reply is sent for a missing id, a task that cannot be
 * loaded, or a task TaskXP has already seen.
 */
package com.norlato.taskxp.astrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.norlato.taskxp.R;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpReward;
import com.norlato.taskxp.skills.ExtraXpRewardGiver;
import com.norlato.taskxp.skills.ModifierRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.worker.QueuedBackgroundWorker;
import com.jalvovex.astrid.data.Task;

import java.util.ArrayList;
import java.util.List;

public class DetailsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {

		boolean integrate = PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("astridshowxp", true);

		if (integrate) {
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					intent.getExtras().get("extended");

					// -1 stands for a missing extra and skips the work.
					long taskId = intent.getLongExtra("task", -1);

					if (taskId != -1) {
						Task task = AstridTaskCompleteReceiver.getTask(context,
								taskId);
						if (task != null) {
							String details = getTaskDetails(task, context);

							// Send details back to Astrid
							if (details != null) {
								Intent response = new Intent(
										"com.jalvovex.astrid.SEND_DETAILS");
								response.putExtra("addon",
										context.getString(R.string.app_name));
								response.putExtra("response",
										details);
								response.putExtra("task",
										taskId);

								context.sendBroadcast(response,
										"com.jalvovex.astrid.READ");
							}
						}
					}
				}
			};
			// The load and computation run on the queued worker, not inside onReceive itself.
			QueuedBackgroundWorker.getInstance().addWork(runnable, 2);
		}
	}

	/**
	 * Computes the preview only for tasks DatabaseHelper has not recorded; for seen tasks it
	 * returns null. Only skills with more than zero points take part: modifier reward givers
	 * first, then extra-XP givers whose XP is static, and only XpReward results add to the total.
	 */
	private String getTaskDetails(Task astridTask, Context context) {
		String details = null;
		List<Skill> skills = SkillContainer.getSkills();
		com.norlato.taskxp.model.Task realTask = AstridTaskCompleteReceiver
				.getConvertAstridTask(astridTask);
		if (!DatabaseHelper.hasSeenTask(context, realTask)) {
			ArrayList<TaskReward> rewards = new ArrayList<TaskReward>();
			for (Skill skill : skills) {
				if (skill.getPoints(context) > 0
						&& skill instanceof ModifierRewardGiver) {
					TaskReward reward = ((ModifierRewardGiver) skill)
							.handleCompletedTask(context, realTask);
					if (reward != null) {
						rewards.add(reward);
					}
				}
			}
			for (Skill skill : skills) {
				if (skill.getPoints(context) > 0
						&& skill instanceof ExtraXpRewardGiver
						&& ((ExtraXpRewardGiver) skill).isStaticXp()) {
					TaskReward reward = ((ExtraXpRewardGiver) skill)
							.handleCompletedTask(context, realTask);
					if (reward != null) {
						rewards.add(reward);
					}
				}
			}
			int extraXp = 0;
			for (TaskReward reward : rewards) {
				if (reward instanceof XpReward) {
					extraXp += ((XpReward) reward).getXp();
				}
			}

			// The two integers are added before the text is appended, e.g. base 50 and extra 10
			// give "60xp", not "5010xp".
			details = realTask.getXp() + extraXp + "xp";
		}

		return details;
	}
}
