/*
 * Runs a name-edit step over a callback and two mutable states, chosen by kind, and returns Unit.
 */
package account.settings.ui;

import app.core2.MutableState2;
import app.util3.Logger2;
import debug.DebugFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import life.enerjoy.alarm.module.account.settings.UserNameEditDialog;

public final class NameEditAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState2 saving;
    public final MutableState2 nameState;

    public NameEditAction(Function1 function1, MutableState2 savingState, MutableState2 state, int i) {
        this.kind=i;
        this.callback=function1;
        this.saving=savingState;
        this.nameState=state;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0:
                unit = Unit.INSTANCE;
                int startValue = UserNameEditDialog.START_VALUE;
                // Kind 0 sets saving to TRUE before the callback runs, so the flag is already set
                // while the callback handles the name. The callback gets the result of
                // StringsKt.a0 on nameState's string, converted with toString.
                this.saving.setValue(Boolean.TRUE);
                this.callback.invoke(StringsKt.a0((String) this.nameState.getValue()).toString());
                return unit;
            default:
                // Other kinds use the fields the other way round: saving's value is cast to
                // String, so it must hold one, and the callback receives it. nameState is then set
                // to TRUE. With debug flags on, the block only fetches Logger2's class.
                this.callback.invoke((String) this.saving.getValue());
                this.nameState.setValue(Boolean.TRUE);
                if (DebugFlags.enabled) {
                    Logger2 logger = Logger2.INSTANCE;
                    logger.getClass();
                }
                return Unit.INSTANCE;
        }
    }
}
