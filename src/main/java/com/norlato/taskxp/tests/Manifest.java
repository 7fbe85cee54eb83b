/*
 * Holds permission name strings as constants in a nested permission class.
 */
package com.norlato.taskxp.tests;

public final class Manifest { 
    public static final class permission { 
        public static final String READ_TASKS= "org.dayup.gtask.permission.READ_TASKS";
		public static final String READ= "com.jalvovex.astrid.READ";
    } 
}
