/*
 * Keeps three lazily built values from ReflectionSupplier codes 7, 8 and 9. getService returns the
 * third cast to DayTextStyle.
 */
package app.handlers;

import app.ui.callbacks.ReflectionSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {

    public static final Lazy firstLazy = LazyKt.lazy(new ReflectionSupplier(7));
    public static final Lazy secondLazy = LazyKt.lazy(new ReflectionSupplier(8));
    public static final Lazy serviceLazy = LazyKt.lazy(new ReflectionSupplier(9));

    static {
        LazyKt.lazy(new ReflectionSupplier(10));
    }

    public static final DayTextStyle getService() {
        // The first call runs supplier 9; if it yields something other than a DayTextStyle, this
        // cast throws ClassCastException.
        return (DayTextStyle) serviceLazy.getValue();
    }

}
