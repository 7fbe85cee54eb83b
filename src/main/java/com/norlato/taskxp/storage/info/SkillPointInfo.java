/*
 * Integer info holding the "skillpoints" of one skill type, read and written through
 * SkillDbInfoAcess.
 */
package com.norlato.taskxp.storage.info;

import com.norlato.taskxp.storage.SkillDbInfoAcess;

public class SkillPointInfo extends IntegerInfoAccess {

	public SkillPointInfo(Integer skillTypeNo) {
		super(skillTypeNo, "skillpoints", new SkillDbInfoAcess());
	}

}
