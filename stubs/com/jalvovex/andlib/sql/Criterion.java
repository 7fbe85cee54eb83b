/*
 * Stand-in for the task app's API (see com.jalvovex.astrid.data.TaskApiDao): a where clause with
 * its arguments.
 */
package com.jalvovex.andlib.sql;

public class Criterion {

	public final String selection;
	public final String[] selectionArgs;

	public Criterion(String selection, String... selectionArgs) {
		this.selection = selection;
		this.selectionArgs = selectionArgs;
	}
}
