/*
 * Holds a no-argument callback that runs one of three guarded decisions chosen by result: a
 * predicate check on a SelectableOption, an animate-or-callback step tied to a boolean state, or a
 * gate in front of an EditGoalDialog. The Object fields change meaning per mode and are cast back
 * in invoke, so a caller must supply the types its mode expects or a ClassCastException follows.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import anim.core.Animatable;
import app.animation4.AnimationSequence;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.core2.MutableState;
import life.enerjoy.alarm.schedule.edit.EditGoalDialog;
import model.SelectableOption;

public final class ConditionalCallbackThunk
implements Function0 {
    public final boolean keyMeasurer;
    public final Object keyMeasurer1;
    public final int result;
    public final Object state;
    public final Function0 state1;
    public final Object state2;

    /**
     * n becomes the mode; 0 and 1 have their own branches and any other value uses the dialog
     * branch.
     */
    public ConditionalCallbackThunk(boolean bl, Object object, Object object2, Function0 function0, Object object3, int n) {
        this.result = n;
        this.keyMeasurer = bl;
        this.keyMeasurer1 = object;
        this.state = object2;
        this.state1 = function0;
        this.state2 = object3;
    }

    /**
     * Builds the dialog mode by fixing result at 2, which only the default branch handles.
     */
    public ConditionalCallbackThunk(boolean bl, Function0 function0, Function0 function02, EditGoalDialog dialog, Function0 function03) {
        this.result = 2;
        this.keyMeasurer = bl;
        this.state1 = function0;
        this.state2 = function02;
        this.keyMeasurer1 = dialog;
        this.state = function03;
    }

    public final Object invoke() {
        switch (this.result) {
            default: {
                Function0 fallback = (Function0)this.state2;
                EditGoalDialog dialog = (EditGoalDialog)this.keyMeasurer1;
                Function0 onConfirmed = (Function0)this.state;
                // With the gate flag set, the state1 check must return true before the dialog is
                // reached and a false result runs the fallback instead; with the flag unset the
                // dialog is reached unchecked.
                if (this.keyMeasurer) {
                    int code = EditGoalDialog.DIALOG_CODE;
                    if (!((Boolean)this.state1.invoke()).booleanValue()) {
                        fallback.invoke();
                    } else {
                        EditGoalDialog.accessState(dialog, onConfirmed);
                    }
                } else {
                    EditGoalDialog.accessState(dialog, onConfirmed);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState)this.keyMeasurer1;
                CoroutineScope scope = (CoroutineScope)this.state;
                Animatable animatable = (Animatable)this.state2;
                // A set flag makes this mode do nothing at all.
                if (this.keyMeasurer) {
                    return Unit.INSTANCE;
                }
                if (((Boolean)mutableState.getValue()).booleanValue()) {
                    CoroutineBuilders.launch(scope, null, null, new AnimationSequence(animatable, null, 15), 3);
                } else {
                    this.state1.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }

        Function1 predicate = (Function1)this.keyMeasurer1;
        SelectableOption option = (SelectableOption)this.state;
        Function0 fallback = (Function0)this.state2;
        // The predicate is consulted only when the flag is set, so an unset flag always runs the
        // fallback; state1 runs only when the flag is set and the option is rejected.
        if (this.keyMeasurer && !((Boolean)predicate.invoke(option)).booleanValue()) {
            this.state1.invoke();
        } else {
            fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
