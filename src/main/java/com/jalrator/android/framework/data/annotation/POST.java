package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A POST request: uri is appended to the domain host and the params go into the body.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String uri();

    Class<?> dataType();

    /**
     * Exactly "application/json; charset=utf-8" sends the params as a JSON body; empty sends a
     * form (or multipart when a {@link File} parameter is present).
     */
    String contentType() default "";
}
