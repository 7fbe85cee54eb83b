/*
 * Builds MainScreen under Robolectric and taps each tile of its home grid, then follows the
 * activity it starts with next() from AppTestSupport. Each test checks that screen's views and the
 * state it leaves behind, such as database values, skill and power singletons, broadcasts, alarms,
 * dialogs and the game network log. The helpers share a pattern: a tile tap starts an activity,
 * then text reads a TextView and confirm answers the newest dialog. Tiles sit by grid position: 0
 * the task app, 1 achievements, 2 skills, 3 powers, 4 attributes, 5 settings.
 */
package com.norlato.taskxp.view;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.model.Profile;
import com.norlato.taskxp.powers.implementations.OneUpPower;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.skills.implementations.EfficiencySkill;
import com.norlato.taskxp.skills.implementations.TimeTraveler;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.achievements.AchievementDetailsActivity;
import com.norlato.taskxp.view.achievements.AchievementFragmentActivity;
import com.norlato.taskxp.view.powers.PowersDetailsFragment;
import com.norlato.taskxp.view.powers.PowersDetailsFragmentActivity;
import com.norlato.taskxp.view.powers.PowersFragmentActivity;
import com.norlato.taskxp.view.skills.SkillDetailsActivity;
import com.norlato.taskxp.view.skills.SkillsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens behind the home grid, each opened from its tile on MainScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

	/**
	 * A fresh home screen for every test, built in setUp.
	 */
	private MainScreen home;

	@Before
	public void setUp() {
		// Set before the screen is built, so values are read from the database rather than a
		// cache.
		TaskXpApplication.isTesting = true;
		// setup() runs create, start and resume, so the grid is laid out and its items can be
		// clicked.
		home = Robolectric.buildActivity(MainScreen.class).setup().get();
	}

	private void tapTile(int position) {
		clickItem((GridView) home.findViewById(R.id.homegrid), position);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void confirm(int button) {
		// Runs posted work first, so a dialog shown from a posted action exists before it is
		// looked up.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Runs the button's posted work, so the asserts that follow see its effects.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The first skill that is an instance of the type wins, so a subclass would match too. When
	 * none matches, the AssertionError fails the test with the type's name instead of a
	 * NullPointerException.
	 */
	private static Skill skill(Class<? extends Skill> type) {
		for (Skill skill : SkillContainer.getSkills()) {
			if (type.isInstance(skill)) {
				return skill;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void achievementsTileListsAllAchievementsAndOpensDetails() throws Exception {
		tapTile(1);
		AchievementFragmentActivity list = next(home);
		ListView rows = (ListView) list.findViewById(R.id.achievements);
		// Row 0 is Rainbow, and row 1 is Binary with a bar of 0/2 and 5 ap.
		assertEquals(31, rows.getAdapter().getCount());
		assertEquals("Rainbow", text(rows.getChildAt(0), R.id.achievement_name_text));
		View first = rows.getChildAt(1);
		assertEquals("Binary", text(first, R.id.achievement_name_text));
		assertEquals("0/2", text(first, R.id.barText));
		assertEquals("5ap", text(first, R.id.achievement_ap_text));

		assertTrue(tapAction(list.getWindow().getDecorView(), "openfeint_leaf"));
		assertTrue(gameNetworkLog().contains("achievements dashboard opened"));

		// The details screen gets the list position as achievementindex. dual is false because the
		// list screen here is not split.
		clickItem(rows, 1);
		Intent intent = shadowOf(list).peekNextStartedActivity();
		assertEquals(1, intent.getIntExtra("achievementindex", -1));
		assertFalse(intent.getBooleanExtra("dual", true));
		AchievementDetailsActivity details = next(list);
		// The name comes from the achievement's string resource, so the check follows the
		// resources, not a literal.
		String name = list.getString(AchievementContainer.getAchievements().get(1).getName());
		View detailsView = details.getWindow().getDecorView();
		assertEquals(list.getString(AchievementContainer.getAchievements().get(1).getDescription()),
				text(detailsView, R.id.achievementdescription));
		assertTrue(hasText(detailsView, name));

		// The achievement notification opens the same screen by id.
		Intent byId = new Intent(context(), AchievementDetailsActivity.class).putExtra("achievementid", 1);
		View sameView = Robolectric.buildActivity(AchievementDetailsActivity.class, byId).setup().get()
				.getWindow().getDecorView();
		assertEquals("Complete 2 tasks.", text(sameView, R.id.achievementdescription));

		assertTrue(tapAction(detailsView, "bar_logo"));
		// The logo starts MainScreen again.
		assertEquals(MainScreen.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void skillsTileShowsTreesAndSpendsAndResetsPoints() throws Exception {
		// A profile with one skill point to spend, as the details screen's "1 remaining points"
		// shows.
		setProfile(1, 0, 0, 0);
		tapTile(2);
		SkillsFragmentActivity skills = next(home);
		View screen = skills.getWindow().getDecorView();
		assertTrue(hasText(screen, "Efficienator"));
		assertTrue(hasText(screen, "Procrastinator"));
		assertTrue(hasText(screen, "Hardhitter"));
		ListView tree = (ListView) skills.findViewById(android.R.id.list);
		assertEquals(3, tree.getAdapter().getCount());
		View efficiency = tree.getChildAt(0);
		assertEquals("Efficiency", text(efficiency, R.id.skilltext));
		assertEquals("0/9", text(efficiency, R.id.pointsText));
		assertEquals(View.INVISIBLE, efficiency.findViewById(R.id.smalllock).getVisibility());
		// The second level needs 5 points in the tree.
		assertEquals(View.VISIBLE, tree.getChildAt(1).findViewById(R.id.smalllock).getVisibility());

		ViewGroup tabs = (ViewGroup) skills.findViewById(R.id.tabscontainer);
		tabs.getChildAt(1).findViewById(R.id.skilltabicon).performClick();
		ShadowLooper.idleMainLooper();
		// Looked up again after each tab click, since the shown list is taken from the view tree
		// anew.
		tree = (ListView) skills.findViewById(android.R.id.list);
		assertEquals("Time Traveler", text(tree.getChildAt(0), R.id.skilltext));
		tabs.getChildAt(0).findViewById(R.id.skilltabicon).performClick();
		ShadowLooper.idleMainLooper();
		tree = (ListView) skills.findViewById(android.R.id.list);

		tree.getChildAt(0).findViewById(R.id.skillicon).performClick();
		SkillDetailsActivity details = next(skills);
		View detailsView = details.getWindow().getDecorView();
		assertEquals("Extra XP for every completed task.", text(detailsView, R.id.skilldescription));
		assertEquals("0/9", text(detailsView, R.id.skillBarText));
		assertEquals("1 remaining points", text(detailsView, R.id.pointsRemaining));
		assertEquals("None", text(detailsView, R.id.requirementsText));
		// Spending the single point moves Efficiency to 1/9, leaves 0 points, and stores 1 for
		// EfficiencySkill.
		assertTrue(tapAction(detailsView, "add"));
		assertEquals("1/9", text(detailsView, R.id.skillBarText));
		assertEquals("0 remaining points", text(detailsView, R.id.pointsRemaining));
		assertEquals(1, skill(EfficiencySkill.class).getPoints(context()));
		assertEquals("the task app is asked to refresh", 1, broadcasts("com.jalvovex.astrid.FLUSH_DETAILS").size());
		assertFalse("no point left to spend", tapAction(detailsView, "add"));

		// The reset also redraws a tree first shown through its tab.
		Skill timeTraveler = skill(TimeTraveler.class);
		timeTraveler.setPoints(context(), 1);
		tabs.getChildAt(1).findViewById(R.id.skilltabicon).performClick();
		ShadowLooper.idleMainLooper();
		tree = (ListView) skills.findViewById(android.R.id.list);
		assertEquals("1/" + timeTraveler.getTotalPoints(), text(tree.getChildAt(0), R.id.pointsText));
		assertTrue(tapAction(screen, "reset"));
		// Answering yes zeroes every skill in SkillContainer.
		confirm(DialogInterface.BUTTON_POSITIVE);
		for (Skill skill : SkillContainer.getSkills()) {
			assertEquals(0, skill.getPoints(context()));
		}
		// The same row view, unchanged since the reset, now reads 0, so the reset redraws the tree
		// on show.
		assertEquals("0/" + timeTraveler.getTotalPoints(), text(tree.getChildAt(0), R.id.pointsText));
	}

	@Test
	public void powersTileShowsPowersAndActivatesOne() throws Exception {
		// Profile for the powers screen. One Up is unlocked and Catch Up locked, and One Up's
		// first requirement is Str 2.
		setProfile(5, 1, 2, 0);
		tapTile(3);
		PowersFragmentActivity powers = next(home);
		GridView grid = (GridView) powers.findViewById(R.id.powersgrid);
		String[] names = { "One Up", "Catch Up", "Overcharge", "Sprint" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], text(grid.getChildAt(i), R.id.power_name_text));
		}
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.power_lock).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.power_lock).getVisibility());

		clickItem(grid, 0);
		PowersDetailsFragmentActivity details = next(powers);
		View view = details.getWindow().getDecorView();
		assertEquals("While active, completed tasks count one priority higher.", text(view, R.id.powerdescription));
		ViewGroup requirements = (ViewGroup) view.findViewById(R.id.powerRequirementLayout);
		assertEquals(2, requirements.getChildCount());
		assertEquals("Str", text(requirements.getChildAt(0), R.id.requirement_name));
		assertEquals("2", text(requirements.getChildAt(0), R.id.requirement_text));
		assertEquals(View.VISIBLE, view.findViewById(R.id.levelProgressLayout).getVisibility());
		// One Up's level progress bar starts at 0 of 20 tasks.
		assertTrue(hasText(view, "0/20 Tasks"));

		// Activation marks One Up active, shows the time-remaining row, and sets an alarm at the
		// power's finish time.
		assertTrue(tapAction(view, "activate"));
		assertTrue(OneUpPower.getInstance().isActive(context()));
		assertEquals(View.VISIBLE, view.findViewById(R.id.timeRemainingLayout).getVisibility());
		AlarmManager alarms = (AlarmManager) context().getSystemService(android.content.Context.ALARM_SERVICE);
		assertEquals(OneUpPower.getInstance().getFinishTime(context()).getTime(),
				shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
		assertFalse("activated powers can't be activated again", tapAction(view, "activate"));

		// Switched to an untimed power, as the grid's side pane does, the countdown stops.
		List<Throwable> crashes = new ArrayList<Throwable>();
		// Uncaught exceptions from any thread are collected rather than crashing, so a countdown
		// tick after the switch can be seen.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
		((PowersDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content)).showInfoForPower(3);
		// Waits long enough for a tick of a countdown that was not stopped.
		Thread.sleep(1500);
		// The handler is restored before the assert, so a failure doesn't leave it installed.
		Thread.setDefaultUncaughtExceptionHandler(handler);
		// Compared as a string, so a failure prints the crashes that were caught.
		assertEquals("[]", crashes.toString());
	}

	@Test
	public void attributesTileSpendsAndResetsPoints() throws Exception {
		// A profile with 3 attribute points available.
		setProfile(3, 0, 0, 0);
		tapTile(4);
		AttributesActivity attributes = next(home);
		assertEquals("3 points available", text(attributes.getWindow().getDecorView(), R.id.pointsRemaining));
		// Each tap spends one point, and the speed is saved to the stored profile.
		attributes.speedAttribute.performClick();
		assertEquals("1", attributes.speedAttribute.attributeValueText.getText().toString());
		assertEquals("2 points available", attributes.pointsRemainingView.getText().toString());
		assertEquals(1, DatabaseHelper.loadProfile(context()).getSpeed());

		assertTrue(tapAction(attributes.getWindow().getDecorView(), "reset"));
		// After confirming, speed is back to 0 and all 3 points are available again.
		confirm(DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", attributes.speedAttribute.attributeValueText.getText().toString());
		assertEquals("3 points available", attributes.pointsRemainingView.getText().toString());

		// The stored strength here is 1, which the refused reset below must keep.
		setProfile(3, 0, 1, 0);
		OneUpPower.getInstance().handleActivation(context());
		assertTrue(tapAction(attributes.getWindow().getDecorView(), "reset"));
		// No confirm: with a power active, a "Can't reset" dialog is shown instead and nothing is
		// reset.
		ShadowLooper.idleMainLooper();
		assertEquals("Can't reset", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(1, DatabaseHelper.loadProfile(context()).getStrength());
	}

	@Test
	public void settingsTileHoldsThePreferencesTheCodeReads() throws Exception {
		tapTile(5);
		SettingsScreen settings = next(home);
		// Every key the code looks up must exist in the preference screen.
		String[] keys = { "xpPref", "xpAdvancedPref", "xpProgressPref", "xpExtraPref", "levelupPref",
				"achievementPref", "astridintegrate", "astridshowxp", "astridsynch", "integrateGTasksPref",
				"autoSyncGTasksPref", "gtaskIntervalPref", "indentationGtasks", "synchgtasknow", "resetskills",
				"preferedapp" };
		for (String key : keys) {
			assertNotNull(key, settings.findPreference(key));
		}
		// The defaults are an interval of 180 and the task app as the preferred app.
		assertEquals("180", ((ListPreference) settings.findPreference("gtaskIntervalPref")).getValue());
		assertEquals("com.timsu.astrid", ((ListPreference) settings.findPreference("preferedapp")).getValue());
		// Neither task app is installed, so their entries are off.
		assertFalse(settings.findPreference("astridsynch").isEnabled());
		assertFalse(settings.findPreference("synchgtasknow").isEnabled());

		setProfile(1, 0, 0, 0);
		skill(EfficiencySkill.class).setPoints(context(), 1);
		Preference reset = settings.findPreference("resetskills");
		// The listener is called directly, which opens the same confirm dialog as a click.
		reset.getOnPreferenceClickListener().onPreferenceClick(reset);
		confirm(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, skill(EfficiencySkill.class).getPoints(context()));

		installLauncher("com.timsu.astrid");
		installLauncher("org.dayup.gtask");
		// A new SettingsScreen is built after both launchers are installed, and the checks below
		// read that one.
		SettingsScreen withApps = Robolectric.buildActivity(SettingsScreen.class).setup().get();
		assertTrue(withApps.findPreference("astridsynch").isEnabled());
		assertTrue(withApps.findPreference("synchgtasknow").isEnabled());
	}

	@Test
	public void tasksTileOpensTheTaskAppOrItsMarketPage() {
		tapTile(0);
		// Without the task app installed, the tile opens its market page.
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.timsu.astrid", market.getDataString());
		// With no app store to open it either, the tap leaves the home screen as it is.
		shadowOf(home.getApplication()).checkActivities(true);
		tapTile(0);
		// Turned off again so the launch below is not checked.
		shadowOf(home.getApplication()).checkActivities(false);

		installLauncher("com.timsu.astrid");
		tapTile(0);
		Intent app = shadowOf(home).getNextStartedActivity();
		// With a launcher installed, the tile starts the task app's main activity directly.
		assertEquals("com.timsu.astrid.Main", app.getComponent().getClassName());
	}

	@Test
	public void homeOpenFeintActionOpensTheDashboard() {
		assertTrue(tapAction(home.getWindow().getDecorView(), "openfeint_leaf"));
		assertTrue(gameNetworkLog().contains("dashboard opened"));
	}
}
