package pomodoro.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns (base - current) * factor as a boxed Float. For example, base 10, current 4 and factor
 * 2.5 give 15.
 */
public final class OffsetValueLambda implements Function0 {
    public final int kind;
    public final int base;
    public final float factor;
    public final app.core2.Z_2 source;

    public OffsetValueLambda(int base, app.core2.Z_2 source,
                             float factor, int kind) {
        this.kind = kind;
        this.base = base;
        this.factor = factor;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                float offset = base;
                ((n0.d0_2) source).getClass();
                float result = (offset - ((n0.d0_2) source).f())
                        * factor;
                return result;
            }
            default: {
                int offset = base;
                float result = (offset - ((Number) source.getValue())
                        .floatValue()) * factor;
                return result;
            }
        }
    }
}
