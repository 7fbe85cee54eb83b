/*
 * Declares two permission-name string constants in a nested permission class and nothing else.
 */
package com.markupartist.android.widget.actionbar;

public final class Manifest {
    public static final class permission {
        public static final String READ = "com.jalvovex.astrid.READ";
        public static final String READ_TASKS = "org.dayup.gtask.permission.READ_TASKS";
    }
}
