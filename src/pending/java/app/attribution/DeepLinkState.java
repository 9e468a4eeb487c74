package app.attribution;

import java.util.LinkedHashSet;

import lazy.Lazy;
import lazy.LazyUtils;

import app.session.SwitchTask;

public abstract class DeepLinkState {
    public static boolean resolving;
    public static boolean resolved;
    /**
     * LinkedHashSet keeps links in arrival order and ignores duplicates.
     */
    public static final LinkedHashSet pendingLinks = new LinkedHashSet<>();
    public static final LinkedHashSet handledLinks = new LinkedHashSet<>();
    public static final Lazy lazyTracker = LazyUtils.lazy(new SwitchTask(16));
}
