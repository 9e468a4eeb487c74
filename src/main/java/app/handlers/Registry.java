/*
 * Exposes two lazily computed values, built on the first getValue() by ReflectionSupplier
 * instances with codes 11 and 13.
 */
package app.handlers;

import app.ui.callbacks.ReflectionSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Registry {

    public static final Lazy firstLazy = LazyKt.lazy(new ReflectionSupplier(11));
    public static final Lazy secondLazy;

    static {
        LazyKt.lazy(new ReflectionSupplier(12));
        secondLazy = LazyKt.lazy(new ReflectionSupplier(13));
        LazyKt.lazy(new ReflectionSupplier(14));
    }
}
