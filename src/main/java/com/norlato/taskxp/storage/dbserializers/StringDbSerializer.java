/*
 * Passes strings through unchanged in both directions, so null stays null and empty stays empty.
 */
package com.norlato.taskxp.storage.dbserializers;

public class StringDbSerializer implements DbSerializer<String> {

    @Override
    public String serialize(String object) {
        return object;
    }

    @Override
    public String deSerialize(String serialiedData) {
        return serialiedData;
    }

}
