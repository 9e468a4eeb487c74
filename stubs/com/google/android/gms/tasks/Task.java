// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which is
// not rebuilt here: a result that is either complete or not; only the members the app calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws when the task failed or is not complete. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** Calls listener once the task is complete (at once when it already is). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
