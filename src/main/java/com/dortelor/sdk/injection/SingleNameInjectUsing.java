/*
 * Implements InjectUsing from a single name: handler, cache, data log tag, memory cache and
 * component names, plus toString, all return that one string, with one executor thread and a
 * non-reference-counted guard.
 */
package com.dortelor.sdk.injection;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;

import java.lang.annotation.Annotation;

public final class SingleNameInjectUsing implements InjectUsing {

    /**
     * Public and mutable, and read on every call, so reassigning it changes all the name-returning
     * methods at once.
     */
    public String name;

    public SingleNameInjectUsing(String name) {
        this.name = name;
    }

    @Override
    public String handlerName() {
        return name;
    }

    @Override
    public int executorThreads() {
        return 1;
    }

    @Override
    public String cacheName() {
        return name;
    }

    @Override
    public String dataLogTag() {
        return name;
    }

    @Override
    public String memCacheName() {
        return name;
    }

    @Override
    public String componentName() {
        return name;
    }

    @Override
    public Guard.Type guardType() {
        return Guard.Type.NON_REFERENCE_COUNTED;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

}
