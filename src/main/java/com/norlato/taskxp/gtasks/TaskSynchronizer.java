/*
 * Reads tasks from a content provider, keeps the completed ones, and hands each to the app's
 * completion handling with experience computed from indent and due date. A sync starts either
 * manually or from an alarm. Both paths queue work on the shared background worker, which checks
 * the preferences and posts the actual read to the worker's looper thread while an ongoing
 * notification shows progress. When integration is off, or an alarm fires with automatic sync off,
 * the alarm is removed instead.
 */
package com.norlato.taskxp.gtasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.CursorLoader;
import android.util.Log;

import com.norlato.taskxp.OngoingNotificationHelper;
import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskCompleteHandler;
import com.norlato.taskxp.alarms.AlarmHandler;
import com.norlato.taskxp.alarms.AlarmScheduler;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.worker.QueuedBackgroundWorker;

import java.util.ArrayList;
import java.util.Date;

public class TaskSynchronizer implements AlarmHandler {

	private static final TaskSynchronizer instance = new TaskSynchronizer();

	private static final Uri TASKS_URI = Uri.parse("content://org.dayup.gtask.data/tasks");

	private final static Integer notificationId = 1234422;
	public static TaskSynchronizer getInstance() {
		return instance;
	}

	private Integer id = 0;

	private TaskSynchronizer() {
	}

	/**
	 * Tries a CursorLoader first, called synchronously, then falls back to a direct query with the
	 * same URI and selection arguments. Exceptions from either are only logged, and with no cursor
	 * the list is empty. A row counts as completed when column 4 reads "true" in any letter case.
	 */
	public ArrayList<Task> getCompletedTasks(Context context) {
		ArrayList<Task> result = new ArrayList<Task>();

    Cursor cursor = null;
    try {
      cursor = getCursorFromLoader(context);
    } catch (Exception e) {
      Log.w("TaskXP", "GTasks Permissions denied", e);
    }
	  if (cursor == null) {
	    try {
	      cursor = context.getContentResolver().query(TASKS_URI, null, null, new String[] { "-1", "true" }, null);
      } catch (Exception e) {
        Log.w("TaskXP", "GTasks Permissions denied", e);
      }
	  }
		if (cursor != null) {
			cursor.moveToFirst();
			SimpleGtaskExperienceCalculator xpCalculator = new SimpleGtaskExperienceCalculator();
			while (!cursor.isAfterLast()) {
				boolean isCompleted = Boolean.parseBoolean(cursor.getString(4));
				if (isCompleted) {
					Task task = getTaskFromCursor(context, cursor, xpCalculator);
					result.add(task);
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		return result;
	}

	private Cursor getCursorFromLoader(Context context) {
	  CursorLoader cursorLoader = new CursorLoader(context);
	  cursorLoader.setUri(TASKS_URI);
	  cursorLoader.setSelectionArgs(new String[] { "-1", "true" });
	  return cursorLoader.loadInBackground();
	}

	/**
	 * Reads columns by position: 0 for the id, 1 for the title, 3 for the due time in milliseconds
	 * (0 meaning none) and 6 for the indent. With the indentationGtasks preference off, every task
	 * gets indent 1 and therefore 50 points. The completion date is set to the time of this sync.
	 */
	private Task getTaskFromCursor(Context context, Cursor cursor, SimpleGtaskExperienceCalculator xpCalculator) {
		String title = cursor.getString(1);
		// getLong returns a primitive, so this is never null; only the 0 check below matters.
		Long dueDateLong = cursor.getLong(3);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    boolean useIndentation = prefs.getBoolean("indentationGtasks", true);
    int indent;
    if(useIndentation){
    	indent = cursor.getInt(6);
    }else{
      indent = 1;
    }
		Date dueDate = null;
		if (dueDateLong != null && dueDateLong != 0) {
			dueDate = new Date(dueDateLong);
		}

		int xp = xpCalculator.calculateXp(dueDateLong, indent);
		Task task = new Task(title, dueDate, xp);
		task.setDueDate(dueDate);
		task.setPriority(indent);
		task.setUid("gtask" + cursor.getString(0));
		task.setCompleteDate(new Date());
		return task;
	}



	/**
	 * Queued with manualSync true, so it runs even when automatic sync is turned off.
	 */
	public void startSynchronization(final Context context) {
		QueuedBackgroundWorker backgroundWorker = QueuedBackgroundWorker.getInstance();
		backgroundWorker.addWork(new Runnable() {
			@Override
			public void run() {
			  runActualSynchronization(context, true);
			}

		}, 0);
	}

  /**
   * Passes manualSync false, so the autoSyncGTasksPref preference decides whether anything
   * happens.
   */
  @Override
  public void handleTimeUp(final Context context) {
    QueuedBackgroundWorker backgroundWorker = QueuedBackgroundWorker.getInstance();
    backgroundWorker.addWork(new Runnable() {
      @Override
      public void run() {
        runActualSynchronization(context, false);
      }

    }, 0);
  }

  /**
   * Preferences are read when the queued work runs, not when it is queued, and both default to
   * true.
   */
  private void runActualSynchronization(final Context context, boolean manualSync) {

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    boolean integrateWithGtasks = prefs.getBoolean("integrateGTasksPref", true);
    boolean autoSync = prefs.getBoolean("autoSyncGTasksPref", true);
    if (integrateWithGtasks && (manualSync || autoSync)) {
      final OngoingNotificationHelper ongoingNotificationHelper = new OngoingNotificationHelper(context, notificationId);
      ongoingNotificationHelper.setTitle(context.getResources().getString(R.string.synchronizing));
      ongoingNotificationHelper.showNotification();
      final TaskCompleteHandler completeHandler = TaskCompleteHandler.getInstance();
      final QueuedBackgroundWorker backgroundWorker = QueuedBackgroundWorker.getInstance();
      QueuedBackgroundWorker.LooperThread looperThread = backgroundWorker.getLooperThread();
      Handler handler = looperThread.getHandler();
      // The read and the per-task handling run on the looper thread after this method returns.
      // Progress advances by one after each handled task, and the notification is hidden once the
      // list is done.
      handler.post(new Runnable() {
        @Override
        public void run() {
          ArrayList<Task> completedTasks = getCompletedTasks(context);
          int i = 0;
          ongoingNotificationHelper.setTotal(completedTasks.size());
          for (Task task : completedTasks) {
            completeHandler.handleCompletedTask(task, context);
            i += 1;
            ongoingNotificationHelper.setProgress(i);
          }
          ongoingNotificationHelper.hideNotification();
        }
      });

    } else {
      // Reached when integration is off or, for alarm runs, when automatic sync is off; the alarm
      // for this handler is then removed.
      AlarmScheduler.removeAlarm(context, this);
    }
  }

  /**
   * Always 0, since nothing here assigns id.
   */
  @Override
  public Integer getAlarmHandlerId() {
    return id;
  }
}
