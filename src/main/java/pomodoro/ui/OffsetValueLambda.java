/*
 * Computes a scaled offset on demand: the current value of a Compose state is subtracted from a
 * fixed base, and the difference is multiplied by factor and returned as a boxed Float.
 */
package pomodoro.ui;

import kotlin.jvm.functions.Function0;

public final class OffsetValueLambda implements Function0<Object> {
    public final int kind;
    public final int base;
    public final float factor;
    public final androidx.compose.runtime.MutableState source;

    public OffsetValueLambda(int base, androidx.compose.runtime.MutableState source,
                             float factor, int kind) {
        this.kind = kind;
        this.base = base;
        this.factor = factor;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs source to be a MutableFloatState and reads it unboxed; for example,
            // base 10, value 4 and factor 2 give (10 - 4) * 2 = 12.
            case 0: {
                float offset = base;
                ((androidx.compose.runtime.MutableFloatState) source).getClass();
                float result = (offset - ((androidx.compose.runtime.MutableFloatState) source).getFloatValue())
                        * factor;
                return result;
            }
            // Other kinds read the value through getValue, which must be a Number, or the cast
            // throws ClassCastException.
            default: {
                int offset = base;
                float result = (offset - ((Number) source.getValue())
                        .floatValue()) * factor;
                return result;
            }
        }
    }
}
