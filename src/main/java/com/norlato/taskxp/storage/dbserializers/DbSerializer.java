/*
 * Contract for turning a value of type T into stored text and back.
 */
package com.norlato.taskxp.storage.dbserializers;

public interface DbSerializer<T> {
	String serialize(T object);

	T deSerialize(String serialiedData);
}
