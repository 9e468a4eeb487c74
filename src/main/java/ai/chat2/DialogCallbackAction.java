/*
 * Adapts a Function0 so that invoking this object runs the wrapped action once and returns Unit.
 * The kind is stored and switched on, but kinds 0 through 28 and every other value, negative or
 * larger, run the same call, so the kind has no effect on the result.
 */
package ai.chat2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DialogCallbackAction implements Function0 {
    /**
     * Any int is accepted; for example, kind 7 and kind 40 both reach a single call of action.
     */
    public final int kind;
    /**
     * Invoked once per invoke; its own return value is discarded and Unit is returned instead. If
     * it is null, invoke throws NullPointerException.
     */
    public final Function0 action;

    public DialogCallbackAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case, including default, calls action and returns Unit, so adding a new kind needs
        // no new branch unless it must behave differently. Exceptions thrown by action propagate
        // unchanged to the caller of invoke.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // The default branch covers every kind outside 0 to 28, so no input reaches the
                // end of the method without calling action.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
