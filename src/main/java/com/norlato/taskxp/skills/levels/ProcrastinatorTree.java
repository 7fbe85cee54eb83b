/*
 * Builds a two-level skill tree as a lazily created singleton, where each level is also a
 * singleton that lazily lists its own skills and gates activation on points. On its first call,
 * getLevels creates Level1 and Level2 and hands each of them this tree. Each level's canActivate
 * asks the tree for its spent points and compares the total with the level's own threshold: 0 for
 * the first level, 5 for the second. Point totals come from the skills' stored values, read
 * through the Context passed in.
 */
package com.norlato.taskxp.skills.levels;

import android.content.Context;

import com.norlato.taskxp.skills.Skill;
import com.norlato.taskxp.skills.SkillTree;
import com.norlato.taskxp.skills.SkillTreeLevel;
import com.norlato.taskxp.skills.implementations.CasualSkill;
import com.norlato.taskxp.skills.implementations.CloseCallSkill;
import com.norlato.taskxp.skills.implementations.MicroManagerSkill;
import com.norlato.taskxp.skills.implementations.NightHowlerSkill;
import com.norlato.taskxp.skills.implementations.TimeTraveler;

import java.util.ArrayList;
import java.util.List;

public class ProcrastinatorTree extends AbstractSkillTree {

    /**
     * Built on the first getLevels call and reused after that, holding Level1 first and then
     * Level2.
     */
    private List<SkillTreeLevel> levels;
    private static ProcrastinatorTree instance;

    public static ProcrastinatorTree getInstance() {
        if (instance == null) {
            instance = new ProcrastinatorTree();
        }

        return instance;
    }

    @Override
    public List<SkillTreeLevel> getLevels() {
        if (levels == null) {
            levels = new ArrayList<>();
            // Level1.getInstance keeps the first tree it was given, so every later call returns
            // the same level bound to that tree.
            levels.add(Level1.getInstance(this));
            levels.add(Level2.getInstance(this));
        }
        return levels;
    }

    private ProcrastinatorTree() {

    }



    private static class Level1 implements SkillTreeLevel {

        private SkillTree skillTree;
        private ArrayList<Skill> skills;
        private static Level1 instance;

        /**
         * Returns the one shared instance; the skillTree argument is used only when that instance
         * is first created and is ignored on later calls.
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

        @Override
        public int requiredPoints() {
            // With a zero threshold, canActivate is true whenever the tree reports zero or more
            // spent points, so these skills are open from the start.
            return 0;
        }

        @Override
        public int getSpentPoints(Context context) {
            // Sums the stored points of each skill on this level; for example, skills holding 1, 2
            // and 0 give 3.
            int points = 0;
            for (Skill skill : getSkills()) {
                points += skill.getPoints(context);
            }
            return points;
        }

        @Override
        public SkillTree getSkillTree() {
            return skillTree;
        }

        @Override
        public List<Skill> getSkills() {
            // The skill list is built once, and each skill's getInstance receives this level.
            if (skills == null) {
                skills = new ArrayList<>();
                skills.add(TimeTraveler.getInstance(this));
                skills.add(MicroManagerSkill.getInstance(this));
                skills.add(CasualSkill.getInstance(this));
            }

            return skills;
        }

        @Override
        public boolean canActivate(Skill skill, Context context) {
            // The skill argument plays no part: the check uses the whole tree's spent points, not
            // just this level's.
            return requiredPoints() <= skillTree.getSpentPoints(context);
        }
    }

    private static class Level2 implements SkillTreeLevel {

        private SkillTree skillTree;
        private ArrayList<Skill> skills;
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

        @Override
        public int requiredPoints() {
            // With a tree total of 4, canActivate returns false; at 5 or more it returns true.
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

        @Override
        public SkillTree getSkillTree() {
            return skillTree;
        }

        @Override
        public List<Skill> getSkills() {
            if (skills == null) {
                skills = new ArrayList<>();
                skills.add(NightHowlerSkill.getInstance(this));
                skills.add(CloseCallSkill.getInstance(this));
            }

            return skills;
        }

        @Override
        public boolean canActivate(Skill skill, Context context) {
            return requiredPoints() <= skillTree.getSpentPoints(context);
        }
    }
}
