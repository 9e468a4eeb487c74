package app.tracking;

import app.trackers.DebugFlags;

public abstract class Tracing {
    /**
     * One shared DebugFlags instance tagged BrinoTor, created at class load.
     */
    public static final DebugFlags tracker = new DebugFlags("BrinoTor");
}
