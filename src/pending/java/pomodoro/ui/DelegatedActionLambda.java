/*
 * Wraps another no-argument function and forwards each call to it, with kind choosing the branch.
 * Kind 8 returns the List produced by the wrapped action, or kotlin.collections.I_2.a when
 * SSLPeerUnverifiedException is thrown. Every other kind runs the action and returns Unit. Some
 * branches first read a static field of a fragment or dialog class into a local.
 */
package pomodoro.ui;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

import app.task.dialogs.ManageTaskCalendarDialog;

public final class DelegatedActionLambda implements Function0 {
    public final int kind;
    /**
     * The forwarded action runs once per call on every branch; for kind 8 it must return a List,
     * or the cast fails.
     */
    public final Function0 action;

    public DelegatedActionLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        switch (kind) {
            // Cases 0 to 7 and 9 to 28 differ only in which static field, if any, is read first;
            // each one runs the action and returns Unit.
            case 0: {
                int value = AudioPickerFragment.initialFlag;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                int value = AudioPickerFragment.initialFlag;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                int value = TimerSettingsFragment.INITIAL_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                int value = FinishFragment.DEFAULT_VALUE;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                int value = FinishFragment.DEFAULT_VALUE;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                int value = PomodoroFragment.DEFAULT_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                Handshake.Companion companion = Handshake.Companion;
                List s;
                // an unverified peer yields an empty certificate list
                try {
                    // Java rejects a catch for a checked exception that the try body cannot throw,
                    // and Function0.invoke declares none, so this unreachable throw keeps the
                    // catch below legal.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    s = (List) action.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Exceptions other than SSLPeerUnverifiedException, including runtime
                    // exceptions from the action, propagate to the caller.
                    s = kotlin.collections.I_2.a;
                }
                // The list is returned as the action built it, with no copy or wrapping.
                return s;
            }
            case 9: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                int value = ManageTaskCalendarDialog.DEFAULT_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                int value = ManageTaskCalendarDialog.DEFAULT_INDEX;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                action.invoke();
                return Unit.INSTANCE;
            }
            // Kinds above 28 and negative kinds land here and behave like the plain forwarding
            // cases.
            default: {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
