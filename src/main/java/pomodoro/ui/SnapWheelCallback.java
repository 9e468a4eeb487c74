/*
 * Runs when a Compose disposable effect is disposed. If the flag state is still true, it clears
 * the flag and works out how far the wheel must move so that its derived position lands on a
 * multiple of steps. It then launches a TimerCoroutine in the captured scope to apply that delta
 * to the ScrollableState.
 */
package pomodoro.ui;

import androidx.compose.foundation.gestures.ScrollableState;

public final class SnapWheelCallback implements androidx.compose.runtime.DisposableEffectResult {
    public final androidx.compose.runtime.MutableState flag;
    public final androidx.compose.runtime.State valueState;
    public final int target;
    public final float stepSize;
    public final int steps;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ScrollableState animated;

    public SnapWheelCallback(androidx.compose.runtime.MutableState flag,
                            androidx.compose.runtime.State valueState, int target,
                            float stepSize, int steps,
                            kotlinx.coroutines.CoroutineScope scope, ScrollableState animated) {
        this.flag = flag;
        this.valueState = valueState;
        this.target = target;
        this.stepSize = stepSize;
        this.steps = steps;
        this.scope = scope;
        this.animated = animated;
    }

    @Override
    public final void dispose() {
        androidx.compose.runtime.MutableState flag = this.flag;
        // The flag is cleared before the launch, so a later dispose that finds it false does
        // nothing.
        if ((Boolean) flag.getValue()) {
            flag.setValue(Boolean.FALSE);
            float current = ((Number) valueState.getValue()).floatValue();
            int target = this.target;
            float stepSize = this.stepSize;
            int steps = this.steps;
            int value = 1;
            // distance to scroll so the wheel rests on the nearest step
            float coeff = (float) target - (current / stepSize) * value;
            // Example with target 10, stepSize 20, steps 5 and current -70: coeff = 10 - (-3.5) =
            // 13.5, and 13.5 / 5 = 2.7 rounds to 3, so snapped is 15. Then delta = (10 - 15) * 20
            // - (-70) = -30, which moves the offset to -100, where coeff is exactly 15.
            int snapped = kotlin.math.MathKt.roundToInt(coeff / steps) * steps;
            float delta = (target - snapped) * stepSize / value - current;
            TimerCoroutine coroutine = new TimerCoroutine(animated, delta,
                    null, 0);
            app.coroutines.CoroutineBuilders.launch(scope, null, null, coroutine, 3);
        }
    }
}
