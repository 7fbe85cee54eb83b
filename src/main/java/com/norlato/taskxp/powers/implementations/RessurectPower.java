/*
 * A power with id 4 whose every behavior is fixed: it can always be activated, always reports
 * itself active, does nothing on activation and adds no extra xp to any task. It keeps no stored
 * state, so the single shared instance behaves the same on every call.
 */
package com.norlato.taskxp.powers.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskExtraXpCalculator;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.powers.Power;

public class RessurectPower implements Power, TaskExtraXpCalculator {

    static RessurectPower instance;

    /**
     * Creates the shared instance lazily; it is typed only as Power, so a caller needs a cast to
     * reach getExtraXp.
     */
    public static Power getInstance() {
        if (instance == null) {
            instance = new RessurectPower();
        }
        return instance;
    }

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public int getName() {
        return R.string.ressurect_power_name;
    }

    @Override
    public int getDescription() {
        return R.string.ressurect_power_description;
    }

    @Override
    public int getIcon() {
        return R.drawable.ressurect;
    }

    @Override
    public boolean canActivate(Context context) {
        return true;
    }

    @Override
    public void handleActivation(Context context) {
    }

    @Override
    public boolean isActive(Context context) {
        return true;
    }


    @Override
    public int getExtraXp(Task task, Context context) {
        return 0;
    }

    @Override
    public boolean isStaticXp() {
        return false;
    }
}
