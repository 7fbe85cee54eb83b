/*
 * Replays every completed Astrid task into TaskCompleteHandler while showing a progress
 * notification. synchronize shows the notification, loads and converts the completed tasks through
 * getCompletedAstridTasks, reports them to the handler one by one while advancing the progress,
 * then hides the notification. The notification id is fixed, so each run uses the same
 * notification slot.
 */
package com.norlato.taskxp.astrid;

import android.content.Context;
import android.util.Log;

import com.norlato.taskxp.OngoingNotificationHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskCompleteHandler;
import com.norlato.taskxp.model.Task;
import com.jalvovex.andlib.data.JalvovexCursor;
import com.jalvovex.andlib.sql.Query;
import com.jalvovex.astrid.data.TaskApiDao;

import java.util.ArrayList;

public class AstridManualSyncher {

	Context context;
	private static final int ID = 12342;

	public AstridManualSyncher(Context context) {
		this.context = context;
	}

	public void synchronize() {
		OngoingNotificationHelper ongoingNotificationHelper = new OngoingNotificationHelper(context, ID);
		ongoingNotificationHelper.setTitle(context.getResources().getString(R.string.synchronizing));
		ongoingNotificationHelper.showNotification();
		ArrayList<Task> completedTasks = getCompletedAstridTasks();
		ongoingNotificationHelper.setTotal(completedTasks.size());
		int progess = 0;
		for (Task completedTask : completedTasks) {
			TaskCompleteHandler.getInstance().handleCompletedTask(
					completedTask, context);
			progess++;
			ongoingNotificationHelper.setProgress(progess);
		}
		ongoingNotificationHelper.hideNotification();
	}

	/**
	 * Reads completed tasks through Astrid's API and converts each with
	 * AstridTaskCompleteReceiver.getConvertAstridTask. If Astrid denies access, the
	 * SecurityException is logged and the tasks gathered so far are returned, so synchronize still
	 * shows and hides its notification, with a total of 0 when nothing was read.
	 */
	private ArrayList<Task> getCompletedAstridTasks() {
		ArrayList<Task> result = new ArrayList<Task>();
		try {
			TaskApiDao taskApiDao = new TaskApiDao(context);
			Query query = Query.select(com.jalvovex.astrid.data.Task.PROPERTIES).where(
					TaskApiDao.TaskCriteria.completed());
			JalvovexCursor<com.jalvovex.astrid.data.Task> cursor = taskApiDao
					.query(query);
			// Walks from the first row until past the last; on an empty result isAfterLast is true
			// at once, giving an empty list.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				com.jalvovex.astrid.data.Task astridTask = new com.jalvovex.astrid.data.Task(
						cursor);
				Task task = AstridTaskCompleteReceiver
						.getConvertAstridTask(astridTask);
				result.add(task);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SecurityException e) {
			Log.w("TaskXP", "Permission denied for Astrid");
		}
		return result;
	}

}
