/*
 * Static HashMap seeded at class load with a single entry that maps EntryKey.DEFAULT to an IntBox
 * holding 0.
 */
package app.registry;

import java.util.HashMap;

import keys.EntryKey;

public abstract class DefaultMap {
    public static final HashMap defaults = new HashMap();

    static {
        IntBox box = new IntBox(0);
        EntryKey key = EntryKey.DEFAULT;
        defaults.put(key, box);
    }
}
