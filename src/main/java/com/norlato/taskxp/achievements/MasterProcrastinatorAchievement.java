/*
 * Watches for 20 points spent in the ProcrastinatorTree and persists a done flag as achievement 26
 * data. handleSkillChanged is the only method that records completion: it stores done and notifies
 * the AchievementChangedReceiver on the first call where the tree reports at least 20. getCurrent
 * takes progress from the tree until done is set, and from then on returns the total. One shared
 * instance is created on the first getInstance call.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.AchievementChangedReceiver;
import com.norlato.taskxp.R;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.levels.ProcrastinatorTree;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;

/**
 * Master Procrastinator
 * Spend 20 points in the procrastinator tree.
 */
public class MasterProcrastinatorAchievement implements Achievement, SkillAchievement, IsFeintEnabled {

    private static final int ID = 26;

    private static MasterProcrastinatorAchievement instance;

    /**
     * Persisted completion flag; once it is set, skill events stop being handled.
     */
    private InfoAccess<Boolean> done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());

    public static MasterProcrastinatorAchievement getInstance() {
        if(instance == null) {
            instance = new MasterProcrastinatorAchievement();
        }
        return instance;
    }

    private MasterProcrastinatorAchievement() {

    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.master_procrastinator;
    }

    @Override
    public int getDescription() {
        return R.string.master_procrastinator_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.procrastinator;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public int getTotal(Context context) {
        // Required number of spent points.
        return 20;
    }

    @Override
    public int getCurrent(Context context) {
        int completed;
        if(isDone(context)) {
            completed = getTotal(context);
        } else {
            // The live tree value is returned unclamped, so 25 spent points shows as 25 of 20
            // until done is stored.
            completed = ProcrastinatorTree.getInstance().getSpentPoints(context);
            // This call notifies the receiver without writing the done flag.
            if(!isDone(context) && completed >= getTotal(context)) {
                AchievementChangedReceiver receiver = AchievementChangedReceiver.getInstance();
                receiver.notifyOfAchievementCompleted(context, this);
            }
        }
        return completed;
    }

    @Override
    public int getAchievementPoints() {
        return 20;
    }

    @Override
    public boolean handleSkillChanged(Skill skill, Context context) {
        // The tree is re-read on every skill event, whichever skill changed. The method returns
        // true only on the event that finds at least 20 points while done is still false.
        boolean handled = false;
        if(!isDone(context)) {
            int current = ProcrastinatorTree.getInstance().getSpentPoints(context);
            if(current >= getTotal(context)) {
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
        return "969102";
    }
}
