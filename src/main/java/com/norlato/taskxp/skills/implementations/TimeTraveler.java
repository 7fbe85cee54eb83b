/*
 * Moves the due date of a task that was completed late. With n points, a task whose due date lies
 * before its completion date gets that due date pushed later by n hours, and a
 * ModificationRewardImpl announcing the new due date is returned. The Task passed in is changed in
 * place. With zero points, no due date, or an on-time completion, nothing changes and null is
 * returned. Points are stored through SkillPointInfo under ID 1, and one shared instance keeps the
 * tree level from the first getInstance call.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.ModificationRewardImpl;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.skills.ModifierRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Date;

public class TimeTraveler implements Skill, ModifierRewardGiver {

    private static TimeTraveler instance;
    /**
     * Durations are in milliseconds, the unit of Date.getTime.
     */
    protected static final long SECOND = 1000;
    protected static final long MINUTE = 60 * SECOND;
    protected static final long HOUR = 60 * MINUTE;
    protected static final long DAY = 24 * HOUR;

    private SkillTreeLevel skillTreeLevel;

    @Override
    public int getID() {
        return 1;
    }

    private TimeTraveler(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static TimeTraveler getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new TimeTraveler(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.timetraveler;
    }

    @Override
    public int getDescription() {
        return R.string.timetraveler_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Each point stands for one hour, so the text begins with the point count.
        return getPoints(context) + " " + context.getString(R.string.timetraveler_current);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }
    SkillPointInfo skillPointInfo;
    @Override
    public int getPoints(Context context) {
        return skillPointInfo.getValue(context);
    }

    @Override
    public void setPoints(Context context, int points) {
        skillPointInfo.setValue(points, context);
    }

    @Override
    public int getIconId() {
        return R.drawable.timetraveler;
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
        return R.string.timetraveler_requirements;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task task) {
        int increaseInHours = getPoints(context);
        if (increaseInHours > 0) {
            Date dueDate = task.getDueDate();
            Date now = task.getCompleteDate();
            if (dueDate != null && dueDate.before(now)) {
                // Example: due at 10:00, completed at 12:00, with 3 points, gives a new due date
                // of 13:00. The shift is a fixed n hours, so the new date may still fall before
                // the completion date.
                Date newDate = new Date(dueDate.getTime() + HOUR * increaseInHours);
                task.setDueDate(newDate);
                return new ModificationRewardImpl(context.getString(getName()),
                        getIconId(), context.getString(R.string.new_due_date));
            }
        }

        return null;
    }
}
