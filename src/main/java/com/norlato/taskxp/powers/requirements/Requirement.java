/*
 * Unlock condition with resource-id label and icon, a threshold number, and a context-based
 * completion check.
 */
package com.norlato.taskxp.powers.requirements;

import android.content.Context;

public interface Requirement {

	public abstract int getName();

	public abstract int getIcon();

	public abstract int getNumber();

	public abstract boolean isDone(Context context);

}
