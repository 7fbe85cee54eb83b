/*
 * Stand-in for the task app's API (outside code that no registry serves). It reads the task app's
 * tasks through a ContentResolver query on that app's content provider,
 * content://com.jalvovex.astrid/tasks, with the columns that Task names.
 */
package com.jalvovex.astrid.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.jalvovex.andlib.data.JalvovexCursor;
import com.jalvovex.andlib.sql.Criterion;
import com.jalvovex.andlib.sql.Query;

public class TaskApiDao {

	public static final String AUTHORITY = "com.jalvovex.astrid";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/tasks");

	public static class TaskCriteria {

		public static Criterion completed() {
			return new Criterion(Task.COMPLETION_DATE.name + " > 0");
		}

		public static Criterion byId(long id) {
			return new Criterion(Task.ID.name + " = ?", String.valueOf(id));
		}
	}

	private final Context context;

	public TaskApiDao(Context context) {
		this.context = context;
	}

	/**
	 * Throws SecurityException when the task app refuses the read. A missing provider gives an
	 * empty cursor.
	 */
	public JalvovexCursor<Task> query(Query query) {
		Criterion criterion = query.criterion;
		Cursor cursor = context.getContentResolver().query(CONTENT_URI, query.getProjection(),
				criterion == null ? null : criterion.selection,
				criterion == null ? null : criterion.selectionArgs, null);
		if (cursor == null) {
			cursor = new android.database.MatrixCursor(query.getProjection());
		}
		return new JalvovexCursor<Task>(cursor);
	}
}
