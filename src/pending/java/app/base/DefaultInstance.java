/*
 * Provides one shared GuideState subclass instance through INSTANCE, created when the class loads.
 */
package app.base;

public final class DefaultInstance extends GuideState {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
