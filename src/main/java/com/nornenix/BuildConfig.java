package com.nornenix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
	public final static String BUILD_TYPE = "release";
	public final static String FLAVOR = "m91";
	public final static String PACKAGE_NAME = "com.nornenix";
	public final static int VERSION_CODE = 10;
	public final static String VERSION_NAME = "1.5.0";
}
