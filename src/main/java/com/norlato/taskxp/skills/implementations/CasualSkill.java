/*
 * Once its single point is spent, the skill counts completed tasks that were finished after their
 * due date. The count lives in a stored counter keyed by this skill's ID. On every fifth such task
 * it moves that task's due date to one day after its completion time and resets the counter to 0.
 * It then returns a ModificationRewardImpl, while every other path returns null. The lone instance
 * keeps the skill tree level from the first getInstance call and reads points through a
 * SkillPointInfo keyed by getID().
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;
import android.text.format.DateUtils;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.ModificationRewardImpl;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.skills.ModifierRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.SkillDbInfoAcess;
import com.norlato.taskxp.storage.info.IntegerInfoAccess;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Date;

public class CasualSkill implements Skill,  ModifierRewardGiver {
    private SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    private static CasualSkill instance = null;

    private CasualSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static CasualSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new CasualSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.casual;
    }

    @Override
    public int getDescription() {
        return R.string.casual_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Zero points show the generic "none" text, and any other count shows one fixed bonus
        // text.
        if (getPoints(context) == 0) {
            return context.getString(R.string.none);
        }
        return context.getString(R.string.casual_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 1;
    }

    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    @Override
    public int getID() {
        return 18;
    }

    @Override
    public int getIconId() {
        return R.drawable.casual;
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        return skillTreeLevel.canActivate(this, context);
    }

    @Override
    public int getRequirements() {
        return R.string.casual_requirements;
    }

    /**
     * This counter is stored through SkillDbInfoAcess under this skill's ID and the key "counter".
     * It is one count shared across all tasks, not a count per task, and it starts before the
     * constructor body runs.
     */
    IntegerInfoAccess counter = new IntegerInfoAccess(getID(), "counter", new SkillDbInfoAcess());

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        if (getPoints(context) == 0) {
            return null;
        }

        // A task without a due date can never be late, so it leaves the counter untouched.
        Date dueDate = completedTask.getDueDate();
        if (dueDate == null) {
            return null;
        }

        Date completeDate = completedTask.getCompleteDate();
        // Only a completion strictly after the due date counts, and completeDate must be non-null
        // here. A task finished exactly at its due date is not late.
        if (completeDate.after(dueDate)) {
            Integer currentCount = counter.getValue(context);
            currentCount++;
            // Example: a stored 4 becomes 5, so the due date moves and 0 is saved. A stored 2
            // becomes 3, which is saved and returns null.
            if (currentCount == 5) {
                // The new due date is one day after the completion time, not after the old due
                // date.
                Date newDueDate = new Date(completedTask.getCompleteDate().getTime() + DateUtils.DAY_IN_MILLIS);
                completedTask.setDueDate(newDueDate);
                counter.setValue(0, context);
                return new ModificationRewardImpl(context.getResources().getString(getName()), getIconId(), context.getString(R.string.modification));
            } else {
                counter.setValue(currentCount, context);
            }
        }

        return null;
    }
}
