/*
 * Compose content slot that renders TimerFragment.TimerContent. The one-argument constructor sets
 * kind 0, and the two-argument constructor always sets kind 1, whatever kind value it is given.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerSlotLambda implements Function2 {
    public final int kind;
    public final TimerFragment fragment;

    public PickerSlotLambda(TimerFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public PickerSlotLambda(TimerFragment fragment, int kind) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                n0.s_2 composer = (n0.s_2) first;
                int value = ((Integer) second).intValue();
                int defaultState = TimerFragment.DEFAULT_STATE;
                // Kind 0 renders only when composer.S returns true, given the low bit of the
                // Integer argument and whether its low two bits differ from 2; otherwise
                // composer.V runs instead.
                if (composer.S(value & 1, (value & 3) != 2)) {
                    fragment.TimerContent(0, composer);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                n0.s_2 composer = (n0.s_2) first;
                ((Integer) second).intValue();
                int defaultState = TimerFragment.DEFAULT_STATE;
                // Kind 1 renders on every call, passing the value from n0.c_2.F(1) where kind 0
                // passes 0.
                fragment.TimerContent(n0.c_2.F(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
