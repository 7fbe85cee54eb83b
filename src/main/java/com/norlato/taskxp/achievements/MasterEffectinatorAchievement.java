/*
 * Completes when at least 20 points have been spent in the EffectinatorTree skill tree, reacting
 * to skill changes rather than tasks. handleSkillChanged reads the spent total, stores the done
 * flag and tells AchievementChangedReceiver. getCurrent reports progress and can also send that
 * notice.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.levels.EffectinatorTree;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

public class MasterEffectinatorAchievement implements Achievement, SkillAchievement, IsFeintEnabled {
	private static final int ID = 27;
	
	private static MasterEffectinatorAchievement instance;
	
	/**
	 * Stored completion flag under id 27, read by isDone and written only by handleSkillChanged.
	 */
	private InfoAccess<Boolean> done;
	
	public static MasterEffectinatorAchievement getInstance() {
		if (instance == null) {
			instance = new MasterEffectinatorAchievement();
		}
		return instance;
	}
	
	private MasterEffectinatorAchievement() {
		done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());
	}

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public int getName() {
		return R.string.master_effectinator;
	}

	@Override
	public int getDescription() {
		return R.string.master_effectinator_description;
	}

	@Override
	public int getIconId() {
		return R.drawable.hardhitter;
	}

	@Override
	public boolean isDone(Context context) {
		return done.getValue(context);
	}

	@Override
	public int getTotal(Context context) {
		return 20;
	}

	@Override
	public int getCurrent(Context context) {
		int spent;
		if (isDone(context)) {
			// Once done, progress is reported as the full 20 without reading the tree.
			spent = getTotal(context);
		} else {
			spent = EffectinatorTree.getInstance().getSpentPoints(context);
			// Report completion once enough points are spent
			if (!isDone(context) && spent >= getTotal(context)) {
				AchievementChangedReceiver.getInstance().notifyOfAchievementCompleted(context, this);
			}
		}
		return spent;
	}

	@Override
	public int getAchievementPoints() {
		return 20;
	}

	@Override
	public boolean handleSkillChanged(Skill skill, Context context) {
		// This local name shadows the field, which is why the field is written through this.done
		// below.
		boolean done = false;
		
		if (!isDone(context)) {
			int spent = EffectinatorTree.getInstance().getSpentPoints(context);
			// With 19 points spent, it stays undone and returns false. With 20 or more, it stores
			// true, notifies and returns true, and later calls skip the check and return false.
			done = spent >= getTotal(context);
			if (done) {
				this.done.setValue(true, context);
				AchievementChangedReceiver.getInstance().notifyOfAchievementCompleted(context, this);
			}
		}
		return done;
	}

	@Override
	public String getAchievementFeintId() {
		return "969112";
	}

}
