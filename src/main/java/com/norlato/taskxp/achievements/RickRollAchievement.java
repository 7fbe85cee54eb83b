/*
 * Finishes when the same task title is completed more than three times within one one-minute
 * window, persisting the done flag, the counter and the tracked title as achievement 22 data.
 * TimeLimitedAchievement starts a window on the first completion, and again on the first
 * completion after a window ends. In the second case it calls handleTimeIsUp, which clears the
 * title and counter before handTimeCompletedTask counts the new task. A window runs from its start
 * and is not extended by later tasks.
 */
package com.norlato.taskxp.achievements;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.storage.AchievementDbInfoAcess;
import com.norlato.taskxp.storage.InfoAccess;
import com.norlato.taskxp.storage.info.BooleanInfoAccess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.StringInfoAccess;

public class RickRollAchievement extends TimeLimitedAchievement implements IsFeintEnabled {

    private static final int ID = 22;

    private InfoAccess<Boolean> done = new BooleanInfoAccess(ID, "done", new AchievementDbInfoAcess());
    private InfoAccess<Integer> times = new IntegerInfoAccess(ID, "times", new AchievementDbInfoAcess());
    private InfoAccess<String> lastName = new StringInfoAccess(ID, "name", new AchievementDbInfoAcess());

    /**
     * The counter must exceed this value, so four matching completions are needed.
     */
    private static final int TIMES_TO_CHEAT = 3;

    private static RickRollAchievement instance;

    public static RickRollAchievement getInstance() {
        if(instance == null) {
            instance = new RickRollAchievement();
        }
        return instance;
    }

    private RickRollAchievement() {
        super(MINUTE);
    }

    @Override
    protected void handleTimeIsUp(Context context) {
        // Clearing both the title and the counter makes the next task start a fresh count at 1.
        lastName.setValue("", context);
        times.setValue(0, context);
    }

    @Override
    protected boolean handTimeCompletedTask(Task task, Context context) {
        Integer timesVal = times.getValue(context);
        String nameVal = task.getTitle();

        // A null title is treated as the empty string, so neither the stored title nor the equals
        // comparison below ever sees null.
        if(nameVal == null) {
            nameVal = "";
        }

        String lastNameVal = lastName.getValue(context);
        // The tracked title is chosen only when none is stored or the counter is 0, so the first
        // task of a window sets it.
        if(lastNameVal == null || timesVal == 0) {
            lastName.setValue(nameVal, context);
        }

        // Tasks with another title leave the counter alone. For example, the titles A, B, A, A, A
        // in one window give counts 1, 1, 2, 3, 4, and 4 > 3 sets done.
        if(lastName.getValue(context).equals(nameVal)) {
            times.setValue(timesVal+1, context);
        }

        if(times.getValue(context) > TIMES_TO_CHEAT) {
            done.setValue(true, context);
        }

        // Always returning true makes the base class report every task handled while the
        // achievement is not done.
        return true;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public int getName() {
        return R.string.cheater;
    }

    @Override
    public int getDescription() {
        return R.string.cheater_description;
    }

    @Override
    public int getIconId() {
        return R.drawable.rick;
    }

    @Override
    public boolean isDone(Context context) {
        return done.getValue(context);
    }

    @Override
    public int getTotal(Context context) {
        return 1;
    }

    @Override
    public int getCurrent(Context context) {
        return done.getValue(context)?1:0;
    }

    @Override
    public int getAchievementPoints() {
        return 1;
    }

    @Override
    public String getAchievementFeintId() {
        return "969032";
    }
}
