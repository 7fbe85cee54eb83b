/*
 * Stand-in for the task app's content provider (another program, not available here). It keeps
 * tasks in SQLite under the authority com.jalvovex.astrid, with the columns that the task app's
 * API stand-in (com.jalvovex.astrid.data.TaskApiDao) reads, and refuses a reader that lacks the
 * task app's READ permission. Runs and tests register it under that authority and insert their
 * own tasks.
 */
package com.jalvovex.astrid.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class TaskProvider extends ContentProvider {

	public static final String READ_PERMISSION = "com.jalvovex.astrid.READ";
	private static final String TABLE = "tasks";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "taskapp.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
						+ " importance INTEGER, dueDate INTEGER, completed INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		getContext().enforceCallingOrSelfPermission(READ_PERMISSION, "Reading tasks needs " + READ_PERMISSION);
		return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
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
