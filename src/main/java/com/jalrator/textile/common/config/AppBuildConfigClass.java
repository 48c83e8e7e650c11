/*
 * Holds a fully qualified class name in a public static field that callers may read or reassign.
 */
package com.jalrator.textile.common.config;

public class AppBuildConfigClass {
    public static String buildConfigClassName = "com.dorrodor.textile.BuildConfig";
}
