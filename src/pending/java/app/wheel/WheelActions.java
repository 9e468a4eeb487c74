/*
 * Wheel dialog callbacks that share one boolean state. Kind 0 dismisses the fragment only while
 * the state is false. Any other kind resets the view model and sets the state to false, so a later
 * kind 0 call will dismiss.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core2.MutableState2;

public final class WheelActions implements Function0 {
    public final int i;
    public final WheelFragment owner;
    public final MutableState2 state;

    public WheelActions(WheelFragment wheelFragment, MutableState2 mutableState, int i) {
        this.i = i;
        this.owner = wheelFragment;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.i;
        MutableState2 mutableState = this.state;
        WheelFragment wheelFragment = this.owner;
        switch (i) {
            case 0: {
                int stable = WheelFragment.$stable;
                // Unboxing requires the state to hold a non-null Boolean.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    wheelFragment.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                int stable = WheelFragment.$stable;
                wheelFragment.getViewModel().reset();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
