/*
 * Contract for turning a task's due date and indent level into experience points.
 */
package com.norlato.taskxp.gtasks;

public interface GtaskExperienceCalculator {

  public int calculateXp(Long dueDateInMiliseconds, int indent);
}
