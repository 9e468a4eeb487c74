/*
 * Exposes a static Lazy GuideSubscribeModel whose value comes from a LazyFactory built with 10,
 * produced on first access.
 */
package app.lazyholder;

import app.common.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedHolder {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Lazy<GuideSubscribeModel> shared = (Lazy) LazyKt.lazy(new LazyFactory(10));
}
