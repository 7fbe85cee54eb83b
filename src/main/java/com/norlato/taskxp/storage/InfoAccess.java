/*
 * Gets and sets one typed value, using a Context to reach storage.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

public interface InfoAccess<T> {
    T getValue(Context context);

    void setValue(T value, Context context);
}
