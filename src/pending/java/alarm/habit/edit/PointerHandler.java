/*
 * Starts gesture detection on a pointer host. It wires in a ScheduleAction of kind 0 and a
 * ComposeStateLambda, which share the same scope, Animatable and target.
 */
package alarm.habit.edit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

import pointer.ScreenHost;
import app.dispatch3.GestureDetection;
import app.coroutines.CoroutineScope;
import anim.core.Animatable;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;

public final class PointerHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final Animatable animatable;
    public final float target;

    public PointerHandler(CoroutineScope scope, Animatable animatable, float target) {
        this.scope = scope;
        this.animatable = animatable;
        this.target = target;
    }

    @Override
    public final Object invoke(ScreenHost scrope, Continuation2 it) {
        Object e = GestureDetection.detectGestures(scrope, new ScheduleAction(this.scope, this.animatable, this.target, 0), new ComposeStateLambda(this.scope, this.animatable, this.target), it);
        // Follows the Kotlin suspend convention: a COROUTINE_SUSPENDED marker is handed back so
        // the caller suspends too, and any other result is reported as Unit.
        return e == CoroutineSingletons.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }
}
