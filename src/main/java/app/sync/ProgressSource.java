/*
 * Abstract named progress source: subclasses build an ActionType indicator from a SyncApi and
 * report a float progress.
 */
package app.sync;

import app.sync.api.SyncApi;
import habit.sync.ActionType;

public abstract class ProgressSource {
    public final String name;

    public ProgressSource(String name) {
        this.name = name;
    }

    public abstract ActionType createIndicator(SyncApi syncApi);

    public abstract float progress();
}
