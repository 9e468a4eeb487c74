package pomodoro.ui;

import kotlin.jvm.functions.Function1;

/**
 * Applies a scroll delta and returns the part that was actually taken.
 */
public final class WheelScrollLambda implements Function1 {
    public final app.core2.O0_2 offset;
    public final float scroll;
    public final n0.d0_2 progress;
    public final int steps;
    public final float stepSize;
    public final int stepCount;
    public final app.core2.Z_2 snapped;

    public WheelScrollLambda(app.core2.O0_2 offset, float scroll,
                             n0.d0_2 progress, int steps,
                             float stepSize, int stepCount,
                             app.core2.Z_2 snapped) {
        this.offset = offset;
        this.scroll = scroll;
        this.progress = progress;
        this.steps = steps;
        this.stepSize = stepSize;
        this.stepCount = stepCount;
        this.snapped = snapped;
    }

    @Override
    public final Object invoke(Object value) {
        float delta = ((Float) value).floatValue();
        float current = ((Number) offset.getValue()).floatValue();
        // keep the scroll offset within [-scroll, 0]
        float sum = Db.p_2.c(delta + current, -scroll, 0.0f);
        // When sum equals current, progress and snapped are left untouched and 0 is returned.
        if (sum != current) {
            int steps = this.steps;
            float stepSize = this.stepSize;
            // For example, steps 60, sum -150 and stepSize 10 give 75. A stepSize of 0 yields
            // infinity or NaN.
            float coeff = (float) steps - (sum / stepSize) * 1;
            n0.d0_2 progress = this.progress;
            progress.getClass();
            progress.h(coeff);
            float progressValue = progress.f();
            int stepCount = this.stepCount;
            // With a stepCount of 0 this is a float division by zero, not an exception.
            float roundedValue = (float) (zb.c_2.b(progressValue / stepCount) * stepCount);
            snapped.setValue(Float.valueOf(roundedValue));
        }

        return Float.valueOf(sum - current);
    }
}
