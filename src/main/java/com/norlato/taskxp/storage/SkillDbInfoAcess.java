/*
 * Routes skill key-value reads and writes to DatabaseHelper's skills table, matching rows by skill
 * id and info name.
 */
package com.norlato.taskxp.storage;

import android.content.Context;

public class SkillDbInfoAcess implements DbInfoAcess {
    public void setValue(int id, String infoName, String newStringValue, Context context) {
        DatabaseHelper.setSkillInfoValue(id, infoName, newStringValue, context);
    }

    public String getValue(int id, String infoName, Context context) {
        return DatabaseHelper.getSkillInfoValue(id, infoName, context);
    }
}
