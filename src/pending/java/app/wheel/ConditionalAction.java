package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core2.MutableState2;

/**
 * Callback that always runs action and then runs fallback only when WheelKt.isChecked reports the
 * flag as unchecked. The two kind branches are identical, so kind does not change the behavior.
 */
public final class ConditionalAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final Function0 fallback;
    public final MutableState2 flag;

    public ConditionalAction(Function0 function0, Function0 function02, MutableState2 mutableState, int i) {
        this.kind = i;
        this.action = function0;
        this.fallback = function02;
        this.flag = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                Function0 function0 = this.fallback;
                // The flag is read only after action has run, so if action changes the flag, the
                // new value decides whether fallback runs.
                if (!WheelKt.isChecked(this.flag)) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                Function0 function02 = this.fallback;
                if (!WheelKt.isChecked(this.flag)) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
