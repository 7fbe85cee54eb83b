/*
 * Defines the SQLite schema for the app's database and creates or migrates it through
 * SQLiteOpenHelper's onCreate and onUpgrade callbacks. onCreate builds five tables (profile,
 * tasks, and the achievement, skill and power name/value tables) plus four indexes, then seeds a
 * single all-zero profile row. onUpgrade applies cumulative steps keyed on the old version, so a
 * database several versions behind runs every later step in order. The nested helper classes hold
 * the column names that DatabaseHelper also uses in its queries, so both classes depend on the
 * same names.
 */
package com.norlato.taskxp.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static String DATABASE_NAME = "xpdb";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion, so
     * a schema change needs a matching oldVersion step there as well as a change in onCreate.
     */
    private static final int DATABASE_VERSION = 8;
    private static final String TAG = "DatabaseOpenHelper";
    public static final String PROFILE_TABLE_NAME = "profile";
    public static final String TASKS_TABLE_NAME = "tasks";
    public static final String SKILLS_TABLE_NAME = "skills";
    public static final String ACHIEVEMENT_INFO_TABLE_NAME = "achievementinfo";
    public static final String POWERS_TABLE_NAME = "powers";


    /**
     * Returns a new helper on each call rather than a cached one; callers close the database they
     * obtain from it.
     */
    public static DatabaseOpenHelper getInstance(Context context) {
        return new DatabaseOpenHelper(context);
    }

    protected DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {

        createTables(db);
        // The tables have to exist before the seed insert; the profile row it adds is the one that
        // loadProfile reads and save updates.
        insertDefaultValues(db);
    }

    private void insertDefaultValues(SQLiteDatabase db) {
        // The six zeros line up with the six columns from getColumnsInsertString (level, xp, ap,
        // will, strength, speed); _id is filled by SQLite.
        final String sqlInsert = "INSERT INTO " + PROFILE_TABLE_NAME + " (" + getColumnsInsertString() +
                ") VALUES (0, 0, 0,0,0,0)";

        db.execSQL(sqlInsert);
    }

    private void createTables(SQLiteDatabase db) {
        final String sqlCreate = "CREATE TABLE " + PROFILE_TABLE_NAME + " (" +
                getProfileCreateString() +
                ");";

        db.execSQL(sqlCreate);

        final String tasksCreate = "CREATE TABLE " + TASKS_TABLE_NAME + " (" +
                getTasksCreateString() +
                ");";

        db.execSQL(tasksCreate);
        createAchievementTable(db);
        createSkillsTable(db);
        createPowersTable(db);
        // The indexes are created after all the tables, because each CREATE INDEX needs its table;
        // each one covers the (id, name) or (guid, title) pair that lookups filter on.
        createAchievmentIndexTable(db);
        createSkillIndexTable(db);
        createTaskIndexTable(db);
        createPowersIndexTable(db);

    }

    private void createSkillIndexTable(SQLiteDatabase db) {
        final String skillIndexCreate = "CREATE INDEX SkillIndex ON " + SKILLS_TABLE_NAME + " (" +
                SkillHelper.ID + ", " + SkillHelper.NAME + ")";

        db.execSQL(skillIndexCreate);
    }

    private void createAchievmentIndexTable(SQLiteDatabase db) {
        final String achievementIndexCreate = "CREATE INDEX AchievementIndex ON " + ACHIEVEMENT_INFO_TABLE_NAME + " (" +
                AchievementHelper.ID + ", " + AchievementHelper.NAME + ")";

        db.execSQL(achievementIndexCreate);
    }

    private void createPowersIndexTable(SQLiteDatabase db) {
        final String powerIndexCreate = "CREATE INDEX PowerIndex ON " + POWERS_TABLE_NAME + " (" +
                PowerHelper.ID + ", " + PowerHelper.NAME + ")";

        db.execSQL(powerIndexCreate);
    }



    private void createAchievementTable(SQLiteDatabase db) {
        final String sqlCreate = "CREATE TABLE " + ACHIEVEMENT_INFO_TABLE_NAME + " (" +
                getAchievementInfoCreateString() +
                ");";

        db.execSQL(sqlCreate);
    }

    private void createSkillsTable(SQLiteDatabase db) {
        final String sqlCreate = "CREATE TABLE " + SKILLS_TABLE_NAME + " (" +
                getSkillsCreateString() +
                ");";

        db.execSQL(sqlCreate);
    }

    private void createPowersTable(SQLiteDatabase db) {
        final String sqlCreate = "CREATE TABLE " + POWERS_TABLE_NAME + " (" +
                getPowersCreateString() +
                ");";

        db.execSQL(sqlCreate);
    }

    private void dropTaskTableAndRecreate(SQLiteDatabase db) {
        // Dropping the table discards every stored task row; the rows are not carried into the
        // recreated table.
        final String sqlDrop = "DROP TABLE " + TASKS_TABLE_NAME;
        db.execSQL(sqlDrop);

        final String sqlCreate = "CREATE TABLE " + TASKS_TABLE_NAME + " (" +
                getTasksCreateString() +
                ");";

        db.execSQL(sqlCreate);
    }


    private String getProfileCreateString() {
        // BaseColumns._ID is "_id"; declared INTEGER PRIMARY KEY, it becomes SQLite's rowid alias
        // and is filled automatically on insert.
        return ProfileHelper._ID + " INTEGER PRIMARY KEY," +
                ProfileHelper.LEVEL + " INTEGER," +
                ProfileHelper.XP + " INTEGER," +
                ProfileHelper.AP + " INTEGER," +
                ProfileHelper.WILL + " INTEGER," +
                ProfileHelper.STRENGTH + " INTEGER," +
                ProfileHelper.SPEED + " INTEGER";
    }

    private String getTasksCreateString() {
        // Under SQLite's type-affinity rules a STRING column gets NUMERIC affinity, so text that
        // looks like a number may be stored as a number.
        return TaskHelper._ID + " INTEGER PRIMARY KEY," +
                TaskHelper.GUID + " STRING," +
                TaskHelper.TITLE + " STRING," +
                TaskHelper.DATE + " DATE," +
                TaskHelper.XP + " INTEGER," +
                TaskHelper.PRIORITY + " INTEGER";
    }

    private String getSkillsCreateString() {
        // The trailing comma joins the column list to the table constraint, giving ..., value
        // STRING,CONSTRAINT uc_SkillIdName UNIQUE (skillid,name) ON CONFLICT REPLACE.
        return SkillHelper._ID + " INTEGER PRIMARY KEY," +
                SkillHelper.ID + " INTEGER," +
                SkillHelper.NAME + " STRING," +
                SkillHelper.VALUE + " STRING," + getUniqueSkillConstraint();
    }

    private String getPowersCreateString() {
        return PowerHelper._ID + " INTEGER PRIMARY KEY," +
                PowerHelper.ID + " INTEGER," +
                PowerHelper.NAME + " STRING," +
                PowerHelper.VALUE + " STRING," + getUniquePowerConstraint();
    }



    private String getAchievementInfoCreateString() {
        return AchievementHelper._ID + " INTEGER PRIMARY KEY," +
                AchievementHelper.ID + " INTEGER," +
                AchievementHelper.NAME + " STRING," +
                AchievementHelper.VALUE + " STRING," + getUniqueAchievementConstraint();
    }

    private String getUniqueAchievementConstraint() {
        // On a clashing (aid, name) pair, REPLACE deletes the old row and stores the new one,
        // which is why the info setters can write with a plain insert.
        return "CONSTRAINT uc_AchievementIdName UNIQUE (" +
                AchievementHelper.ID + "," + AchievementHelper.NAME + ")  ON CONFLICT REPLACE";
    }

    private String getUniqueSkillConstraint() {
        return "CONSTRAINT uc_SkillIdName UNIQUE (" +
                SkillHelper.ID + "," + SkillHelper.NAME + ") ON CONFLICT REPLACE";
    }

    private String getUniquePowerConstraint() {
        return "CONSTRAINT uc_PowerIdName UNIQUE (" +
                PowerHelper.ID + "," + PowerHelper.NAME + ") ON CONFLICT REPLACE";
    }

    private String getColumnsInsertString() {
        return ProfileHelper.LEVEL + ", " + ProfileHelper.XP + ", " + ProfileHelper.AP + " ," +
                ProfileHelper.WILL + " ," +
                ProfileHelper.STRENGTH + "," +ProfileHelper.SPEED+" " ;
    }

    /**
     * These column names are shared by the schema builders and DatabaseHelper's queries;
     * BaseColumns adds _ID.
     */
    public static class ProfileHelper implements BaseColumns {
        public static final String XP = "xp";
        public static final String LEVEL = "level";
        public static final String AP = "ap";
        public static final String WILL = "will";
        public static final String STRENGTH = "strength";
        public static final String SPEED = "speed";
    }

    public static class TaskHelper implements BaseColumns {
        public static final String GUID = "guid";
        public static final String TITLE = "title";
        public static final String DATE = "date";
        public static final String XP = "xp";
        public static final String PRIORITY = "priority";

    }

    /**
     * The skill, power and achievement tables share the name and value column names; only the id
     * column differs (skillid, powerid, aid).
     */
    public static class SkillHelper implements BaseColumns {
        public static final String ID = "skillid";
        public static final String NAME = "name";
        public static final String VALUE = "value";
    }

    public static class PowerHelper implements BaseColumns {
        public static final String ID = "powerid";
        public static final String NAME = "name";
        public static final String VALUE = "value";
    }

    public static class AchievementHelper implements BaseColumns {
        public static final String ID = "aid";
        public static final String NAME = "name";
        public static final String VALUE = "value";
    }


    // Method is called during an upgrade of the database,
    // e.g. if you increase the database version
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The steps are independent if blocks, not else-if: starting from version 4 all four steps
        // run, and starting from version 6 only the last two run.
        if (oldVersion <= 4) {
            try {
                Log.w(TAG,
                        "Upgrading database from version " + oldVersion + " to "
                                + newVersion + " introducing skills table");
                // Creates the skills table already carrying its unique constraint; the version-6
                // step then rebuilds it with the same create string.
                this.createSkillsTable(db);
            } catch (Exception e) {
                throw new RuntimeException("Failed adding skills table", e);
            }
        }
        if (oldVersion <= 5) {
            try {
                Log.w(TAG,
                        "Upgrading database from version " + oldVersion + " to "
                                + newVersion + " introducing GUID column to task table");
                // The will column comes with the other attributes in the version-7 step.
                this.dropTaskTableAndRecreate(db);

            } catch (Exception e) {
                throw new RuntimeException("Failed updating tasks table", e);
            }

        }
        if (oldVersion <= 6) {
            try {
                Log.w(TAG,
                        "Adding unigue constraint to skills and achievment tables");
                // The three table copies and three index creations share one transaction, so they
                // are committed together.
                db.beginTransaction();

                // Rebuilds each table from its current create string; rows that clash on (id,
                // name) collapse to one under ON CONFLICT REPLACE as they are copied back.
                this.copyTable(db, ACHIEVEMENT_INFO_TABLE_NAME, getAchievementInfoCreateString(), AchievementHelper.ID, AchievementHelper.NAME, AchievementHelper.VALUE);
                this.copyTable(db, SKILLS_TABLE_NAME, getSkillsCreateString(), SkillHelper.ID, SkillHelper.NAME, SkillHelper.VALUE);
                // Tasks are rebuilt so the table matches getTasksCreateString; _id is not in the
                // column list, so every row gets a new _id.
                this.copyTable(db, TASKS_TABLE_NAME, getTasksCreateString(), TaskHelper.DATE, TaskHelper.GUID, TaskHelper.PRIORITY, TaskHelper.TITLE, TaskHelper.XP);
                this.createAchievmentIndexTable(db);
                this.createSkillIndexTable(db);
                this.createTaskIndexTable(db);
                db.setTransactionSuccessful();
                db.endTransaction();
            } catch (Exception e) {
                throw new RuntimeException("Adding indexes and contrains", e);
            }

        }
        if (oldVersion <= 7) {
            Log.w(TAG,
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + " introducing powers table");
            // The powers table and its index are added only in this step; the version-6 step,
            // which runs first when coming from older versions, does not touch powers.
            this.createPowersTable(db);
            this.createPowersIndexTable(db);

            Log.w(TAG,
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + " introducing attributes");
            // Adds will, strength and speed after the existing profile columns; the existing row
            // has no value for them until save writes one.
            this.addAttributesToProfile(db);

        }
    }

    private void createTaskIndexTable(SQLiteDatabase db) {
        final String taskIndexCreate = "CREATE INDEX TaskIndex ON " + TASKS_TABLE_NAME + " (" +
                TaskHelper.GUID + ", " + TaskHelper.TITLE + ")";

        db.execSQL(taskIndexCreate);
    }

    private void addAttributesToProfile(SQLiteDatabase db) {
        // Wraps the three ALTER TABLE statements so they commit together.
        db.beginTransaction();
        final String addWill = "ALTER TABLE " + DatabaseOpenHelper.PROFILE_TABLE_NAME +
                " \nADD " + ProfileHelper.WILL + " STRING";
        db.execSQL(addWill);
        final String addStrength = "ALTER TABLE " + DatabaseOpenHelper.PROFILE_TABLE_NAME +
                " \nADD " + ProfileHelper.STRENGTH + " STRING";
        db.execSQL(addStrength);
        final String addSpeed = "ALTER TABLE " + DatabaseOpenHelper.PROFILE_TABLE_NAME +
                " \nADD " + ProfileHelper.SPEED + " STRING";
        db.execSQL(addSpeed);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    private void copyTable(SQLiteDatabase db, String tableName, String createString, String... columns) {
        // Renames the table to <table>temp first so the new table can take the original name; for
        // example, skills becomes skillstemp.
        db.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "temp");
        final String sqlCreate = "CREATE TABLE " + tableName + " (" + createString + ");";
        db.execSQL(sqlCreate);

        final ArrayList<String> colList = new ArrayList<String>(Arrays.asList(columns));
        String parms = "";
        // Joins the column names with commas and no spaces, for example aid,name,value, and the
        // same text serves as both the insert list and the select list.
        for (Iterator<String> it = colList.iterator();it.hasNext();) {
            final String col = it.next();
            parms += col;
            if (it.hasNext()) {
                parms+=",";
            }
        }
        // Copies only the listed columns, so _id and any unlisted columns fall back to their
        // defaults in the new table.
        db.execSQL("INSERT INTO " + tableName + "(" + parms + ") SELECT " + parms + " FROM " + tableName + "temp");
        // Dropping the temp table last leaves only the rebuilt table under the original name.
        db.execSQL("DROP TABLE " + tableName +"temp");

    }
}
