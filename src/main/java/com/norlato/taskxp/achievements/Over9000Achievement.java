/*
 * Adds up the XP of completed tasks until the sum reaches 9001, persisting the running sum and a
 * done flag as achievement 9 data. Before completion, each handleCompletedTask call adds the
 * task's XP to the sum read through getCurrent, writes it back, and sets done once the sum reaches
 * the threshold. After that, tasks are ignored and the sum no longer changes. One instance is
 * created lazily and shared.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;

/**
 * Over 9000
 * Earn 9001 xp from completed tasks.
 */
public class Over9000Achievement implements Achievement, TaskAchievement, IsFeintEnabled {

    private static Over9000Achievement instance;

    /**
     * Field initializers call getId; because it returns a literal, the keys are correct even at
     * that point.
     */
    protected InfoAccess<Integer> completed = new IntegerInfoAccess(getId(), "completed", new AchievementDbInfoAcess());
    private InfoAccess<Boolean> done = new BooleanInfoAccess(getId(), "done", new AchievementDbInfoAcess());

    public static Over9000Achievement getInstance() {
        if(instance == null) {
            instance = new Over9000Achievement();
        }
        return instance;
    }

    private Over9000Achievement() {

    }

    @Override
    public int getId() {
        return 9;
    }

    @Override
    public int getName() {
        return R.string.overninethousand;
    }

    @Override
    public int getDescription() {
        return R.string.overninethousand_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.ninethousand;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public boolean handleCompletedTask(Task task, Context context) {
        boolean handled = false;
        if(!isDone(context)) {
            // For example, a stored 8990 plus a 20 XP task gives 9010, which is written back and,
            // being at least 9001, sets done.
            int count = getCurrent(context);
            count += task.getXp();
            completed.setValue(count, context);
            if(count >= getTotal(context)) {
                done.setValue(true, context);
            }
            // Returns true for every task seen before completion, including tasks that add 0 XP or
            // leave the sum below 9001.
            handled = true;
        }
        return handled;
    }

    @Override
    public int getTotal(Context context) {
        // Threshold the stored XP sum must reach.
        return 9001;
    }

    @Override
    public int getCurrent(Context context) {
        return completed.getValue(context);
    }

    @Override
    public int getAchievementPoints() {
        return 20;
    }

    /**
     * Is this achievement hidden?
     *
     * @return false, this achievement is always shown.
     */
    public boolean isHidden() {
        return false;
    }

    @Override
    public String getAchievementFeintId() {
        return "968992";
    }
}
