/*
 * Executor wrapper with two paths. enqueue chains work onto a single Task tail so that queued
 * runnables follow one another in call order. execute passes runnables straight to the underlying
 * service with no ordering.
 */
package app.tasks2;

import app.widget.compose.RunnableWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final Task enqueue(Runnable runnable) {
        Object obj = this.lock;
        RunnableWrapper theTask = new RunnableWrapper(runnable, 17);
        // The lock makes reading and replacing tail a single step, so two concurrent enqueue calls
        // cannot both chain onto the same previous task.
        synchronized (obj) {
            Task pendingTask = this.tail;
            Executor executor = this.executor;
            this.tail = pendingTask.continueWithTask(executor, theTask);
            return this.tail;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
