/*
 * Reads the current float of the stored Animatable and returns a result chosen by kind. Kinds 0
 * and 4 upward report whether the value is below 0, kinds 1 and 3 whether it is below -4, and kind
 * 2 returns a percentage.
 */
package alarm.habit.edit;

import anim.core.Animatable;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import app.charrange.MathUtils;

public final class ThresholdCheck implements Function0 {
    public final int kind;
    public final Animatable animatable;

    public ThresholdCheck(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return Boolean.valueOf(((Number) this.animatable.getValue()).floatValue() < 0.0f);
            }
            case 1 -> {
                return Boolean.valueOf(((Number) this.animatable.getValue()).floatValue() < -4.0f);
            }
            case 2 -> {
                // Kind 2 scales by 100 and truncates toward zero before the value goes to
                // MathUtils.clampToRange with the range 0..100. So 0.456 becomes 45 and -0.009
                // becomes 0 before clampToRange sees them.
                return MathUtils.clampToRange((int) (((Number) this.animatable.getValue()).floatValue() * 100), new IntRange(0, 100, 1));
            }
            case 3 -> {
                return Boolean.valueOf(((Number) this.animatable.getValue()).floatValue() < -4.0f);
            }
            default -> {
                return Boolean.valueOf(((Number) this.animatable.getValue()).floatValue() < 0.0f);
            }
        }
    }
}
