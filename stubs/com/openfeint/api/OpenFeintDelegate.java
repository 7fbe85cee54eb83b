/*
 * Stand-in for OpenFeint's client callbacks (see OpenFeint in this folder); the app overrides none.
 */
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
