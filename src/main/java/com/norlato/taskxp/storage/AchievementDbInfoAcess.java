/*
 * Routes achievement key-value reads and writes to DatabaseHelper's achievement info table,
 * matching rows by achievement id and info name.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

public class AchievementDbInfoAcess implements DbInfoAcess {
    public void setValue(int id, String infoName, String newStringValue, Context context) {
        DatabaseHelper.setAchievementInfoValue(id, infoName, newStringValue, context);
    }

    public String getValue(int id, String infoName, Context context) {
        return DatabaseHelper.getAchievementInfoValue(id, infoName, context);
    }
}
