/*
 * Binds the cached info-access base to Date values for one info type number and name, stored as
 * epoch milliseconds through a DateDbSerializer.
 */
package com.norlato.taskxp.storage.info;

import com.norlato.taskxp.storage.DbCacheInfoAccess;
import com.norlato.taskxp.storage.DbInfoAcess;
import com.norlato.taskxp.storage.dbserializers.DateDbSerializer;

import java.util.Date;

public class DateInfoAccess extends DbCacheInfoAccess<Date>{

	public DateInfoAccess(Integer infoTypeNo, String infoName, DbInfoAcess dbInfoAcess) {
		super(infoTypeNo, infoName, new DateDbSerializer(), dbInfoAcess);
	}

}
