/*
 * Combines two Tasks into one result Task through a shared CombineCallback.
 */
package app.tasks2;

import app.tasks.CombineCallback;

import com.bumptech.glide.h_2;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {
    public static final h_2 DIRECT_EXECUTOR = new h_2(1);

    public static Task whenAny(Task task1, Task task2) {
        CancellationTokenSource cts = new CancellationTokenSource();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(cts.getToken());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Both tasks get the same callback, flag and token source and run it on DIRECT_EXECUTOR.
        // The completion source is bound to cts's token, so cancelling through cts also cancels
        // the returned task.
        CombineCallback combineCallback = new CombineCallback(taskCompletionSource, atomicBoolean, cts, 4);
        task1.continueWithTask(DIRECT_EXECUTOR, combineCallback);
        task2.continueWithTask(DIRECT_EXECUTOR, combineCallback);
        return taskCompletionSource.getTask();
    }
}
