/*
 * Routes power key-value reads and writes to DatabaseHelper's powers table, matching rows by power
 * id and info name.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

public class PowerDbInfoAccess implements DbInfoAcess {
    public void setValue(int id, String infoName, String newStringValue, Context context) {
        DatabaseHelper.setPowerInfoValue(id, infoName, newStringValue, context);
    }

    public String getValue(int id, String infoName, Context context) {
        return DatabaseHelper.getPowerInfoValue(id, infoName, context);
    }
}
