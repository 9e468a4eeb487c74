// Stand-in for Google Play services' Tasks helpers (play-services-tasks), not rebuilt here:
// tasks that are complete from the start.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    /** A task that completed when it was made, with a result or with an exception. */
    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        CompletedTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
            executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
