/*
 * Holds one Boolean that SwitchTask(15) computes on first access and then caches.
 */
package app.attribution;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.session.SwitchTask;

public abstract class LazyConstants {
    public static final Lazy<Boolean> lazyValue = (Lazy) LazyKt.lazy(new SwitchTask(15));
}
