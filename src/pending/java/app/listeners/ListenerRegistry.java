/*
 * Static holders: a default AppLogger built with argument 1, a raw list, and a volatile array that
 * starts empty.
 */
package app.listeners;

import app.core.AppLogger;

import java.util.ArrayList;

public abstract class ListenerRegistry {
    public static final AppLogger defaultListener = new AppLogger(1);
    public static final ArrayList listeners = new ArrayList<>();
    public static volatile AppLogger[] listenerArray = new AppLogger[0];
}
