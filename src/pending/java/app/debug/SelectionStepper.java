/*
 * Moves a shared integer state around a list's positions in a ring, so a debug screen can page
 * backwards or forwards through items. Both the list and the state are read on every invoke, so
 * any size change between calls is picked up. The variant fixes the direction for the life of the
 * object.
 */
package app.debug;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function0;

import core.MutableIntState;

public final class SelectionStepper implements Function0 {
    public final int variant;
    public final List items;
    public final MutableIntState index;

    public SelectionStepper(List list, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.items = list;
        this.index = mutableIntState;
    }

    // Variant 0 steps back and wraps to the last item, otherwise steps forward and wraps to the first.
    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableIntState mutableIntState = this.index;
        List list = this.items;
        switch (i) {
            case 0:
                int i2 = DebugLottieSvgFragment.START_INDEX;
                // Going back, index 2 becomes 1. Index 0 would become -1, so the state is set to
                // z_2.h(list) instead.
                if (mutableIntState.getIntValue() - 1 >= 0) {
                    mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
                    break;
                } else {
                    mutableIntState.setIntValue(z_2.h(list));
                    break;
                }
            default:
                int i3 = DebugLottieSvgFragment.START_INDEX;
                // Going forward with 3 items, index 1 becomes 2. Index 2 would reach 3, which
                // equals the size, so it resets to 0. An empty list also resets the index to 0.
                if (mutableIntState.getIntValue() + 1 >= list.size()) {
                    mutableIntState.setIntValue(0);
                    break;
                } else {
                    mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
