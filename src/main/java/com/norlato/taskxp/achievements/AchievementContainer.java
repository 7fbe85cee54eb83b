/*
 * Builds and keeps the one shared list of every achievement singleton. The list is created on the
 * first getAchievements call and the same list object is returned after that, so any change a
 * caller makes to it is seen by all callers.
 */
package com.norlato.taskxp.achievements;

import java.util.ArrayList;

/**
 * Holds all the current achievements for the application
 */
public class AchievementContainer {

	// list of all the achievements 
	private static ArrayList<Achievement> achievements;

	/**
	 * Returns all achievements, creating the list on first use.
	 * @return the list of achievements for showing in menus etc
	 */
	public static synchronized ArrayList<Achievement> getAchievements() {
		// Both methods are synchronized on the class, so concurrent first calls build the list
		// only once.
		if (achievements == null) {
			setupAchievements();
		}
		return achievements;
	}

	private static synchronized void setupAchievements() {
		// A fresh list is assigned on each call, and the order of the adds below is the order
		// callers see.
		achievements = new ArrayList<Achievement>();
		// add all achievements


		achievements.add(RainbowAchievement.getInstance());

		// Each entry is the singleton from getInstance, so the list holds the same objects used
		// everywhere else.
		achievements.add(BinaryAchievement.getInstance());

		achievements.add(DoubleRainbowAchievement.getInstance());

		achievements.add(GettingStartedAchievement.getInstance());

		achievements.add(DontPanicAchievement.getInstance());

		achievements.add(MillenniumAchievement.getInstance());

		achievements.add(SweetSixteenAchievement.getInstance());

		achievements.add(MarathonAchievement.getInstance());

		achievements.add(ProcrastinationAchievement.getInstance());

		achievements.add(Over9000Achievement.getInstance());

		achievements.add(AssassinationAchievement.getInstance());

		achievements.add(OnFireAchievement.getInstance());

		achievements.add(EarlOfGreyAchievement.getInstance());

		achievements.add(LikeAFishAchievement.getInstance());

		achievements.add(FinishHimAchievement.getInstance());

		achievements.add(AppslayerAchievement.getInstance());

		achievements.add(KnockoutAchievement.getInstance());

		achievements.add(TrooperAchievement.getInstance());

		achievements.add(CenturionAchievement.getInstance());

		achievements.add(GladiatorAchievement.getInstance());

		achievements.add(SpartanAchievement.getInstance());

		achievements.add(CaesarAchievement.getInstance());

		achievements.add(FinishThemAllAchievement.getInstance());

		achievements.add(LuckyBeeAchievement.getInstance());

		achievements.add(CheeseburgerAchievement.getInstance());

		achievements.add(RickRollAchievement.getInstance());

		achievements.add(MasterEfficienatorAchievement.getInstance());

		achievements.add(MasterProcrastinatorAchievement.getInstance());

		achievements.add(MasterEffectinatorAchievement.getInstance());

		achievements.add(AggroAviansAchievement.getInstance());

		// YoDawg is last, making 31 entries in total.
		achievements.add(YoDawgAchievement.getInstance());
	}

}
