/*
 * Sets up drag handling for a pointer-input block. Each invoke builds a fresh drag tracker and
 * wires it into a start action and a content lambda, along with the coroutine scope, animatable
 * offset, enabled flag and mutable state. It then packs them into a DragSession and runs that
 * through RetryHelper.execute as a suspending call.
 */
package app.actions;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import alarm.habit.edit.DragStartAction;
import anim.core.AnimatedOffset;
import app.billing.ServiceFactory;
import app.coroutines.LaunchScope;
import app.core2.MutableState2;
import app.dispatch3.DragDefaults;
import app.dispatch3.DragSession;
import app.dispatch3.RetryHelper;
import app.routine.misc.DragTracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final LaunchScope state;
    public final AnimatedOffset dragConfig;
    public final boolean enabled;
    public final Function0 onDragStart;
    public final MutableState2 scope;

    public PointerDragHandler(LaunchScope coroutineScope, AnimatedOffset animatable, boolean enabled, Function0 onDragStart, MutableState2 mutableState) {
        this.state = coroutineScope;
        this.dragConfig = animatable;
        this.enabled = enabled;
        this.onDragStart = onDragStart;
        this.scope = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // One tracker per invoke, shared by the start action and the content lambda, so both see
        // the same drag state within one run.
        DragTracker dragTracker = new DragTracker();
        LaunchScope coroutineScope = this.state;
        AnimatedOffset animatable = this.dragConfig;
        boolean enabled = this.enabled;
        DragStartAction dragStartAction = new DragStartAction(coroutineScope, dragTracker, animatable, enabled, this.onDragStart, this.scope);
        DialogContentLambda dialogContentLambda = new DialogContentLambda(dragTracker, coroutineScope, enabled, animatable, this.scope);
        float f = DragDefaults.threshold;
        ActionDispatcher actionDispatcher = new ActionDispatcher(6);
        ServiceFactory serviceFactory = new ServiceFactory(16);
        Object execute = RetryHelper.execute(pointerInputScope, new DragSession(actionDispatcher, dialogContentLambda, dragStartAction, serviceFactory, null, 1), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Collapses any finished result to Unit, so the check below is true only when execute
        // suspended; COROUTINE_SUSPENDED is then passed up so the coroutine machinery can resume
        // later, and otherwise Unit is returned.
        if (execute != coroutineSingletons) {
            execute = Unit.INSTANCE;
        }
        if (execute == coroutineSingletons) {
            return execute;
        }
        return Unit.INSTANCE;
    }
}
