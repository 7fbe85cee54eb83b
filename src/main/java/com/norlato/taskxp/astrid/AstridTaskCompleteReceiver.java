/*
 * Turns Astrid task-completion broadcasts into TaskXP completed tasks. onReceive reads the task id
 * from the "task" extra, loads the task through Astrid's API with getTask, converts it with
 * getConvertAstridTask, which takes its XP from SimpleAstridExperienceCalculator, and passes it to
 * TaskCompleteHandler. The "astridintegrate" preference, on by default, gates all of this. getTask
 * and getConvertAstridTask are static and also used by the manual sync and by DetailsReceiver.
 */
package com.norlato.taskxp.astrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.norlato.taskxp.TaskCompleteHandler;
import com.jalvovex.andlib.data.JalvovexCursor;
import com.jalvovex.andlib.sql.Query;
import com.jalvovex.astrid.data.Task;
import com.jalvovex.astrid.data.TaskApiDao;

import java.util.Date;

public class AstridTaskCompleteReceiver extends BroadcastReceiver {

	private static AstridExperienceCalculator xpCalculator = new SimpleAstridExperienceCalculator();

	/**
	 * Runnable form of the same load, convert and report steps that onReceive performs directly.
	 */
	private class AstridTaskCompleteWorkTask implements Runnable {
		Long taskId;
		Context context;

		private AstridTaskCompleteWorkTask(Long taskId, Context context) {
			this.taskId = taskId;
			this.context = context;
		}

		@Override
		public void run() {
			Task task = getTask(context, taskId);

			if (task != null) {
				com.norlato.taskxp.model.Task realTask = getConvertAstridTask(task);
				TaskCompleteHandler taskCompleteHandler = TaskCompleteHandler
						.getInstance();

				taskCompleteHandler.handleCompletedTask(realTask, context);
			}
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean integrate = PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("astridintegrate", true);

		if (integrate) {
			// On completed, notify TaskXP
			Long taskId = getTaskId(intent);
			// A broadcast without the "task" extra is ignored, as is a task that cannot be loaded.
			if (taskId != null) {
				Task task = getTask(context, taskId);
				if (task != null) {
					com.norlato.taskxp.model.Task realTask = getConvertAstridTask(task);
					TaskCompleteHandler taskCompleteHandler = TaskCompleteHandler
							.getInstance();

					taskCompleteHandler.handleCompletedTask(realTask, context);
				}
			}
		}
	}

	/**
	 * A missing or zero completion date falls back to the current time, and a missing or zero due
	 * date leaves the due date unset. The uid prefixes the Astrid id, e.g. id 42 becomes
	 * "astrid42", so the same Astrid task always maps to the same uid.
	 */
	public static com.norlato.taskxp.model.Task getConvertAstridTask(Task task) {
		int xp = xpCalculator.calculateXP(task);
		Long completionDateLong = task.getValue(Task.COMPLETION_DATE);
		boolean hasCompletionDate = completionDateLong != null
				&& completionDateLong != 0;
		Date completionDate = hasCompletionDate ? new Date(completionDateLong)
				: new Date();
		com.norlato.taskxp.model.Task realTask = new com.norlato.taskxp.model.Task(
				task.getValue(Task.TITLE), completionDate, xp);

		realTask.setPriority(task.getValue(Task.IMPORTANCE));
		Long dueDateTime = task.getValue(Task.DUE_DATE);
		if (dueDateTime != null && dueDateTime != 0) {
			realTask.setDueDate(new Date(dueDateTime));
		}
		realTask.setUid("astrid" + task.getValue(Task.ID));
		return realTask;
	}

	private Long getTaskId(Intent intent) {
		// Returns null when the extra is absent; the value is cast to Long, so the sender has to
		// put a long.
		return intent.hasExtra("task") ? (Long) intent
				.getExtras().get("task") : null;
	}

	/**
	 * @return The task for the task id, or null if it could not be loaded.
	 */
	public static Task getTask(Context context, Long taskId) {
		// Load the task from the API
		Task task = null;
		// Any exception thrown while querying or reading the cursor is swallowed and the method
		// returns null.
		try {
			task = fetchTask(context, taskId);
		} catch (Exception e) {
			// Any failure while loading leaves the task as null
		}
		return task;
	}

	private static Task fetchTask(Context context, Long taskId) {
		TaskApiDao taskApiDao = new TaskApiDao(context);
		Query query = Query.selectDistinct(Task.PROPERTIES).where(
				TaskApiDao.TaskCriteria.byId(taskId));
		JalvovexCursor<com.jalvovex.astrid.data.Task> cursor = taskApiDao
				.query(query);
		// The cursor is closed in finally even when building the task throws.
		try {
			cursor.moveToFirst();
			return new Task(cursor);
		} finally {
			cursor.close();
		}
	}

}
