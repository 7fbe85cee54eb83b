package com.norlato.taskxp.powers;

import android.content.Context;

/**
 * <p> Power has progress towards something that goes away when a power is deactivated and must
 * be re-acquired.
 */
public interface HasActiveProgress {
	/**
	 * Gets the active progress message.
	 */
	public String getActiveProgressString(Context context);
}
