/*
 * Stores Integers as decimal text and treats null as zero in both directions.
 */
package com.norlato.taskxp.storage.dbserializers;

public class IntegerDbSerializer implements DbSerializer<Integer> {

    @Override
    public String serialize(Integer object) {
        return object == null ? "0" : object.toString();
    }

    @Override
    public Integer deSerialize(String serialiedData) {
        // Empty or non-numeric text throws NumberFormatException.
        return serialiedData == null ? 0 : Integer.parseInt(serialiedData);
    }

}
