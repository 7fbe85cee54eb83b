/*
 * Binds the cached info-access base to String values for one info type and subtype, stored
 * unchanged through a StringDbSerializer.
 */
package com.norlato.taskxp.storage.info;

import com.norlato.taskxp.storage.DbCacheInfoAccess;
import com.norlato.taskxp.storage.DbInfoAcess;
import com.norlato.taskxp.storage.dbserializers.StringDbSerializer;

public class StringInfoAccess extends DbCacheInfoAccess<String>{

	public StringInfoAccess(Integer infoType, String infoSubType, DbInfoAcess dbAccess) {
		super(infoType, infoSubType, new StringDbSerializer(), dbAccess);
	}

}
