/*
 * A Function0 click handler that launches a coroutine in the stored scope. Modes 0 and 1 launch a
 * SuspendTask built from onClick and state. Modes 2 and 3 first set state to TRUE and then launch
 * a WhiteScreenWatchdog. The mode is fixed at construction.
 */
package app.helpcenter;

import app.coroutine.lambda.SuspendTask;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.core2.MutableState2;
import app.ui.dialog.WhiteScreenWatchdog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpCenterClickAction implements Function0 {

    public final CoroutineScope scope;
    public final kotlin.jvm.functions.Function0 onClick;
    public final MutableState2 state;
    public final int mode;

    /**
     * The two constructors differ only in the order of onClick and state. Both store the same four
     * fields.
     */
    public HelpCenterClickAction(
        CoroutineScope scope,
        kotlin.jvm.functions.Function0 onClick,
        MutableState2 state,
        int mode
    ) {
        this.mode = mode;
        this.scope = scope;
        this.onClick = onClick;
        this.state = state;
    }

    /**
     * Callers that pass state before onClick use this overload.
     */
    public HelpCenterClickAction(
        CoroutineScope scope,
        MutableState2 state,
        kotlin.jvm.functions.Function0 onClick,
        int mode
    ) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {

        switch (mode) {

            // Modes 0 and 1 build the same task, and each launch creates a new SuspendTask.
            case 0: {
                SuspendTask task =
                    new SuspendTask(onClick, state, null, 27);

                // launch gets the scope, two nulls and the task, plus the trailing 3 used by every
                // launch here.
                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    task,
                    3
                );

                return Unit.INSTANCE;
            }

            case 1: {

                SuspendTask task =
                    new SuspendTask(onClick, state, null, 27);

                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    task,
                    3
                );

                return Unit.INSTANCE;
            }

            // state is set to TRUE synchronously, before the watchdog coroutine is started, so the
            // state already reads TRUE by the time the launched work runs.
            case 2: {

                state.setValue(Boolean.TRUE);

                // The watchdog gets onClick and, as its last argument, 2.
                WhiteScreenWatchdog watchdog =
                    new WhiteScreenWatchdog(onClick, null, 2);

                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    watchdog,
                    3
                );

                return Unit.INSTANCE;
            }

            // Covers mode 3 and every value outside 0 to 2. The watchdog always receives 3, so
            // mode 7, for example, behaves exactly like mode 3.
            default:
            {

                state.setValue(Boolean.TRUE);

                WhiteScreenWatchdog watchdog =
                    new WhiteScreenWatchdog(onClick, null, 3);

                CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    watchdog,
                    3
                );

                return Unit.INSTANCE;
            }
        }
    }
}
