/*
 * Integer info holding the "level" of one power type, read and written through PowerDbInfoAccess.
 */
package com.norlato.taskxp.storage.info;

import com.norlato.taskxp.storage.PowerDbInfoAccess;

public class PowerLevelInfo extends IntegerInfoAccess {

	public PowerLevelInfo(Integer powerTypeNo) {
		super(powerTypeNo, "level", new PowerDbInfoAccess());
	}

}
