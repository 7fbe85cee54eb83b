package com.norlato.taskxp.powers;

import android.content.Context;

public interface Power {
	/** ID's used in storage. These should NOT be changed once released */
	public int getId();
	/**
	 * Name, description and icon are Android resource ids.
	 */
	public int getName();
	public int getDescription();
	public int getIcon();
	
	public boolean canActivate(Context context);
	
	public void handleActivation(Context context);
	
	public boolean isActive(Context context);

}
