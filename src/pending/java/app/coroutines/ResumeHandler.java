/*
 * Resumes a select continuation when the watched job is cancelled or completes. Mode 0 resumes
 * with the job's current state, any other mode with Unit; isCancellable reports false in both.
 */
package app.coroutines;

import kotlin.Unit;
import selects.Resumable;
import selects.ResumableImpl;

public final class ResumeHandler extends LiveActivityDialog {

    public final Resumable continuation;
    public final CoroutineDispatcherBox job;
    public final int mode;

    public ResumeHandler(CoroutineDispatcherBox job, Resumable continuation, int i) {
        this.mode = i;
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final void onCancellation(Throwable th) {
        switch (mode) {
            case 0:
                CoroutineDispatcherBox job = this.job;
                // The state is read straight through the shared atomic updater, so it reflects the
                // job at the moment the handler fires.
                Object state = CoroutineDispatcherBox.stateUpdater.get(job);
                // Exceptional states are passed on as they are, all others are unboxed first
                if (!(state instanceof CompletedExceptionally)) {
                    state = JobStates.unboxState(state);
                }
                ((ResumableImpl) continuation).resume(job, state);
                return;
            default:
                // Other modes only signal that the job is done, so its result is never read.
                Unit unit = Unit.INSTANCE;
                ((ResumableImpl) continuation).resume(this.job, unit);
                return;
        }
    }

    @Override
    public final boolean isCancellable() {
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
