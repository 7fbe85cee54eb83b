/*
 * Finds an installed launcher activity whose package name starts with a given prefix. The public
 * method asks the PackageManager for every MAIN/LAUNCHER activity, and the private overload scans
 * that list.
 */
package com.norlato.taskxp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PackageManagerHelper {

	public static ResolveInfo getResolveInfo(String packageStartName, Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager pm = context.getPackageManager();
	    List<ResolveInfo> packageList = pm.queryIntentActivities(intent, 0);
	    return getResolveInfo(packageList, packageStartName);
	}
	
	/**
	 * Returns the first match in list order, or null if none matches; the prefix "com.a" also
	 * matches "com.ab".
	 */
	private static ResolveInfo getResolveInfo(List<ResolveInfo> apps, String packageName) {
		for (ResolveInfo info : apps) {
			if (info.activityInfo.packageName.startsWith(packageName)) {
				return info;
			}
		}
		return null;
	}

}
