/*
 * Stand-in for the task app's API (see com.jalvovex.astrid.data.TaskApiDao): which columns to read
 * and which rows.
 */
package com.jalvovex.andlib.sql;

import com.jalvovex.andlib.data.Property;

public class Query {

	public final Property<?>[] fields;
	public final boolean distinct;
	public Criterion criterion;

	private Query(boolean distinct, Property<?>... fields) {
		this.distinct = distinct;
		this.fields = fields;
	}

	public static Query select(Property<?>... fields) {
		return new Query(false, fields);
	}

	public static Query selectDistinct(Property<?>... fields) {
		return new Query(true, fields);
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
