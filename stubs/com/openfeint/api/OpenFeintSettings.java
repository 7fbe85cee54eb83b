/*
 * Stand-in for OpenFeint's game settings (see OpenFeint in this folder): with no network to sign
 * in to, only the game's name is kept, for the log.
 */
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {

	final String name;

	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> options) {
		this.name = name;
	}
}
