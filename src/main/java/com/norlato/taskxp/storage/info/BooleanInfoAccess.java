/*
 * Binds the cached info-access base to Boolean values for one info type and subtype, stored
 * through a BooleanDbSerializer and the given database access.
 */
package com.norlato.taskxp.storage.info;

import com.norlato.taskxp.storage.DbCacheInfoAccess;
import com.norlato.taskxp.storage.DbInfoAcess;
import com.norlato.taskxp.storage.dbserializers.BooleanDbSerializer;

public class BooleanInfoAccess extends DbCacheInfoAccess<Boolean>{

	public BooleanInfoAccess(Integer infoType, String infoSubType, DbInfoAcess dbAccess) {
		super(infoType, infoSubType, new BooleanDbSerializer(), dbAccess);
	}

}
