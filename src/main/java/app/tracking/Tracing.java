package app.tracking;

import app.util3.Logger2;

public abstract class Tracing {
    /**
     * One shared logger tagged BrinoTor, created at class load.
     */
    public static final Logger2.Log tracker = Logger2.INSTANCE.forTag("BrinoTor");

    /** The shared BrinoTor logger. */
    public static Logger2.Log getTracker() {
        return tracker;
    }
}
