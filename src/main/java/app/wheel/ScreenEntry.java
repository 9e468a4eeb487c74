/*
 * Dialog timing strategy that picks one of two screens by kind: kind 0 means the wheel dialog and
 * any other value means the mood-add dialog. Only kind 1 gets a click action from the constructor.
 * For other kinds onClick stays null until a caller assigns it, and until then setResult does
 * nothing. resolve returns TRUE at once for every kind and never suspends.
 */
package app.wheel;

import app.actions.ScreenActions;
import app.coroutine.SuspendRunner;
import app.dialog.BaseDialogFragment;
import app.dialog.TimingStrategy;
import app.mood.MoodAddFragment;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

public final class ScreenEntry implements TimingStrategy {
    public final int kind;
    public Function0 onClick;

    public ScreenEntry(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                onClick = new ScreenActions(3);
                return;
            default:
                return;
        }
    }

    @Override // app.dialog.TimingStrategy
    public final String getTarget() {
        switch (kind) {
            case 0: {
                BaseDialogFragment.show(new WheelFragment(), null, 7);
                return "wheel";
            }
            default: {
                BaseDialogFragment.show(new MoodAddFragment(), null, 7);
                return "MoodAdd";
            }
        }
    }

    @Override // app.dialog.TimingStrategy
    public final String getId() {
        switch (kind) {
            case 0:
                return "Wheel";
            default:
                return "MoodAdd";
        }
    }

    @Override // app.dialog.TimingStrategy
    public final void setResult(String str) {
        switch (kind) {
            case 0: {
                Function0 function0 = this.onClick;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            default: {
                Function0 function0 = this.onClick;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
        }
    }

    @Override // app.dialog.TimingStrategy
    public final Object resolve(Continuation suspendRunner) {
        switch (kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return Boolean.TRUE;
        }
    }
}
