/*
 * Stand-in for the Google Tasks app's content provider (another program, not available here).
 * It keeps tasks in SQLite under the authority org.dayup.gtask.data, path "tasks", with the
 * columns _id, title, list_id, due, completed ("true" or "false"), notes, indent in that order.
 * A query's selection arguments are a list id ("-1" for every list) and a completed value; it
 * refuses a reader without the app's READ_TASKS permission. Runs and tests register it under its
 * authority and insert their own tasks.
 */
package org.dayup.gtask.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class TasksProvider extends ContentProvider {

	public static final String AUTHORITY = "org.dayup.gtask.data";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/tasks");
	public static final String READ_PERMISSION = "org.dayup.gtask.permission.READ_TASKS";
	private static final String TABLE = "tasks";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "gtasks.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
						+ " list_id INTEGER, due INTEGER, completed TEXT, notes TEXT, indent INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/**
	 * selectionArgs: the list id, "-1" for all lists, then the completed value.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		getContext().enforceCallingOrSelfPermission(READ_PERMISSION, "Reading tasks needs " + READ_PERMISSION);
		String list = selectionArgs[0];
		return helper.getReadableDatabase().query(TABLE,
				new String[] { "_id", "title", "list_id", "due", "completed", "notes", "indent" },
				"(? = '-1' OR list_id = ?) AND completed = ?", new String[] { list, list, selectionArgs[1] },
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
