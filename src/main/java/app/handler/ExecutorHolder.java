/*
 * Holds shared executors and handlers as static fields and hands runnables to them. The scheduler,
 * worker and background values are lazies, so each is built only on its first getValue call.
 * mainHandler is bound to the main looper when the class loads.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.lazy.Lazies;
import app.lazy.LazyValue;

public final class ExecutorHolder {

    public static final LazyValue backgroundExecutor = Lazies.of(ThreadProviders.BACKGROUND);
    public static final HashMap cache = new HashMap();
    public static String currentTag = "";
    public static final LazyValue workerHandler = Lazies.of(ThreadProviders.WORKER);
    public static final LazyValue scheduledExecutor = Lazies.of(ThreadProviders.SCHEDULED);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String previousTag = "";

    /**
     * A zero-millisecond delay lets the task run as soon as the scheduler thread is free, queued
     * with other due tasks.
     */
    public static void scheduleDelayed(Runnable runnable) {
        ((ScheduledExecutorService) scheduledExecutor.getValue()).schedule(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    /** Runs runnable on the scheduler thread, after the tasks handed over before it. */
    public static void execute(Runnable runnable) {
        ((ScheduledExecutorService) scheduledExecutor.getValue()).execute(runnable);
    }

    /**
     * Adds the task to the worker handler's queue with no delay.
     */
    public static void postOnWorker(Runnable runnable) {
        ((Handler) workerHandler.getValue()).postDelayed(runnable, 0L);
    }

    /**
     * Posts with no delay to the object held by backgroundExecutor; its provider must yield a
     * Handler, or the cast throws ClassCastException.
     */
    public static void postOnMain(Runnable runnable) {
        ((Handler) backgroundExecutor.getValue()).postDelayed(runnable, 0L);
    }
}
