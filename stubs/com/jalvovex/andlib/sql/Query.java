/*
 * Stand-in for the task app's API (see com.jalvovex.astrid.data.TaskApiDao): which columns to read
 * and which rows.
 */
package com.jalvovex.andlib.sql;

import com.jalvovex.andlib.data.Property;

public class Query {

	public final Property<?>[] fields;
	public Criterion criterion;

	private Query(Property<?>... fields) {
		this.fields = fields;
	}

	public static Query select(Property<?>... fields) {
		return new Query(fields);
	}

	/**
	 * The provider's rows are already distinct by their id, so this reads as select does.
	 */
	public static Query selectDistinct(Property<?>... fields) {
		return select(fields);
	}

	public Query where(Criterion criterion) {
		this.criterion = criterion;
		return this;
	}

	public String[] getProjection() {
		String[] projection = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			projection[i] = fields[i].name;
		}
		return projection;
	}
}
