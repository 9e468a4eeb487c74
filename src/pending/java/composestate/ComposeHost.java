/*
 * Runs a suspend block inside a fresh CloseSignal scope and renders the stored composable content
 * for the current scope. run builds a CloseSignal from the given dependencies and launches a
 * SuspendTask with it through the launcher held in mutex. renderContent reads currentState, which
 * starts as null, and calls the stored lambda with that scope and its source only once a
 * CloseSignal is present.
 */
package composestate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import compose.runtime.ComposableLambda;

import launcher.CoroutineLauncher;

import coroutine.CoroutineSingletons;

import runtime.Composer;
import app.core2.ScopeUpdateScope;
import runtime.SnapshotState;
import app.core2.Updater;

import continuation.SuspendLambda;

import tasks.SuspendTask;

public final class ComposeHost implements ScopedRunner {
    public final SnapshotState currentState;
    public final ComposableLambda store;
    public final CoroutineLauncher mutex = new CoroutineLauncher();

    public ComposeHost(ComposableLambda composableLambda) {
        this.store = composableLambda;
        this.currentState = Updater.mutableStateOf(null);
    }

    @Override // composestate.ScopedRunner
    public final Object run(TimerDependencies timerDependencies, SuspendLambda suspendLambda) {
        CloseSignal closeSignal = new CloseSignal(timerDependencies);
        Object result = CoroutineLauncher.launch(this.mutex, new SuspendTask(this, closeSignal, null, 1), suspendLambda);
        // The suspended marker is passed back unchanged so the caller's continuation stays
        // pending, and every other completion is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void renderContent(Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        // Records whether this host changed (32) or stayed the same (16) in the parameter flags,
        // then merges in the caller's flags.
        int i2 = (composer.changed(this) ? 32 : 16) | i;
        // When bit 0 is clear and i2 & 19 equals 18, the second argument is false and the body may
        // be skipped; any other combination runs it.
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            CloseSignal closeSignal = (CloseSignal) this.currentState.getValue();
            if (closeSignal == null) {
                // Nothing to show yet; only register for recomposition
                ScopeUpdateScope updateScope = composer.endRestartGroup();
                if (updateScope != null) {
                    updateScope.block = new ComposeSlotLambda(this, function0, i, 0);
                    return;
                }
                return;
            }
            this.store.invoke(closeSignal, closeSignal.source, function0, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope2 = composer.endRestartGroup();
        if (updateScope2 != null) {
            updateScope2.block = new ComposeSlotLambda(this, function0, i, 1);
        }
    }
}
