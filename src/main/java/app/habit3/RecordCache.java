/*
 * An android.util.LruCache bounded by maxSize whose removal callback casts the key to Integer and
 * both values to List before handing them to the base class.
 */
package app.habit3;

import android.util.LruCache;

import java.util.List;

public final class RecordCache extends LruCache {
    public RecordCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // A key of another type, or a value that is not a List, throws ClassCastException here on
        // removal or replacement.
        super.entryRemoved(evicted, (Integer) key, (List) oldValue, (List) newValue);
    }
}
