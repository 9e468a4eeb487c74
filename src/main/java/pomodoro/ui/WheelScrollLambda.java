/*
 * Consumes a scroll delta for a wheel picker. It adds the delta to the offset state and clamps the
 * sum. When the clamped value differs from the current offset, it writes a derived progress value
 * and a snapped value to their states. It returns the part of the delta that fit within the range,
 * and it does not write the offset state itself.
 */
package pomodoro.ui;

import kotlin.jvm.functions.Function1;

public final class WheelScrollLambda implements Function1<Float, Float> {
    public final androidx.compose.runtime.State offset;
    public final float scroll;
    public final androidx.compose.runtime.MutableFloatState progress;
    public final int steps;
    public final float stepSize;
    public final int stepCount;
    public final androidx.compose.runtime.MutableState snapped;

    public WheelScrollLambda(androidx.compose.runtime.State offset, float scroll,
                             androidx.compose.runtime.MutableFloatState progress, int steps,
                             float stepSize, int stepCount,
                             androidx.compose.runtime.MutableState snapped) {
        this.offset = offset;
        this.scroll = scroll;
        this.progress = progress;
        this.steps = steps;
        this.stepSize = stepSize;
        this.stepCount = stepCount;
        this.snapped = snapped;
    }

    @Override
    public final Float invoke(Float value) {
        float delta = ((Float) value).floatValue();
        float current = ((Number) offset.getValue()).floatValue();
        // keep the scroll offset within [-scroll, 0]
        float sum = kotlin.ranges.RangesKt.coerceIn(delta + current, -scroll, 0.0f);
        // When clamping leaves the offset unchanged, nothing is written; scrolling past either end
        // therefore updates no state and returns 0.
        if (sum != current) {
            int steps = this.steps;
            float stepSize = this.stepSize;
            // Example with steps 10, stepSize 20 and sum -50: progress = 10 - (-2.5) = 12.5. With
            // stepCount 5, 12.5 / 5 = 2.5 rounds to 3 through roundToInt, so snapped becomes 15.
            float coeff = (float) steps - (sum / stepSize) * 1;
            androidx.compose.runtime.MutableFloatState progress = this.progress;
            progress.getClass();
            progress.setFloatValue(coeff);
            float progressValue = progress.getFloatValue();
            int stepCount = this.stepCount;
            float roundedValue = (float) (kotlin.math.MathKt.roundToInt(progressValue / stepCount) * stepCount);
            snapped.setValue(Float.valueOf(roundedValue));
        }

        return Float.valueOf(sum - current);
    }
}
