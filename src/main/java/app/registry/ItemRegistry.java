package app.registry;

import java.util.ArrayList;

/**
 * Holds one static raw ArrayList, created empty when the class loads.
 */
public abstract class ItemRegistry {
    public static final ArrayList items = new ArrayList();
}
