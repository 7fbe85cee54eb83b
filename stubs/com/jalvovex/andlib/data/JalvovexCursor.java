/*
 * Stand-in for the task app's API (see com.jalvovex.astrid.data.TaskApiDao): a cursor over rows of
 * the task app's content provider, each of which reads as a T.
 */
package com.jalvovex.andlib.data;

import android.database.Cursor;
import android.database.CursorWrapper;

public class JalvovexCursor<T> extends CursorWrapper {

	public JalvovexCursor(Cursor cursor) {
		super(cursor);
	}

	/**
	 * The current row's value of the property, or null when the column is null.
	 */
	@SuppressWarnings("unchecked")
	public <V> V get(Property<V> property) {
		int column = getColumnIndexOrThrow(property.name);
		if (isNull(column)) {
			return null;
		}
		if (property.type == Long.class) {
			return (V) Long.valueOf(getLong(column));
		} else if (property.type == Integer.class) {
			return (V) Integer.valueOf(getInt(column));
		}
		return (V) getString(column);
	}
}
