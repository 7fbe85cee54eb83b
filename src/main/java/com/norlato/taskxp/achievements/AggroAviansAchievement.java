/*
 * Tracks a one-time achievement that completes once at least four skills in the second level of
 * the Efficienator tree have points. Progress is counted live from those skills' points, while
 * completion is stored through a boolean info access keyed by the achievement id.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.skills.levels.EfficienatorTree;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

import java.util.List;

public class AggroAviansAchievement implements Achievement, SkillAchievement, IsFeintEnabled {

	private static AggroAviansAchievement instance;

	/**
	 * Keyed by getId(), which returns a constant, so calling it during field setup gives the same
	 * id every time.
	 */
	private InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());

	private AggroAviansAchievement() {
	}

	@Override
	public int getId() {
		return 29;
	}

	@Override
	public int getName() {
		return R.string.aggroavians;
	}

	@Override
	public int getDescription() {
		return R.string.aggroavians_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.agroavians;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	private List<Skill> getBirdSkills() {
		// Index 1 is the second level of the tree; the cast assumes that entry is a
		// SkillTreeLevel.
		SkillTreeLevel skillTreeLevel = (SkillTreeLevel) EfficienatorTree.getInstance().getLevels().get(1);
		return skillTreeLevel.getSkills();
	}

	@Override
	public int getTotal(Context context) {
		return 4;
	}

	@Override
	public int getCurrent(Context context) {
		// Counts skills with at least one point, not the total points. Example: points 3, 0, 1, 2
		// give 3.
		int sum = 0;
		for (Skill birdSkill : getBirdSkills()) {
			if (birdSkill.getPoints(context) > 0) {
				sum++;
			}
		}

		return sum;
	}

	@Override
	public int getAchievementPoints() {
		return 25;
	}

	@Override
	public boolean handleSkillChanged(Skill task, Context context) {
		boolean result;
		if (isDone(context)) {
			result = false;
		} else if (getCurrent(context) >= getTotal(context)) {
			done.setValue(true, context);
			AchievementChangedReceiver.getInstance().notifyOfAchievementCompleted(context, this);
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public static Achievement getInstance() {
		if (instance == null) {
			instance = new AggroAviansAchievement();
		}
		return instance;
	}

	@Override
	public String getAchievementFeintId() {
		return "968672";
	}
}
