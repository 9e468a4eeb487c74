package app.attribution;

import lazy.Lazy;
import lazy.LazyUtils;

import app.session.SwitchTask;

public abstract class LazyConstants {
    /**
     * Built on first access, not when the class loads.
     */
    public static final Lazy lazyValue = LazyUtils.lazy(new SwitchTask(15));
}
