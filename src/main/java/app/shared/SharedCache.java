/*
 * Holds a static Lazy list of GuideSubscribePriceConfig, built by LazyFactory(5) on first value
 * access and reused after that.
 */
package app.shared;

import app.common.LazyFactory;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedCache {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Lazy<List<GuideSubscribePriceConfig>> cache = (Lazy) LazyKt.lazy(new LazyFactory(5));
}
