/*
 * Builds a skill tree of three levels that unlock at 0, 5 and 10 points spent anywhere in the
 * tree. The tree and every level are lazy singletons, and each level passes itself to its skills'
 * getInstance, so building the skill lists also creates the skill instances tied to those levels.
 * A skill's activation check runs through its level's canActivate, which asks the tree for
 * getSpentPoints, which in turn walks every level and reads each skill's stored points. The level
 * classes implement SkillTreeLevel directly, with the same counting and unlocking rules as
 * AbstractSkillTreeLevel.
 */
package com.norlato.taskxp.skills.levels;

import android.content.Context;

import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.skills.implementations.GetAGripSkill;
import com.norlato.taskxp.skills.implementations.HeroSkill;
import com.norlato.taskxp.skills.implementations.HerosSwordSkill;
import com.norlato.taskxp.skills.implementations.OutOfNowhereSkill;
import com.norlato.taskxp.skills.implementations.PlayItSafeSkill;
import com.norlato.taskxp.skills.implementations.TaskSlayerSkill;

import java.util.ArrayList;
import java.util.List;

public class EffectinatorTree extends AbstractSkillTree {
    private static EffectinatorTree instance;
    public static EffectinatorTree getInstance() {
        if (instance == null) {
            instance = new EffectinatorTree();
        }
        return instance;
    }
    private EffectinatorTree() {

    }

    /**
     * Filled on the first getLevels call and reused afterwards, in the order Level1, Level2,
     * Level3.
     */
    private List<SkillTreeLevel> levels;
    @Override
    public List<SkillTreeLevel> getLevels() {
        if (levels == null) {
            levels = new ArrayList<SkillTreeLevel>();
            levels.add(Level1.getInstance(this));
            levels.add(Level2.getInstance(this));
            levels.add(Level3.getInstance(this));
        }
        return levels;
    }

    /**
     * Entry level, open from the start because its requirement is 0.
     */
    private static class Level1 implements SkillTreeLevel {
        @Override
        public int requiredPoints() {
            return 0;
        }

        @Override
        public int getSpentPoints(Context context) {
            // Counts only this level's skills; unlocking uses the tree-wide total instead.
            int points = 0;
            for (Skill skill : getSkills()) {
                points += skill.getPoints(context);
            }

            return points;
        }

        private static Level1 instance;
        /**
         * The static instance keeps the tree from the first call, and later calls return it
         * regardless of their argument.
         */
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level1(skillTree);
            }
            return instance;
        }

        private Level1(SkillTree skillTree) {
            this.skillTree = skillTree;
        }

        private SkillTree skillTree;

        @Override
        public SkillTree getSkillTree() {
            return skillTree;
        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            // Built on first use, passing this level to each skill's getInstance; since skills are
            // singletons too, each one keeps the first level it was given.
            if (skills == null) {
                skills = new ArrayList<Skill>();
                skills.add(HeroSkill.getInstance(this));
                skills.add(HerosSwordSkill.getInstance(this));
            }
            return skills;
        }

        @Override
        public boolean canActivate(Skill skill, Context context) {
            // Compares against the tree-wide total, so points in any level, including this one,
            // count toward the requirement.
            return requiredPoints() <= skillTree.getSpentPoints(context);
        }
    }
    private static class Level2 implements SkillTreeLevel {
        @Override
        public int requiredPoints() {
            // Example: 3 points in HeroSkill plus 2 in HerosSwordSkill make 5, enough to unlock
            // this level.
            return 5;
        }

        @Override
        public int getSpentPoints(Context context) {
            int points = 0;
            for (Skill skill : getSkills()) {
                points += skill.getPoints(context);
            }

            return points;
        }

        private static Level2 instance;
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level2(skillTree);
            }
            return instance;
        }

        private Level2(SkillTree skillTree) {
            this.skillTree = skillTree;
        }

        private SkillTree skillTree;

        @Override
        public SkillTree getSkillTree() {
            return skillTree;
        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<Skill>();
                // These skills receive this level, so their own canActivate checks run against the
                // 5-point rule.
                skills.add(GetAGripSkill.getInstance(this));
                skills.add(PlayItSafeSkill.getInstance(this));
            }
            return skills;
        }

        @Override
        public boolean canActivate(Skill skill, Context context) {
            return requiredPoints() <= skillTree.getSpentPoints(context);
        }
    }
    private static class Level3 implements SkillTreeLevel {
        @Override
        public int requiredPoints() {
            // Needs 10 points across the whole tree, which Level1 and Level2 together can supply.
            return 10;
        }

        @Override
        public int getSpentPoints(Context context) {
            int points = 0;
            for (Skill skill : getSkills()) {
                points += skill.getPoints(context);
            }

            return points;
        }

        private static Level3 instance;
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level3(skillTree);
            }
            return instance;
        }

        private Level3(SkillTree skillTree) {
            this.skillTree = skillTree;
        }

        private SkillTree skillTree;

        @Override
        public SkillTree getSkillTree() {
            return skillTree;
        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<Skill>();
                skills.add(OutOfNowhereSkill.getInstance(this));
                // TaskSlayerSkill's bonus amount comes from HeroSkill in Level1, although its
                // activation depends only on this level's rule.
                skills.add(TaskSlayerSkill.getInstance(this));
            }
            return skills;
        }

        @Override
        public boolean canActivate(Skill skill, Context context) {
            // The skill argument is not used, so both skills here unlock together.
            return requiredPoints() <= skillTree.getSpentPoints(context);
        }
    }
}
