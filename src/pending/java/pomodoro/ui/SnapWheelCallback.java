package pomodoro.ui;

import K.z0_2;

/**
 * Snaps the wheel to a step when flag is set, and launches an animation with the remaining
 * distance.
 */
public final class SnapWheelCallback implements app.core2.H_2 {
    public final app.core2.Z_2 flag;
    public final app.core2.O0_2 valueState;
    public final int target;
    public final float stepSize;
    public final int steps;
    public final Ib.D_2 scope;
    public final z0_2 animated;

    public SnapWheelCallback(app.core2.Z_2 flag,
                            app.core2.O0_2 valueState, int target,
                            float stepSize, int steps,
                            Ib.D_2 scope, z0_2 animated) {
        this.flag = flag;
        this.valueState = valueState;
        this.target = target;
        this.stepSize = stepSize;
        this.steps = steps;
        this.scope = scope;
        this.animated = animated;
    }

    @Override
    public final void a() {
        app.core2.Z_2 flag = this.flag;
        if ((Boolean) flag.getValue()) {
            // flag is cleared before launching, so repeated a() calls do nothing until flag is set
            // again.
            flag.setValue(Boolean.FALSE);
            float current = ((Number) valueState.getValue()).floatValue();
            int target = this.target;
            float stepSize = this.stepSize;
            int steps = this.steps;
            // value is always 1, so multiplying and dividing by it change nothing.
            int value = 1;
            // distance to scroll so the wheel rests on the nearest step
            float coeff = (float) target - (current / stepSize) * value;
            int snapped = zb.c_2.b(coeff / steps) * steps;
            // For example, target 60, snapped 70, stepSize 10 and current -123 give delta 23.
            float delta = (target - snapped) * stepSize / value - current;
            TimerCoroutine coroutine = new TimerCoroutine(animated, delta,
                    null, 0);
            Ib.G_2.B(scope, null, null, coroutine, 3);
        }
    }
}
