/*
 * Drag handler that adds each delta to a stored offset, clamps it to [-limit, 0], writes a derived
 * display value into target, and returns how much of the delta was used.
 */
package app.progress2;

import app.charrange.MathUtils;

import app.core2.MutableState;
import app.core2.MutableState2;

import kotlin.jvm.functions.Function1;

public final class DragClamp implements Function1 {
    public final MutableState valueState;
    public final float limit;
    public final MutableState2 target;
    public final int step;
    public final float scale;
    public final int factor;

    /**
     * Parameters map by position: max becomes limit, maxStep becomes scale and steps becomes
     * factor.
     */
    public DragClamp(MutableState snapValue, float max, MutableState2 target, int step, float maxStep, int steps) {
        this.valueState = snapValue;
        this.limit = max;
        this.target = target;
        this.step = step;
        this.scale = maxStep;
        this.factor = steps;
    }
    // Keeps the offset within [-limit, 0] and returns the part of the delta that was consumed.
    @Override
    public Object invoke(Object obj) {
        float newOffset = (Float) obj;
        float currentValue = ((Number)valueState.getValue()).floatValue();
        // With limit 100, an offset of -90 and a delta of -20, the sum -110 clamps to -100.
        float clampedValue = MathUtils.coerceIn(newOffset + currentValue, -limit, 0f);
        // At a bound the clamped value equals the current one, so neither state is written.
        if (clampedValue != currentValue) {
            valueState.setValue(Float.valueOf(clampedValue));
            // Maps offset to a display value, e.g. step 5, scale 50, factor 2 and offset -100 give
            // 5 - (-2 * 2) = 9; scale must be nonzero.
            Float displayValue = (float)step - (clampedValue / scale) * (float)factor;
            target.setValue(displayValue);
        }
        // Returns only the applied part, e.g. -100 - (-90) = -10 of the -20 delta, and 0 at a
        // bound.
        return Float.valueOf(clampedValue - currentValue);
    }
}
