/*
 * Holds two shared thread pools, both built once in the static initialiser when the class is first
 * used.
 */
package app.task.executor;

import android.os.Handler;

import app.context.AppContext;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.NamedThreadFactoryBase;

public abstract class TaskExecutors {
    public static final ThreadPoolExecutor corePool;
    public static final ThreadPoolExecutor ioPool;

    static {
        // Core size is availableProcessors()+1 clamped to 2..4; for example 1 CPU gives 2, 2 give
        // 3 and 8 give 4, and the maximum is then 2n+1, e.g. 9 for 4.
        int cpuCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() + 1, 4));
        // An unbounded LinkedBlockingQueue never rejects a task, and extra threads are added only
        // on rejection, so this pool stays at its core size.
        corePool = new ThreadPoolExecutor(
                cpuCount,
                cpuCount * 2 + 1,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new NamedThreadFactoryBase("TaskExecutor core #", 2)
        );

        // SynchronousQueue holds no tasks, so each submission without an idle thread starts a new
        // one with no upper bound; with a core size of 0, idle threads exit after 60 seconds.
        ioPool = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                new NamedThreadFactoryBase("TaskExecutor io #", 2)
        );

        Handler mainHandler = AppContext.mainHandler;
    }
}
