/*
 * Binds the cached info-access base to Integer values and adds read-modify-write increments built
 * on getValue and setValue.
 */
package com.norlato.taskxp.storage.info;

import android.content.Context;

import com.norlato.taskxp.storage.DbCacheInfoAccess;
import com.norlato.taskxp.storage.DbInfoAcess;
import com.norlato.taskxp.storage.dbserializers.IntegerDbSerializer;

public class IntegerInfoAccess extends DbCacheInfoAccess<Integer> {

	public IntegerInfoAccess(Integer infoTypeNo, String infoName, DbInfoAcess dbInfoAcess) {
		super(infoTypeNo, infoName, new IntegerDbSerializer(), dbInfoAcess);
	}

	public void increment(Context context){
		increment(context, 1);
	}
	
	/**
	 * Reads the value, adds the step and writes the sum back, so 4 with step 3 becomes 7; a
	 * negative step subtracts.
	 */
	public void increment(Context context, int incrementValue){
		Integer value = getValue(context);
		setValue(value + incrementValue, context);
	}
	
}
