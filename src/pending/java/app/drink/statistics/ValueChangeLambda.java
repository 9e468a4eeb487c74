/*
 * Selection callback taking an index and a float position. It toggles the selected index in the
 * state holder and stores the position in the progress holder. Both modes behave the same and
 * differ only in which fragment constant they read.
 */
package app.drink.statistics;

import app.core2.MutableState2;
import app.core2.Progress;

import focus.TimerStatsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueChangeLambda implements Function2 {
    public final int mode;
    public final MutableState2 selectedState;
    public final Progress progress;

    public ValueChangeLambda(MutableState2 mutableState2, Progress progress, int mode) {
        this.mode = mode;
        this.selectedState = mutableState2;
        this.progress = progress;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object indexArg, Object positionArg) {
        Object newValue;
        int mode = this.mode;
        Progress progress = this.progress;
        MutableState2 mutableState2 = this.selectedState;
        Integer index = (Integer) indexArg;
        switch (mode) {
            case 0: {
                // Unboxing throws NullPointerException for a null index, and the cast on the next
                // line throws ClassCastException if positionArg is not a Float.
                int intValue = index;
                float floatValue = (Float) positionArg;
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                Integer current = (Integer) mutableState2.getValue();
                // tapping the selected bar again clears the selection
                if (current == null || current.intValue() != intValue) {
                    newValue = index;
                } else {
                    newValue = null;
                }
                // Example: with 2 selected, index 2 sets the state to null and index 3 sets it to
                // 3. With nothing selected, any index is stored.
                mutableState2.setValue(newValue);
                // The position is written even when the selection is cleared, so progress keeps
                // the last position passed in.
                progress.setFloatValue(floatValue);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = index;
                float floatValue = (Float) positionArg;
                int defaultIndex = TimerStatsFragment.INDEX_DEFAULT;
                Integer current = (Integer) mutableState2.getValue();
                if (current == null || current.intValue() != intValue) {
                    newValue = index;
                } else {
                    newValue = null;
                }
                mutableState2.setValue(newValue);
                progress.setFloatValue(floatValue);
                return Unit.INSTANCE;
            }
        }
    }
}
