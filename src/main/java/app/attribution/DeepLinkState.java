/*
 * Process-wide static state for deep link handling: two flags, two link sets that keep arrival
 * order and drop duplicates, and a preference store built by SwitchTask(16) on first access.
 */
package app.attribution;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.session.SwitchTask;

public abstract class DeepLinkState {
    public static boolean resolving;
    public static boolean resolved;
    public static final LinkedHashSet pendingLinks = new LinkedHashSet<>();
    public static final LinkedHashSet handledLinks = new LinkedHashSet<>();
    public static final Lazy<app.prefs.PreferenceStore> lazyTracker = (Lazy) LazyKt.lazy(new SwitchTask(16));
}
