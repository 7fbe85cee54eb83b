/*
 * Checks skill point accounting on the Efficienator tree. A level-7 profile has 7 points, spending
 * goes through setPoints, and a tree level opens only once enough points are spent on the levels
 * before it. resetSkills gives back every spent point, which closes the higher levels again.
 */
package com.norlato.taskxp.skills;

import static com.norlato.taskxp.AppTestSupport.*;
import static org.junit.Assert.*;

import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.view.skills.EfficienatorSkillTreeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Skill points: one per level, and the tree's points that open its higher levels.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillPointsTest {

	@Before
	public void setUp() {
		TaskXpApplication.isTesting = true;
	}

	@Test
	public void pointsPerLevelOpenHigherTreeLevels() {
		setProfile(7, 0, 0, 0);
		SkillTree tree = EfficienatorSkillTreeFragment.getSkillTreeInstance();
		List<SkillTreeLevel> levels = tree.getLevels();
		Skill first = levels.get(0).getSkills().get(0);
		Skill second = levels.get(1).getSkills().get(0);
		assertEquals(7, SkillContainer.getRemainingPoints(context()));
		assertTrue(first.canActivate(context()));
		assertFalse(second.canActivate(context()));

		// Spending 5 of the 7 leaves 2. That opens the tree's second level but not its third.
		first.setPoints(context(), 5);
		assertEquals(2, SkillContainer.getRemainingPoints(context()));
		assertTrue("5 points in the tree open its second level", second.canActivate(context()));
		assertFalse(levels.get(2).getSkills().get(0).canActivate(context()));

		// Resetting takes the spent points back to 0, which closes the second level again.
		SkillContainer.resetSkills(context());
		assertEquals(0, SkillContainer.getPointsSpent(context()));
		assertFalse(second.canActivate(context()));
	}
}
