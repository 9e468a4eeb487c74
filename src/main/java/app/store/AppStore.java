/*
 * Exposes one lazily created value from SwitchTask(4), built on the first read of store.
 */
package app.store;

import kotlinx.coroutines.CoroutineScope;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.session.SwitchTask;

public abstract class AppStore implements CoroutineScope {
    public static final Lazy store = LazyKt.lazy(new SwitchTask(4));
}
