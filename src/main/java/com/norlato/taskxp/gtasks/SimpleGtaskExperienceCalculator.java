/*
 * Awards 150, 50 or 25 points for indent 0, 1 or 2, and 0 for any other indent. The award is cut
 * to a third, rounded down, once the due date has passed, so 50 becomes 16.
 */
package com.norlato.taskxp.gtasks;

import java.util.Date;

public class SimpleGtaskExperienceCalculator implements GtaskExperienceCalculator {

  @Override
  public int calculateXp(Long dueDateLong, int indent) {
    int xp ;
    xp = getXpFromIndent(indent);
    if (isTaskOverdue(dueDateLong)){
      xp = xp/3;
    }
    return xp;
  }

  private int getXpFromIndent(Integer indent) {
    int xp = 0;
    if (indent == 0) {
      xp = 150;
    } else if (indent == 1) {
      xp = 50;
    } else if (indent == 2) {
      xp = 25;
    }
    return xp;
  }

  private boolean isTaskOverdue(Long dueDateLong) {
    boolean overDueDate = false;
    // Null or 0 means no due date, which never counts as overdue.
    if (dueDateLong != null && dueDateLong != 0) {
      Date dueDate = new Date(dueDateLong);
      Date nowDate = new Date();
      overDueDate = dueDate.before(nowDate);
    }
    return overDueDate;
  }

}
