/*
 * Android service that processes a completed task at most once. getTaskCompleteIntent packs the
 * task's fields into intent extras, and onStartCommand rebuilds a Task from them and hands it to
 * handleCompletedTask. That method saves the task, submits the completed-task count to a
 * leaderboard unless testing, collects rewards from power and skill reward givers in a fixed rank
 * order, and passes them with the task's XP to XPHandler. It then checks every task achievement in
 * random order. Binding returns one binder that exposes this service instance.
 */
package com.norlato.taskxp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.XPHandler;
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
import java.util.Date;
import java.util.List;

public class TaskCompleteService extends Service {
    /**
     * These extra keys must match between getTaskCompleteIntent and getTaskFromIntent, or the
     * rebuilt task loses the field.
     */
    private static final String TASK_NAME = "taskname";
    private static final String TASK_PRIORITY = "taskpriority";
    private static final String TASK_COMPLETEDDATE = "taskcompleteddate";
    private static final String TASK_DUEDATE = "taskduedate";
    private static final String TASK_XP = "taskxp";
    private static final String TASK_UID = "taskuid";
    private final IBinder mBinder = new TaskCompleteBinder();

    /**
     * Both dates are read with getTime, so a task whose complete or due date is null throws here.
     */
    public static Intent getTaskCompleteIntent(Context context, Task task) {
        Intent intent = new Intent();
        // Putting the uid into the action makes intents for different tasks unequal under
        // Intent.filterEquals, which ignores extras.
        intent.setAction("completedtask"+task.getUid());
        intent.setClass(context, TaskCompleteService.class);
        intent.putExtra(TASK_NAME, task.getTitle());
        intent.putExtra(TASK_PRIORITY, task.getPriority());
        intent.putExtra(TASK_COMPLETEDDATE, task.getCompleteDate().getTime());
        intent.putExtra(TASK_DUEDATE, task.getDueDate().getTime());
        intent.putExtra(TASK_XP, task.getXp());
        intent.putExtra(TASK_UID, task.getUid());
        return intent;
    }

    /**
     * Reverses getTaskCompleteIntent; the intent must carry those extras, since getExtras is used
     * without a null check.
     */
    private Task getTaskFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        String taskName = extras.getString(TASK_NAME);
        int taskPriority = extras.getInt(TASK_PRIORITY);
        Date completedDate = new Date(extras.getLong(TASK_COMPLETEDDATE));
        Date dueDate = new Date(extras.getLong(TASK_DUEDATE));
        int xp = extras.getInt(TASK_XP);
        String uid = extras.getString(TASK_UID);

        // Only the six packed fields survive the round trip; the dates come back from their
        // millisecond values.
        final Task task = new Task(taskName, completedDate, xp);
        task.setDueDate(dueDate);
        task.setPriority(taskPriority);
        task.setUid(uid);

        return task;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned for every bind.
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the system killed the service comes with no intent and no task.
        if (intent != null) {
            final Task task = getTaskFromIntent(intent);
            handleCompletedTask(task, this);
        }
        return START_STICKY;
    }

    /**
     * Public so a bound caller can run it directly; nothing runs unless hasSeenTask reports the
     * task as new, and the task is saved before any reward or achievement work.
     */
    public void handleCompletedTask(Task task, Context context) {
        if (!DatabaseHelper.hasSeenTask(context, task)) {
            DatabaseHelper.saveCompletedTask(context, task);

            int numberOfCompletedTasks = DatabaseHelper.getNumberOfCompletedTasks(context);
            if (!TaskXpApplication.isTesting)
                sendCompletedTaskToFeint(numberOfCompletedTasks);

            ArrayList <TaskReward> rewards = new ArrayList<TaskReward>();

            // Every power that is a RewardGiver takes part, but a skill does so only while it has
            // more than zero points.
            List<Power> powers = PowersContainer.getPowers();
            List <Skill> skills = SkillContainer.getSkills();

            // Rewards are delivered based on giver type: plain givers first,
            // then extra XP givers, and modifiers last.
            List <RewardGiver> sortedRewards = new ArrayList<RewardGiver>();

            for (Power power : powers) {
                if (power instanceof RewardGiver) {
                    sortedRewards.add((RewardGiver)power);
                }
            }

            for (Skill skill : skills) {
                if (skill instanceof RewardGiver &&
                        skill.getPoints(context) > 0) {

                    sortedRewards.add((RewardGiver)skill);
                }
            }

            // Sort the list here.
            Collections.sort(sortedRewards, new RewardsComparator());

            // Collect the rewards from each giver.
            for (RewardGiver giver : sortedRewards) {
                // A giver may return null, and that reward is dropped.
                TaskReward reward = giver.handleCompletedTask(context, task);
                if (reward != null)
                    rewards.add(reward);
            }

            XPHandler xpHandler = XPHandler.getInstance();
            // The base XP and every collected reward go to XPHandler in one call.
            xpHandler.addXP(context, task.getXp(), rewards);

            // Copying first means the shuffle below leaves the container's own list order
            // untouched.
            ArrayList<Achievement> achievements = new ArrayList<Achievement>(
                    AchievementContainer.getAchievements());
            AchievementChangedReceiver achievementChangedReceiver = AchievementChangedReceiver
                    .getInstance();
            Collections.shuffle(achievements);
            for (final Achievement achievement : achievements) {
                if (achievement instanceof TaskAchievement) {
                    final TaskAchievement taskAchievement = (TaskAchievement) achievement;
                    // Short-circuit order matters: handleCompletedTask is never called for an
                    // achievement that is already done.
                    if (!achievement.isDone(context) && taskAchievement.handleCompletedTask(task, context)) {
                        achievementChangedReceiver
                                .handleChangedAchievement(context, achievement);

                    }
                }
            }
        }
    }

    /**
     * Ranks givers for the sort: plain 0, extra XP 1, modifier 2, lowest first.
     */
    private class RewardsComparator implements Comparator<RewardGiver> {

        @Override
        public int compare(RewardGiver lhs, RewardGiver rhs) {
            int leftPriority = getValue(lhs);
            int rightPriority = getValue(rhs);

            // Values are only 0, 1 or 2, so the difference cannot overflow.
            return leftPriority - rightPriority;
        }

        public int getValue(RewardGiver rewardGiver) {
            int value = 0;
            // A giver implementing both interfaces gets rank 2, since the modifier check comes
            // first.
            if (rewardGiver instanceof ModifierRewardGiver) {
                value = 2;
            } else if (rewardGiver instanceof ExtraXpRewardGiver) {
                value = 1;
            }
            return value;
        }
    }

    private void sendCompletedTaskToFeint(int numberOfCompletedTasks) {
        // The count is both the score value and its display text, for example 12 becomes "12
        // Tasks".
        Score score = new Score(numberOfCompletedTasks, numberOfCompletedTasks + " Tasks");
        Leaderboard l = new Leaderboard("741667");
        score.submitTo(l, null);
    }

    public class TaskCompleteBinder extends Binder {
        /**
         * Package-private, so only callers in this package can reach the service instance through
         * the binder.
         */
        TaskCompleteService getService() {
            return TaskCompleteService.this;
        }
    }
}
