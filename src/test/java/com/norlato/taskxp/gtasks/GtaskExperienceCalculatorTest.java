/*
 * Checks SimpleGtaskExperienceCalculator: indents 0, 1 and 2 earn 150, 50 and 25, and deeper
 * indents earn nothing. A due time in the past cuts the amount to a third by integer division, so
 * 50 becomes 16, while null, 0 or a future due time leave it whole.
 */
package com.norlato.taskxp.gtasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The XP of a Google Tasks task: from its indent, a third when overdue.
 */
public class GtaskExperienceCalculatorTest {

	@Test
	public void xpFollowsIndentAndDueDate() {
		SimpleGtaskExperienceCalculator calculator = new SimpleGtaskExperienceCalculator();
		assertEquals(150, calculator.calculateXp(null, 0));
		assertEquals(50, calculator.calculateXp(0L, 1));
		assertEquals(25, calculator.calculateXp(null, 2));
		assertEquals("deeper indents give nothing", 0, calculator.calculateXp(null, 3));
		long hour = 60 * 60 * 1000;
		assertEquals("overdue", 16, calculator.calculateXp(System.currentTimeMillis() - hour, 1));
		assertEquals(50, calculator.calculateXp(System.currentTimeMillis() + hour, 1));
	}
}
