/*
 * Pairs a map with an int key. equals and hashCode use only the int, so keys holding different
 * maps but equal ints match.
 */
package app.support2;

import java.util.Map;

public final class CacheKey {
    public final Object data;
    public final int key;

    public CacheKey(Map map, int i) {
        this.data = map;
        this.key = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CacheKey && this.key == ((CacheKey) other).key;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
