package com.norlato.taskxp.storage;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import com.norlato.taskxp.TaskXpApplication;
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
		Task renamed = new Task("Report, renamed", new Date(), 50);
		renamed.setUid("astrid7");
		assertFalse(DatabaseHelper.hasSeenTask(context(), renamed));
		assertEquals(1, DatabaseHelper.getNumberOfCompletedTasks(context()));
	}

	@Test
	public void infoValuesAreKeptPerOwnerAndName() {
		assertNull(DatabaseHelper.getSkillInfoValue(3, "points", context()));
		DatabaseHelper.setSkillInfoValue(3, "points", "2", context());
		DatabaseHelper.setSkillInfoValue(3, "points", "4", context());
		DatabaseHelper.setPowerInfoValue(3, "points", "9", context());
		DatabaseHelper.setAchievementInfoValue(3, "it's", "quoted", context());
		assertEquals("a second write replaces the first", "4", DatabaseHelper.getSkillInfoValue(3, "points", context()));
		assertEquals("9", DatabaseHelper.getPowerInfoValue(3, "points", context()));
		assertEquals("quoted", DatabaseHelper.getAchievementInfoValue(3, "it's", context()));
		assertNull(DatabaseHelper.getSkillInfoValue(4, "points", context()));
	}

	@Test
	public void serializersRoundTripAndReadMissingValues() {
		assertEquals(Integer.valueOf(-12), new IntegerDbSerializer().deSerialize(new IntegerDbSerializer().serialize(-12)));
		assertEquals("a missing number is 0", Integer.valueOf(0), new IntegerDbSerializer().deSerialize(null));
		assertEquals(Boolean.TRUE, new BooleanDbSerializer().deSerialize(new BooleanDbSerializer().serialize(true)));
		assertEquals(Boolean.FALSE, new BooleanDbSerializer().deSerialize(null));
		Date date = new Date(1234567890123L);
		assertEquals(date, new DateDbSerializer().deSerialize(new DateDbSerializer().serialize(date)));
		assertNull(new DateDbSerializer().deSerialize(new DateDbSerializer().serialize(null)));
		assertEquals("text", new StringDbSerializer().deSerialize(new StringDbSerializer().serialize("text")));
	}

	@Test
	public void cachedValuesAreReadAgainOnlyWhileTesting() {
		IntegerInfoAccess value = new IntegerInfoAccess(5, "cached", new SkillDbInfoAcess());
		TaskXpApplication.isTesting = false;
		value.setValue(3, context());
		DatabaseHelper.setSkillInfoValue(5, "cached", "8", context());
		assertEquals("the cache answers", Integer.valueOf(3), value.getValue(context()));
		TaskXpApplication.isTesting = true;
		assertEquals("testing reads the database", Integer.valueOf(8), value.getValue(context()));
		value.increment(context(), 2);
		assertEquals("10", DatabaseHelper.getSkillInfoValue(5, "cached", context()));
	}
}
