/*
 * Skill contract: int ids for name, description and icon, an int requirements value, a
 * total-points value, points read and written through a context, an activation check, and the
 * owning tree level.
 */
package com.norlato.taskxp.skills;

import android.content.Context;

public interface Skill {

	public abstract int getName();

	public abstract int getDescription();

	public abstract int getRequirements();

	public abstract boolean canActivate(Context context);

	public abstract int getID();

	public abstract int getTotalPoints();

	public abstract int getPoints(Context context);

	public abstract void setPoints(Context context, int points);

	public abstract int getIconId();

	public abstract String getCurrentDescription(Context context);

	public abstract SkillTreeLevel getSkillTreeLevel();

}
