package app.registry;

import java.util.HashMap;

/**
 * Holds two static raw HashMaps, entries and indexes, both empty when the class loads.
 */
public abstract class MapHolder {
    public static final HashMap entries = new HashMap();
    public static final HashMap indexes = new HashMap();
}
