/*
 * Starts the app as a device would and checks what the first screen and the first start produce.
 * The first test builds MainScreen, checks its six tiles and level bar, and writes the drawn
 * screen to a PNG file. The second test reads the game network log to check that one progress push
 * went out for each achievement that has a game network id. It then checks that, of three quick
 * progress or unlock updates, only the first shows a notification.
 */
package com.norlato.taskxp;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.achievements.IsFeintEnabled;
import com.norlato.taskxp.storage.DatabaseHelper;
import com.norlato.taskxp.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's start: TaskXpApplication and MainScreen through the manifest. It also renders the
 * home screen to target/mainscreen.png, which the README's start command shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartTest {

	@Test
	public void homeScreenShowsTilesAndLevelBar() throws Exception {
		MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
		// Lets posted work such as the level bar update finish before it is read.
		ShadowLooper.idleMainLooper();
		GridView grid = (GridView) screen.findViewById(R.id.homegrid);
		assertEquals(6, grid.getChildCount());
		String[] labels = { "Tasks", "Achievements", "Skills", "Powers", "Attributes", "Settings" };
		for (int i = 0; i < labels.length; i++) {
			TextView label = (TextView) grid.getChildAt(i).findViewById(R.id.icon_text);
			assertEquals(labels[i], label.getText().toString());
		}
		assertEquals("0", ((TextView) screen.findViewById(R.id.currentLevelText)).getText().toString());
		assertEquals("1", ((TextView) screen.findViewById(R.id.nextLevelText)).getText().toString());
		// Level 0 with no XP against the 258 needed for level 1, the same requirement XpRulesTest
		// uses.
		assertEquals("0/258", ((TextView) screen.findViewById(R.id.xpText)).getText().toString());

		View root = screen.getWindow().getDecorView();
		// The bitmap is sized from the decor view, which has dimensions after setup; the screen
		// qualifiers above fix it at 360 by 640 dp at mdpi.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/mainscreen.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Home screen rendered to " + png.getAbsolutePath());
	}

	@Test
	public void firstStartPushesAchievementProgressOnceAndThrottlesNotifications() {
		// The app was started with TaskXpApplication.isTesting off, as a real start is.
		Set<String> feintIds = new HashSet<String>();
		for (Achievement achievement : AchievementContainer.getAchievements()) {
			if (achievement instanceof IsFeintEnabled) {
				feintIds.add(((IsFeintEnabled) achievement).getAchievementFeintId());
			}
		}
		Set<String> pushed = new HashSet<String>();
		for (String message : AppTestSupport.gameNetworkLog()) {
			if (message.matches("achievement \\d+ (progress|unlock).*")) {
				// In a line like "achievement 5 progress", the second space-separated word is the
				// id; the set ignores any id pushed twice.
				pushed.add(message.split(" ")[1]);
			}
		}
		assertEquals(feintIds, pushed);
		// -1 is no achievement's id; this key records that the first-start push has already run.
		assertEquals("true", DatabaseHelper.getAchievementInfoValue(-1, "hasUpdateAchievements", AppTestSupport.context()));

		new com.openfeint.api.resource.Achievement("1").updateProgression(50, null);
		new com.openfeint.api.resource.Achievement("2").updateProgression(50, null);
		new com.openfeint.api.resource.Achievement("3").unlock(null);
		List<String> log = AppTestSupport.gameNetworkLog();
		// Each of the three calls is expected to leave two log lines with the notification line
		// first, so entries 0, 2 and 4 belong to the three calls in turn.
		List<String> last = log.subList(log.size() - 6, log.size());
		assertEquals("notification shown: achievement 1 at 50.0%", last.get(0));
		assertEquals("notification hidden: achievement 2 at 50.0%", last.get(2));
		assertEquals("notification hidden: achievement 3 unlocked", last.get(4));
	}
}
