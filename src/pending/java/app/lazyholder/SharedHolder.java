package app.lazyholder;

import app.common.LazyFactory;
import lazy.Lazy;
import lazy.LazyUtils;

public abstract class SharedHolder {
    /**
     * The value comes from the factory through a lazy holder, and that one holder is shared
     * process-wide.
     */
    public static final Lazy shared = LazyUtils.lazy(new LazyFactory(10));
}
