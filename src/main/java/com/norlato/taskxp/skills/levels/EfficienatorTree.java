/*
 * Builds a second skill tree with levels unlocking at 0, 5 and 10 points spent across the whole
 * tree. Each level extends AbstractSkillTreeLevel for point counting and unlocking. The tree and
 * its levels are lazy singletons, and each level passes itself to its skills' getInstance, which
 * ties those skill singletons to that level. Level3 holds NextSkill and SleightOfHandSkill, and
 * SleightOfHandSkill also needs a point in NextSkill before it can be activated.
 */
package com.norlato.taskxp.skills.levels;

import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.skills.implementations.BlueJZSkill;
import com.norlato.taskxp.skills.implementations.EfficiencySkill;
import com.norlato.taskxp.skills.implementations.GetBackUpSkill;
import com.norlato.taskxp.skills.implementations.GreyHeronSkill;
import com.norlato.taskxp.skills.implementations.NextSkill;
import com.norlato.taskxp.skills.implementations.PhoenixSkill;
import com.norlato.taskxp.skills.implementations.SleightOfHandSkill;
import com.norlato.taskxp.skills.implementations.YellowSkill;

import java.util.ArrayList;
import java.util.List;

public class EfficienatorTree extends AbstractSkillTree {
    private static EfficienatorTree instance;
    public static EfficienatorTree getInstance() {
        if (instance == null) {
            instance = new EfficienatorTree();
        }
        return instance;
    }
    private EfficienatorTree() {

    }

    /**
     * Created on the first getLevels call; later calls return the same list.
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
     * A single skill, open from the start.
     */
    private static class Level1 extends AbstractSkillTreeLevel {
        @Override
        public int requiredPoints() {
            return 0;
        }

        private static Level1 instance;
        /**
         * The first tree passed is kept, and later arguments are ignored.
         */
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level1(skillTree);
            }
            return instance;
        }

        private Level1(SkillTree skillTree) {
            super(skillTree);
        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<Skill>();
                // EfficiencySkill receives this level, so its activation uses the 0-point rule and
                // is always met.
                skills.add(EfficiencySkill.getInstance(this));
            }
            return skills;
        }
    }
    /**
     * Unlocks at 5 tree points; 5 points in EfficiencySkill alone are enough, because the check
     * uses the tree total.
     */
    private static class Level2 extends AbstractSkillTreeLevel {
        @Override
        public int requiredPoints() {
            return 5;
        }


        private static Level2 instance;
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level2(skillTree);
            }
            return instance;
        }

        private Level2(SkillTree skillTree) {
            super(skillTree);
        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<Skill>();
                skills.add(PhoenixSkill.getInstance(this));
                // Each getInstance call here receives this level, which the skill keeps for its
                // own canActivate checks.
                skills.add(YellowSkill.getInstance(this));
                skills.add(BlueJZSkill.getInstance(this));
                skills.add(GreyHeronSkill.getInstance(this));
            }
            return skills;
        }
    }
    private static class Level3 extends AbstractSkillTreeLevel {
        @Override
        public int requiredPoints() {
            // Needs 10 points spent across the tree, which Level1 and Level2 combined can supply.
            return 10;
        }

        private static Level3 instance;
        public static SkillTreeLevel getInstance(SkillTree skillTree) {
            if (instance == null) {
                instance = new Level3(skillTree);
            }
            return instance;
        }

        private Level3(SkillTree skillTree) {
            super(skillTree);


        }

        private ArrayList<Skill> skills;
        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<Skill>();
                skills.add(NextSkill.getInstance(this));
                // SleightOfHandSkill unlocks only once NextSkill, listed just above, holds a
                // point, on top of this level's 10-point rule.
                skills.add(SleightOfHandSkill.getInstance(this));
                skills.add(GetBackUpSkill.getInstance(this));
            }
            return skills;
        }
    }
}
