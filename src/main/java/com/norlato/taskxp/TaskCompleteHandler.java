/*
 * Handles a finished task once. handleCompletedTask skips tasks that DatabaseHelper has seen; for
 * new ones it records the task, submits the completed-task count to an OpenFeint leaderboard,
 * collects rewards and adds the task's XP through XPHandler. Rewards come from every power that is
 * a RewardGiver and every RewardGiver skill with points above zero, run in the order
 * RewardsComparator sets. Then each task achievement that isn't done is offered the task in random
 * order. Each one that reports a change goes to AchievementChangedReceiver.
 */
package com.norlato.taskxp;

import android.content.Context;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.norlato.taskxp.achievements.Achievement;
import com.norlato.taskxp.achievements.AchievementContainer;
import com.norlato.taskxp.achievements.TaskAchievement;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.Power;
import com.norlato.taskxp.powers.PowersContainer;
import com.norlato.taskxp.rewards.RewardGiver;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.skills.ExtraXpRewardGiver;
import com.norlato.taskxp.skills.ModifierRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillContainer;
import com.norlato.taskxp.storage.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskCompleteHandler {

	static TaskCompleteHandler instance;

	public static TaskCompleteHandler getInstance() {
		if (instance == null) {
			instance = new TaskCompleteHandler();
		}
		return instance;
	}

	public void handleCompletedTask(Task task, Context context) {
		// Everything below runs only when hasSeenTask is false.
		if (!DatabaseHelper.hasSeenTask(context, task)) {
			DatabaseHelper.saveCompletedTask(context, task);
			int tasksCompleted = DatabaseHelper.getNumberOfCompletedTasks(context);
			
			// The count is both the score value and its display text, so 12 gives "12 Tasks"; no
			// callback is passed.
			Score score = new Score(tasksCompleted, tasksCompleted + " Tasks");
			Leaderboard leaderboard = new Leaderboard("741667");
			score.submitTo(leaderboard, null);

			ArrayList<TaskReward> rewards = new ArrayList<TaskReward>();
			List<Power> powers = PowersContainer.getPowers();
			List<Skill> skills = SkillContainer.getSkills();

			List<RewardGiver> rewardGiver = new ArrayList<RewardGiver>();
			for (Power power : powers) {
				if (power instanceof RewardGiver) {
					rewardGiver.add((RewardGiver) power);
				}
			}
			for (Skill skill : skills) {
				if (skill instanceof RewardGiver && skill.getPoints(context) > 0) {
					rewardGiver.add((RewardGiver) skill);
				}
			}

			// Sorts ascending by getValue: plain givers (0) first, then ExtraXpRewardGiver (1),
			// then ModifierRewardGiver (2). Collections.sort is stable, so givers with equal
			// values keep their powers-then-skills order.
			Collections.sort(rewardGiver, new RewardsComparator());

			for (RewardGiver giver : rewardGiver) {
				TaskReward reward = giver.handleCompletedTask(context, task);
				// A giver that returns null adds nothing to the rewards list.
				if (reward != null) {
					rewards.add(reward);
				}
			}

			XPHandler xpHandler = XPHandler.getInstance();
			xpHandler.addXP(context, task.getXp(), rewards);

			// The shuffle acts on this copy, so the container's own list keeps its order.
			ArrayList<Achievement> achievements = new ArrayList<Achievement>(AchievementContainer.getAchievements());
			AchievementChangedReceiver receiver = AchievementChangedReceiver
					.getInstance();
			Collections.shuffle(achievements);
			for (Achievement achievement : achievements) {
				if (achievement instanceof TaskAchievement) {
					TaskAchievement s = (TaskAchievement) achievement;
					// isDone is checked first, so achievements already done are never given the
					// task.
					if (!achievement.isDone(context) && s.handleCompletedTask(task, context)) {
						receiver.handleChangedAchievement(context, achievement);
					}
				}
			}
		}
	}

	private class RewardsComparator implements Comparator<RewardGiver> {

		@Override
		public int compare(RewardGiver lhs, RewardGiver rhs) {
			int lhsValue = this.getValue(lhs);
			int rhsValue = this.getValue(rhs);

			// Values lie between 0 and 2, so the subtraction cannot overflow.
			return lhsValue - rhsValue;
		}

		/**
		 * A giver of both types counts as ModifierRewardGiver, because that check comes first.
		 */
		public int getValue(RewardGiver object) {
			if (object instanceof ModifierRewardGiver) {
				return 2;
			} else if (object instanceof ExtraXpRewardGiver) {
				return 1;
			} else {
				return 0;
			}
		}
	}
}
