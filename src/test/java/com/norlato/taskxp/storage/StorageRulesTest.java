/*
 * Drives DatabaseHelper and the storage helpers through the app context under Robolectric. The
 * tests check that a task is recorded as seen, that info values are keyed by owner kind, owner id
 * and name, and that serializers round-trip and read nulls. They also cover the InfoAccess cache,
 * which the static TaskXpApplication.isTesting flag switches off, and opening a database that was
 * left at version 5.
 */
package com.norlato.taskxp.storage;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.dbserializers.BooleanDbSerializer;
import com.norlato.taskxp.storage.dbserializers.DateDbSerializer;
import com.norlato.taskxp.storage.dbserializers.IntegerDbSerializer;
import com.norlato.taskxp.storage.dbserializers.StringDbSerializer;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The database layer: seen tasks, info values, serializers and the cache in front of them.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

	/**
	 * Runs even when an assertion fails, so the cache test can't leave isTesting false for later
	 * tests that share the static flag.
	 */
	@After
	public void tearDown() {
		TaskXpApplication.isTesting = true;
	}

	@Test
	public void aTaskIsSeenByItsUidAndTitle() {
		Task task = new Task("Report", new Date(), 50);
		task.setUid("astrid7");
		task.setPriority(1);
		assertFalse(DatabaseHelper.hasSeenTask(context(), task));
		DatabaseHelper.saveCompletedTask(context(), task);
		assertTrue(DatabaseHelper.hasSeenTask(context(), task));
		// Same uid, different title: the lookup must match both fields, so this copy counts as
		// unseen.
		Task renamed = new Task("Report, renamed", new Date(), 50);
		renamed.setUid("astrid7");
		assertFalse(DatabaseHelper.hasSeenTask(context(), renamed));
		// One row after one save, so the hasSeenTask checks above don't insert anything.
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));
	}

	@Test
	public void infoValuesAreKeptPerOwnerAndName() {
		assertNull(DatabaseHelper.getSkillInfoValue(3, "points", context()));
		DatabaseHelper.setSkillInfoValue(3, "points", "2", context());
		DatabaseHelper.setSkillInfoValue(3, "points", "4", context());
		// Same id and name as the skill value, but a power value, so each owner kind keeps its own
		// table of values.
		DatabaseHelper.setPowerInfoValue(3, "points", "9", context());
		// A quote in the name must survive the write and the read below.
		DatabaseHelper.setAchievementInfoValue(3, "it's", "quoted", context());
		assertEquals("a second write replaces the first", "4", DatabaseHelper.getSkillInfoValue(3, "points", context()));
		assertEquals("9", DatabaseHelper.getPowerInfoValue(3, "points", context()));
		assertEquals("quoted", DatabaseHelper.getAchievementInfoValue(3, "it's", context()));
		// Owner 4 has no value, because values are kept per owner id.
		assertNull(DatabaseHelper.getSkillInfoValue(4, "points", context()));
	}

	@Test
	public void serializersRoundTripAndReadMissingValues() {
		assertEquals(Integer.valueOf(-12), new IntegerDbSerializer().deSerialize(new IntegerDbSerializer().serialize(-12)));
		// Reading a missing number gives 0, and a missing boolean below gives FALSE, but a missing
		// date below stays null.
		assertEquals("a missing number is 0", Integer.valueOf(0), new IntegerDbSerializer().deSerialize(null));
		assertEquals(Boolean.TRUE, new BooleanDbSerializer().deSerialize(new BooleanDbSerializer().serialize(true)));
		assertEquals(Boolean.FALSE, new BooleanDbSerializer().deSerialize(null));
		// Date equality compares milliseconds, so the serializer must keep the full value.
		Date date = new Date(1234567890123L);
		assertEquals(date, new DateDbSerializer().deSerialize(new DateDbSerializer().serialize(date)));
		assertNull(new DateDbSerializer().deSerialize(new DateDbSerializer().serialize(null)));
		assertEquals("text", new StringDbSerializer().deSerialize(new StringDbSerializer().serialize("text")));
	}

	@Test
	public void cachedValuesAreReadAgainOnlyWhileTesting() {
		IntegerInfoAccess value = new IntegerInfoAccess(5, "cached", new SkillDbInfoAcess());
		// With the flag off, setValue fills the cache.
		TaskXpApplication.isTesting = false;
		value.setValue(3, context());
		// Writes behind the cache's back, so the cache still holds 3 and the database holds 8.
		DatabaseHelper.setSkillInfoValue(5, "cached", "8", context());
		assertEquals("the cache answers", Integer.valueOf(3), value.getValue(context()));
		TaskXpApplication.isTesting = true;
		assertEquals("testing reads the database", Integer.valueOf(8), value.getValue(context()));
		// Reads 8 from the database and adds 2, so the string "10" is stored.
		value.increment(context(), 2);
		assertEquals("10", DatabaseHelper.getSkillInfoValue(5, "cached", context()));
	}

	@Test
	public void aVersionFiveDatabaseUpgradesKeepingProfileAndSkills() {
		// Drops any database an earlier test made, so the file built below is the only one.
		context().deleteDatabase(DatabaseOpenHelper.DATABASE_NAME);
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
				context().getDatabasePath(DatabaseOpenHelper.DATABASE_NAME), null);
		old.execSQL("CREATE TABLE profile (_id INTEGER PRIMARY KEY, level INTEGER, xp INTEGER, ap INTEGER)");
		old.execSQL("INSERT INTO profile (level, xp, ap) VALUES (3, 40, 2)");
		old.execSQL("CREATE TABLE tasks (_id INTEGER PRIMARY KEY, title STRING, date DATE, xp INTEGER, priority INTEGER)");
		old.execSQL("CREATE TABLE skills (_id INTEGER PRIMARY KEY, skillid INTEGER, name STRING, value STRING)");
		old.execSQL("INSERT INTO skills (skillid, name, value) VALUES (3, 'points', '2')");
		old.execSQL("CREATE TABLE achievementinfo (_id INTEGER PRIMARY KEY, aid INTEGER, name STRING, value STRING)");
		// Marked version 5, so the next open through DatabaseOpenHelper takes its upgrade path
		// rather than creating fresh tables.
		old.setVersion(5);
		// Closed before the helper opens the same file.
		old.close();

		Profile profile = DatabaseHelper.loadProfile(context());
		assertEquals(3, profile.getLevel());
		assertEquals(40, profile.getXp());
		// The skill value written into the version-5 table is still readable after the upgrade.
		assertEquals("2", DatabaseHelper.getSkillInfoValue(3, "points", context()));
	}
}
