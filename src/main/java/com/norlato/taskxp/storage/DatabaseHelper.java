/*
 * Static gateway to the SQLite database for the profile row, the completed tasks, and the per-id
 * name/value tables for achievements, skills and powers. Every path into the database holds both
 * the class monitor and the shared string lock; the info wrappers reach it through the private
 * getInfoValue and setInfoValue, and resetAttributes reaches it through loadProfile. Each call
 * opens a new DatabaseOpenHelper, runs one query or write, and closes the database, so no
 * connection is kept between calls. The info methods differ only in the table and column names
 * they pass to the two generic helpers.
 */
package com.norlato.taskxp.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;

import java.util.ArrayList;

public class DatabaseHelper {
    /**
     * String literals are interned, so this lock is the same object as any other "lock" literal in
     * the program; each database method takes it inside the class monitor.
     */
    private static final String lock = "lock";

    public static synchronized Profile loadProfile(Context context) {
        synchronized (lock) {
            final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
            final SQLiteDatabase db = dboh.getReadableDatabase();
            // Reads the whole profile table and uses its first row; onCreate inserts one row and
            // save updates every row, so a single row is expected. In a freshly created table the
            // columns run _id, level, xp, ap, will, strength, speed, so indexes 1, 2, 4, 5 and 6
            // skip _id and ap.
            final Cursor cursor = db.query(DatabaseOpenHelper.PROFILE_TABLE_NAME, null, null, null, null, null, null);
            cursor.moveToFirst();
            final int level = cursor.getInt(1);
            final int xp = cursor.getInt(2);
            final int will = cursor.getInt(4);
            final int strength = cursor.getInt(5);
            final int speed = cursor.getInt(6);
            // Profile takes xp before level, the reverse of the column order read above.
            final Profile profile = new Profile(xp, level, will, strength, speed);
            cursor.close();
            db.close();

            return profile;
        }
    }

    public static synchronized void saveCompletedTask(Context context, Task task) {
        synchronized (lock) {


            final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
            final SQLiteDatabase db = dboh.getWritableDatabase();

            // Only guid, priority, title and xp are written: the date column stays empty, and _id,
            // as the INTEGER PRIMARY KEY, receives a new rowid.
            final ContentValues values = new ContentValues();
            values.put(DatabaseOpenHelper.TaskHelper.GUID, task.getUid());
            values.put(DatabaseOpenHelper.TaskHelper.PRIORITY, task.getPriority());
            values.put(DatabaseOpenHelper.TaskHelper.TITLE, task.getTitle());
            values.put(DatabaseOpenHelper.TaskHelper.XP, task.getXp());

            db.insert(DatabaseOpenHelper.TASKS_TABLE_NAME, null, values);

            db.close();


        }
    }

    public static synchronized int getNumberOfCompletedTasks(Context context) {
        synchronized (lock) {

            final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
            final SQLiteDatabase db = dboh.getReadableDatabase();

            final String[] params = {DatabaseOpenHelper.TaskHelper.GUID};


            // Counts rows by fetching just the guid column of every task; the tasks table has no
            // unique constraint, so repeated saves of one task each count.
            final Cursor cursor = db.query(DatabaseOpenHelper.TASKS_TABLE_NAME, params, null, null, null, null, null);
            final int result = cursor.getCount();
            cursor.close();
            db.close();

            return result;
        }
    }

    public static synchronized boolean hasSeenTask(Context context, final Task task) {
        synchronized (lock) {

            final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
            final SQLiteDatabase db = dboh.getReadableDatabase();

            // A task counts as seen only when both its uid and its title match a stored row, so
            // the same uid under a changed title reads as unseen.
            final String selection = DatabaseOpenHelper.TaskHelper.GUID + "= ? AND " + DatabaseOpenHelper.TaskHelper.TITLE + "= ?";
            final String[] projection = {DatabaseOpenHelper.TaskHelper.GUID};
            final String[] selectionArgs = {task.getUid(), task.getTitle()};

            final Cursor cursor = db.query(DatabaseOpenHelper.TASKS_TABLE_NAME, projection, selection, selectionArgs, null, null, null);

            boolean result = cursor.getCount() != 0;
            cursor.close();
            db.close();

            return result;
        }
    }

    public static synchronized void resetAttributes(Context context) {
        final ArrayList<Power> powers = PowersContainer.getPowers();
        for (final Power power : powers) {
        }
        DatabaseHelper.loadProfile(context);
    }

    public static synchronized void save(Profile profile, Context context) {
        synchronized (lock) {

            final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
            final SQLiteDatabase db = dboh.getWritableDatabase();

            final ContentValues values = new ContentValues();

            values.put(DatabaseOpenHelper.ProfileHelper.XP, profile.getXp());
            values.put(DatabaseOpenHelper.ProfileHelper.LEVEL, profile.getLevel());
            values.put(DatabaseOpenHelper.ProfileHelper.SPEED, profile.getSpeed());
            values.put(DatabaseOpenHelper.ProfileHelper.WILL, profile.getWill());
            values.put(DatabaseOpenHelper.ProfileHelper.STRENGTH, profile.getStrength());

            // The null where clause updates every row of the profile table; ap and _id are not
            // written.
            db.update(DatabaseOpenHelper.PROFILE_TABLE_NAME, values, null, null);
            db.close();
        }
    }

    /**
     * Each getter passes its table's id column, name column, value column and table name to
     * getInfoValue.
     */
    public static String getAchievementInfoValue(int achievementId, String infoName, Context context) {
        return getInfoValue(achievementId, infoName, context, DatabaseOpenHelper.AchievementHelper.ID, DatabaseOpenHelper.AchievementHelper.NAME, DatabaseOpenHelper.AchievementHelper.VALUE, DatabaseOpenHelper.ACHIEVEMENT_INFO_TABLE_NAME);
    }

    public static String getSkillInfoValue(int skillId, String infoName, Context context) {
        return getInfoValue(skillId, infoName, context, DatabaseOpenHelper.SkillHelper.ID, DatabaseOpenHelper.SkillHelper.NAME, DatabaseOpenHelper.SkillHelper.VALUE, DatabaseOpenHelper.SKILLS_TABLE_NAME);
    }

    public static String getPowerInfoValue(int powerId, String infoName, Context context) {
        return getInfoValue(powerId, infoName, context, DatabaseOpenHelper.PowerHelper.ID, DatabaseOpenHelper.PowerHelper.NAME, DatabaseOpenHelper.PowerHelper.VALUE, DatabaseOpenHelper.POWERS_TABLE_NAME);
    }

    /**
     * The setters pass their arguments in a different order from the getters: table first, then
     * name column, then id column, then value column.
     */
    public static void setPowerInfoValue(int powerId, String infoName, String newStringValue, Context context) {
        setInfoValue(powerId, infoName, newStringValue, context, DatabaseOpenHelper.POWERS_TABLE_NAME, DatabaseOpenHelper.PowerHelper.NAME, DatabaseOpenHelper.PowerHelper.ID, DatabaseOpenHelper.PowerHelper.VALUE);
    }

    public static void setAchievementInfoValue(int achievementId, String infoName, String newStringValue, Context context) {
        setInfoValue(achievementId, infoName, newStringValue, context, DatabaseOpenHelper.ACHIEVEMENT_INFO_TABLE_NAME, DatabaseOpenHelper.AchievementHelper.NAME, DatabaseOpenHelper.AchievementHelper.ID, DatabaseOpenHelper.AchievementHelper.VALUE);
    }

    public static void setSkillInfoValue(int skillId, String infoName, String newStringValue, Context context) {
        setInfoValue(skillId, infoName, newStringValue, context, DatabaseOpenHelper.SKILLS_TABLE_NAME, DatabaseOpenHelper.SkillHelper.NAME, DatabaseOpenHelper.SkillHelper.ID, DatabaseOpenHelper.SkillHelper.VALUE);
    }

    /**
     * Returns the value column of the row whose id and name match, or null when nothing matches,
     * because getString(0) throws on an empty cursor and the catch turns that into null.
     */
    private synchronized static String getInfoValue(int id, String infoName, Context context, String idName, String nameName, String valueColumnName, String tableName) {
        synchronized (lock) {
            Cursor cursor = null;
            String result;
            SQLiteDatabase db = null;
            try {

                final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
                db = dboh.getReadableDatabase();

                // the info name is bound as an argument instead of being quoted into the SQL
                final String selection = idName + "=" + id + " AND " + nameName + "=?";
                final String[] projection = {valueColumnName};
                // String.valueOf turns a null infoName into the text "null", which is then matched
                // as an ordinary name.
                final String[] selectionArgs = {String.valueOf(infoName)};

                // With skillid as idName and id 3, the selection reads skillid=3 AND name=?, and
                // infoName fills the placeholder.
                cursor = db.query(tableName, projection, selection, selectionArgs, null, null, null);
                cursor.moveToFirst();
                try {
                    result = cursor.getString(0);
                } catch (Exception e) {
                    result = null;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * Writes with a plain insert; the tables that DatabaseOpenHelper builds carry UNIQUE (id,
     * name) ON CONFLICT REPLACE, so a second write for the same id and name replaces the earlier
     * row instead of adding another.
     */
    private synchronized static void setInfoValue(int id, String infoName, String newStringValue, Context context, String tableName, String nameName, String idName, final String valueColumnName) {
        synchronized (lock) {
            SQLiteDatabase db = null;

            try {
                final DatabaseOpenHelper dboh = DatabaseOpenHelper.getInstance(context);
                db = dboh.getWritableDatabase();

                final ContentValues values = new ContentValues();
                values.put(valueColumnName, newStringValue);
                values.put(idName, id);
                values.put(nameName, infoName);
                try {
                    db.insert(tableName, null, values);
                } catch (Exception e) {
                    throw new RuntimeException("Could not repleace data", e);
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }


}
