/*
 * Stores and fetches string values keyed by an integer id and an info name.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

public interface DbInfoAcess {
    void setValue(int id, String infoName, String newStringValue, Context context);

    String getValue(int id, String infoName, Context context);
}
