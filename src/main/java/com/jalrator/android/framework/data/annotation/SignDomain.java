package com.jalrator.android.framework.data.annotation;

/**
 * Backends whose requests can be marked with {@link Sign}.
 */
public enum SignDomain {
    PHP_ONE
}
