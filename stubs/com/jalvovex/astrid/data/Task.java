/*
 * Stand-in for the task app's API (see TaskApiDao): one task row of the task app's provider.
 */
package com.jalvovex.astrid.data;

import com.jalvovex.andlib.data.JalvovexCursor;
import com.jalvovex.andlib.data.Property;

import java.util.HashMap;
import java.util.Map;

public class Task {

	public static final Property<Long> ID = new Property<Long>("_id", Long.class);
	public static final Property<String> TITLE = new Property<String>("title", String.class);
	/** 0 is the highest importance, 3 the lowest. */
	public static final Property<Integer> IMPORTANCE = new Property<Integer>("importance", Integer.class);
	/** Milliseconds since the epoch, 0 for none. */
	public static final Property<Long> DUE_DATE = new Property<Long>("dueDate", Long.class);
	/** Milliseconds since the epoch, 0 while not completed. */
	public static final Property<Long> COMPLETION_DATE = new Property<Long>("completed", Long.class);

	public static final Property<?>[] PROPERTIES = { ID, TITLE, IMPORTANCE, DUE_DATE, COMPLETION_DATE };

	private final Map<String, Object> values = new HashMap<String, Object>();

	/**
	 * Reads every column of the cursor's current row that the cursor holds.
	 */
	public Task(JalvovexCursor<Task> cursor) {
		for (Property<?> property : PROPERTIES) {
			if (cursor.getColumnIndex(property.name) != -1) {
				values.put(property.name, cursor.get(property));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property.name);
	}
}
