/*
 * Declares the permission name string used for the push service.
 */
package com.nornenix;

public final class Manifest {
	public static final class permission {
		public static final String GetuiService = "getui.permission.GetuiService";
	}
}
