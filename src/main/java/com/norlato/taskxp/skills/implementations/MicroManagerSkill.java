/*
 * Grants extra XP for completed tasks that carry a due date, 4% of the task's XP per point.
 * handleCompletedTask turns that amount into an XpRewardImpl labelled with the skill's name and
 * icon, or into null when the amount is zero. Points are persisted through a SkillPointInfo keyed
 * by ID 16. Activation is unconditional, and the bonus is flagged as static XP.
 */
package com.norlato.taskxp.skills.implementations;

import android.content.Context;

import com.norlato.taskxp.R;
import com.norlato.taskxp.model.Task;
import com.norlato.taskxp.rewards.TaskReward;
import com.norlato.taskxp.rewards.XpRewardImpl;
import com.norlato.taskxp.skills.ExtraXpRewardGiver;
import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.storage.info.SkillPointInfo;

public class MicroManagerSkill implements ExtraXpRewardGiver, Skill {

    private static MicroManagerSkill instance;
    SkillPointInfo skillPointInfo;
    SkillTreeLevel skillTreeLevel;

    private MicroManagerSkill(SkillTreeLevel skillTreeLevel) {
        this.skillTreeLevel = skillTreeLevel;
        skillPointInfo = new SkillPointInfo(getID());
    }

    public static MicroManagerSkill getInstance(SkillTreeLevel skillTreeLevel) {
        // The first call fixes the SkillTreeLevel; later calls return the same instance whatever
        // level they pass.
        if (instance == null) {
            instance = new MicroManagerSkill(skillTreeLevel);
        }
        return instance;
    }

    @Override
    public int getName() {
        return R.string.micromanager;
    }

    @Override
    public int getDescription() {
        return R.string.micromanager_description;
    }

    @Override
    public String getCurrentDescription(Context context) {
        // Shows the bonus as a whole percent, e.g. 3 points gives "12 " followed by the bonus
        // text.
        return getPoints(context) * 4 + " " + context.getString(R.string.micromanager_bonus);
    }

    @Override
    public int getTotalPoints() {
        return 5;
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
        return 16;
    }

    @Override
    public int getIconId() {
        return R.drawable.micromanager;
    }

    @Override
    public SkillTreeLevel getSkillTreeLevel() {
        return skillTreeLevel;
    }

    @Override
    public boolean canActivate(Context context) {
        // Never consults the skill tree level, unlike most other skills in this package.
        return true;
    }

    @Override
    public int getRequirements() {
        return R.string.micromanager_requirements;
    }

    public int getExtraXp(Task completedTask, Context context) {
        // The cast truncates toward zero: 3 points on a 50 XP task gives 0.12 * 50 = 6, while 1
        // point on a 10 XP task gives 0.4, which becomes 0 and so yields no reward.
        return completedTask.getDueDate() != null ? (int) (getPoints(context) * 0.04 * completedTask.getXp()) : 0;
    }

    @Override
    public boolean isStaticXp() {
        return true;
    }

    @Override
    public TaskReward handleCompletedTask(Context context, Task completedTask) {
        int extraXp = getExtraXp(completedTask, context);
        // A zero amount produces null rather than an empty reward.
        return extraXp == 0 ? null : new XpRewardImpl(context.getResources().getString(getName()), getIconId(), extraXp);
    }

}
