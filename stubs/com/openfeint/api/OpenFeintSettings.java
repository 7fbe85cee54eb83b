/*
 * Stand-in for OpenFeint's game settings (see OpenFeint in this folder): it only holds them.
 */
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {

	final String name;
	final String key;
	final String secret;
	final String id;
	final Map<String, Object> options;

	public OpenFeintSettings(String name, String key, String secret, String id, Map<String, Object> options) {
		this.name = name;
		this.key = key;
		this.secret = secret;
		this.id = id;
		this.options = options;
	}
}
