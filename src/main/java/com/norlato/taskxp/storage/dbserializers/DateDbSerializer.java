/*
 * Stores a Date as its epoch-millisecond count in decimal text, and a null Date as the literal
 * text "null".
 */
package com.norlato.taskxp.storage.dbserializers;

import java.util.Date;

public class DateDbSerializer implements DbSerializer<Date> {

    @Override
    public String serialize(Date object) {
        final String serialized;
        if (object == null) {
            serialized = "null";
        }else{
            Long timeInMS = object.getTime();
            serialized = timeInMS.toString();
        }
        return serialized;
    }

    @Override
    public Date deSerialize(String serialiedData) {
        final Date desrialized;
        // Null input and the "null" marker both give back a null Date; "1000" becomes one second
        // after the epoch, and non-numeric text throws NumberFormatException.
        if(serialiedData == null || "null".equals(serialiedData)){
            desrialized = null;
        }else{
            Long timeInMS = Long.parseLong(serialiedData);
            desrialized = new Date(timeInMS);
        }
        return desrialized;
    }

}
