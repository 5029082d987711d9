// Stand-in for the Dortelor SDK class of this name (renamed vendor code, missing from the tree), written from its callers.
package com.dortelor.sdk;

import com.dortelor.sdk.processguard.Guard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the per-component dependencies (logger tag, handler thread, cache, ...) the ServiceLocator injects. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectUsing {

    String componentName() default "";

    String handlerName() default "";

    String cacheName() default "";

    String memCacheName() default "";

    String dataLogTag() default "";

    int executorThreads() default 1;

    Guard.Type guardType() default Guard.Type.NON_REFERENCE_COUNTED;
}
