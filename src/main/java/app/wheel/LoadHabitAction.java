/*
 * Zero-argument callback that copies the view model's current habit into a Compose state, passes a
 * non-null habit to a handler supplied by the caller, and then launches a StatusBlinkCoroutine on
 * the loaded state in the given scope. Every input comes through the constructor, so each call
 * repeats the same steps.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import animation.StatusBlinkCoroutine;
import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class LoadHabitAction implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onLoaded;
    public final WheelFragment owner;
    public final MutableState habitState;
    public final MutableState loadedState;

    public LoadHabitAction(WheelFragment wheelFragment, Function1 function1, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.owner = wheelFragment;
        this.onLoaded = function1;
        this.scope = coroutineScope;
        this.habitState = mutableState;
        this.loadedState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int stable = WheelFragment.$stable;
        WheelFragment wheelFragment2 = this.owner;
        // habitState is set even when the habit is null. Only onLoaded is guarded by the null
        // check, and it gets a second read of the view model rather than this value.
        RoomHabit roomHabit = (RoomHabit) wheelFragment2.getViewModel().habit.getValue();
        MutableState mutableState2 = this.habitState;
        mutableState2.setValue(roomHabit);
        RoomHabit roomHabit2 = (RoomHabit) wheelFragment2.getViewModel().habit.getValue();
        if (roomHabit2 != null) {
            this.onLoaded.invoke(roomHabit2);
        }
        // The coroutine is launched on every call, whether or not a habit was found.
        StatusBlinkCoroutine statusBlinkCoroutine = new StatusBlinkCoroutine(this.loadedState, null, 9);
        CoroutineBuilders.launch(this.scope, null, null, statusBlinkCoroutine, 3);
        return Unit.INSTANCE;
    }
}
