/*
 * ThreadFactory that gives every thread it creates the same fixed name and the daemon flag chosen
 * at construction, so threads from one factory are not numbered or told apart by name.
 */
package app.http.thread;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean isDaemon) {
        this.threadName = name;
        this.daemon = isDaemon;
    }

    @Override
    public final Thread newThread(Runnable command) {
        TimeZone tz = _UtilJvmKt.UTC;
        Thread thread = new Thread(command, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
