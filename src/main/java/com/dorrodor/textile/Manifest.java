/*
 * Holds a custom permission name as a string constant in a nested holder class.
 */
package com.dorrodor.textile;

/**
 * 常量配置
 */
public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.dorrodor.textile.permission.JPUSH_MESSAGE";

    }

}
