/*
 * Converts Booleans to and from stored text, with the empty string standing for null; null text
 * gives false through Boolean.parseBoolean.
 */
package com.norlato.taskxp.storage.dbserializers;

public class BooleanDbSerializer implements DbSerializer<Boolean> {

    @Override
    public String serialize(Boolean object) {
        return object == null ? "" : object.toString();
    }

    @Override
    public Boolean deSerialize(String serialiedData) {
        return "".equals(serialiedData) ? null : Boolean.parseBoolean(serialiedData);
    }

}
