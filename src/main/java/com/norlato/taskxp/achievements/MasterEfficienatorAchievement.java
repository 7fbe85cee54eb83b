/*
 * Tracks the one-time goal of having 20 points spent in the EfficienatorTree, with a done flag
 * persisted as achievement 25 data. Skill changes drive completion: handleSkillChanged reads the
 * tree's spent points, and once they reach 20 it stores done and notifies the
 * AchievementChangedReceiver. getCurrent reads progress live from the tree instead of storing it,
 * and reports the full total once done is set. All callers share one lazily created instance.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.levels.EfficienatorTree;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

/**
 * Master Efficienator
 * Spend 20 points in the efficienator tree.
 */
public class MasterEfficienatorAchievement implements Achievement, SkillAchievement, IsFeintEnabled {

    private static final int ID = 25;

    private static MasterEfficienatorAchievement instance;

    /**
     * Once this persisted flag is true, handleSkillChanged does nothing and getCurrent reports 20.
     */
    private InfoAccess<Boolean> done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());

    public static MasterEfficienatorAchievement getInstance() {
        if(instance == null) {
            instance = new MasterEfficienatorAchievement();
        }
        return instance;
    }

    private MasterEfficienatorAchievement() {

    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.master_efficienator;
    }

    @Override
    public int getDescription() {
        return R.string.master_efficienator_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.efficionator;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public int getTotal(Context context) {
        // This threshold is compared against the tree's spent points in both getCurrent and
        // handleSkillChanged.
        return 20;
    }

    @Override
    public int getCurrent(Context context) {
        int completed;
        if(isDone(context)) {
            completed = getTotal(context);
        } else {
            // Before completion this is the tree's live count, so it can exceed the total; for
            // example, 23 spent points returns 23.
            completed = EfficienatorTree.getInstance().getSpentPoints(context);
            // Reaching the threshold here notifies the receiver but leaves the done flag as it is;
            // only handleSkillChanged stores it.
            if(!isDone(context) && completed >= getTotal(context)) {
                AchievementChangedReceiver receiver = AchievementChangedReceiver.getInstance();
                receiver.notifyOfAchievementCompleted(context, this);
            }
            completed = EfficienatorTree.getInstance().getSpentPoints(context);
        }
        return completed;
    }

    @Override
    public int getAchievementPoints() {
        return 20;
    }

    @Override
    public boolean handleSkillChanged(Skill skill, Context context) {
        // The skill argument is never inspected, so any skill event re-reads the EfficienatorTree.
        // For example, 19 spent points returns false, and 20 stores done, notifies and returns
        // true; later calls return false because done is already set.
        boolean handled = false;
        if(!isDone(context)) {
            int current = EfficienatorTree.getInstance().getSpentPoints(context);
            if(current >= getTotal(context)) {
                // Done is stored before the receiver is notified, so anything the receiver asks of
                // isDone already returns true.
                done.setValue(true, context);
                AchievementChangedReceiver receiver = AchievementChangedReceiver.getInstance();
                receiver.notifyOfAchievementCompleted(context, this);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public String getAchievementFeintId() {
        // Identifier this achievement reports through IsFeintEnabled.
        return "969092";
    }
}
