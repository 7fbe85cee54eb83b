/*
 * On each completed task, there is a chance equal to the point count in percent of lowering the
 * task's priority number by one. The change is made only while that number is above 0 and is
 * reported as a ModificationRewardImpl. The random draw comes from TaskXpApplication.getRandom().
 * The draw is made only when points are above 0, and a miss or a priority already at 0 returns
 * null. As in the other skills, one lazily created instance keeps the first skill tree level it
 * gets.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.TaskXpApplication;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.ModificationRewardImpl;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.skills.ModifierRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

import java.util.Random;

public class GetAGripSkill implements Skill, ModifierRewardGiver {

    SkillTreeLevel skillTreeLevel;
    SkillPointInfo skillPointInfo;
    private static GetAGripSkill instance = null;

    public static GetAGripSkill getInstance(SkillTreeLevel skillTreeLevel) {
        if (instance == null) {
            instance = new GetAGripSkill(skillTreeLevel);
        }
        return instance;
    }

    private GetAGripSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    @Override
    public int getName() {
        return R.string.getagrip;
    }

    @Override
    public int getDescription() {
        return R.string.getagrip_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Example: 3 points give "3" followed by the bonus text.
        return getPoints(context) + context.getString(R.string.getagrip_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
    }

    @Override
    public int getID() {
        return 11;
    }

    @Override
    public int getIconId() {
        return R.drawable.herosshoulderpad;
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
        return R.string.getagrip_requirements;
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
    public TaskReward handleCompletedTask(Context context, Task task) {
        int points = getPoints(context);
        if(points > 0) {
            Random random = TaskXpApplication.getRandom();
            // nextInt(100) yields 0 to 99, so chance < points holds for exactly points of the 100
            // values. For example, 5 points succeed 5 percent of the time.
            int chance = random.nextInt(100);
            if(chance < points) {
                Integer priority = task.getPriority();
                // The priority is unboxed, so a null priority would throw. At 0 nothing changes
                // even after a successful draw. Example: priority 2 becomes 1.
                if(priority > 0) {
                    task.setPriority(priority - 1);
                    // The reward text is a fixed literal rather than a string resource.
                    return new ModificationRewardImpl(
                            context.getResources().getString(getName()),
                            getIconId(),
                            "Priority one up");
                }
            }
        }

        return null;
    }
}
