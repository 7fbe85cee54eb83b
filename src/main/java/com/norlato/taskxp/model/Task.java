/*
 * Holds one finished task. The constructor sets only title, completion date and XP, so priority,
 * due date and uid stay null until their setters run. The XP is a stored field that callers may
 * overwrite, and isOverdue is the only value derived here.
 */
package com.norlato.taskxp.model;

import java.util.Date;

/**
 * A completed task as TaskXP sees it: title, completion and due dates, XP, priority and a uid
 * that names its source (e.g. "astrid42" or "gtask7").
 */
public class Task {

	private String title;
	private Date completeDate;
	private Date dueDate;
	private int xp;
	/**
	 * Boxed so that a task without a priority can hold null; unboxing it without a check throws.
	 */
	private Integer priority;
	private String uid;

	public Task(String title, Date completeDate, int xp) {
		this.title = title;
		this.completeDate = completeDate;
		this.xp = xp;
	}

	public String getTitle() {
		return title;
	}

	public Date getCompleteDate() {
		return completeDate;
	}

	public void setCompleteDate(Date completeDate) {
		this.completeDate = completeDate;
	}

	/**
	 * Null when the task has no due date.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public int getXp() {
		return xp;
	}

	public void setXp(int xp) {
		this.xp = xp;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * True when the due date lies before the completion date.
	 */
	public boolean isOverdue() {
		// Both dates must be present. A task finished at the same instant as its due date is not
		// overdue, because before is strict.
		return dueDate != null && completeDate != null && dueDate.before(completeDate);
	}
}
