/*
 * Builds and caches one flat list of every skill from three fixed skill trees, and works out
 * points from it. Spent points are the sum of each skill's points, and the points available equal
 * the profile level. Lookup by id, and a reset that zeroes every skill, both go through the same
 * cached list.
 */
package com.norlato.taskxp.skills;

import android.content.Context;

import com.norlato.taskxp.astrid.RefreshRequester;
import com.norlato.taskxp.skills.levels.EffectinatorTree;
import com.norlato.taskxp.skills.levels.EfficienatorTree;
import com.norlato.taskxp.skills.levels.ProcrastinatorTree;
import com.norlato.taskxp.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class SkillContainer {
	/**
	 * Built on first use and kept for the life of the process; later calls share this one list.
	 */
	private static List<Skill> skills;
	
	/**
	 * Synchronized so two concurrent first calls build the list only once.
	 */
	public static synchronized List<Skill> getSkills() {
		if (skills == null) {
			skills = createSkillList();
		}
		return skills;
	}
	
	public static int getPointsSpent(Context context) {
		List<Skill> skills = getSkills();
		
		int totalPoints = 0;
		for (Skill skill : skills) {
			totalPoints += skill.getPoints(context);
		}
		
		return totalPoints;
	}
	
	public static int getRemainingPoints(Context context) {
		int spentPoints = getPointsSpent(context);
		// One point per level: level 7 with 5 points spent leaves 2, and the result goes negative
		// if more is spent than the level.
		int totalPoints = DatabaseHelper.loadProfile(context).getLevel();
		
		return totalPoints - spentPoints;
	}

	private static ArrayList<Skill> createSkillList() {
		ArrayList<Skill> skills = new ArrayList<Skill>();
		ArrayList<SkillTree> skillTrees = getSkillTrees();
		
		// The list follows tree order, then level order within a tree, then skill order within a
		// level.
		for (SkillTree tree : skillTrees) {
			List<SkillTreeLevel> levels = tree.getLevels();
			for (SkillTreeLevel level : levels) {
				List<Skill> levelSkills = level.getSkills();
				skills.addAll(levelSkills);
			}
		}
		
		return skills;
	}

	private static ArrayList<SkillTree> getSkillTrees() {
		ArrayList <SkillTree> skillTrees = new ArrayList<SkillTree>();
		skillTrees.add(EfficienatorTree.getInstance());
		skillTrees.add(ProcrastinatorTree.getInstance());
		skillTrees.add(EffectinatorTree.getInstance());
		
		return skillTrees;
	}

	public static Skill getSkill(int id) {
		for (Skill skill : getSkills()) {
			if (skill.getID() == id)
				return skill;
		}
		
		// An unknown id falls back to the first skill, using the field that the getSkills call
		// above has already filled; an empty list would throw IndexOutOfBoundsException.
		return skills.get(0);
	}

	public static void resetSkills(Context context) {
		List<Skill> skills = getSkills();
		for (Skill skill : skills) {
			skill.setPoints(context, 0);
		}
		// After every skill is zeroed, a refresh is requested through RefreshRequester.
		RefreshRequester.requestAstridRefresh(context);
	}

}
