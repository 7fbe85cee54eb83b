/*
 * Stand-in for the task app's API (outside code that no registry serves): a typed column of the
 * task app's content provider.
 */
package com.jalvovex.andlib.data;

public class Property<T> {

	public final String name;
	public final Class<T> type;

	public Property(String name, Class<T> type) {
		this.name = name;
		this.type = type;
	}
}
