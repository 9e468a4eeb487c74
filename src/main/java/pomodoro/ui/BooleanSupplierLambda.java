/*
 * Wraps a Compose ScrollableState as a no-argument Kotlin function that, on each call, reads
 * whether a scroll is in progress and returns the answer boxed as a Boolean.
 */
package pomodoro.ui;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierLambda implements Function0<Boolean> {
    /**
     * Chooses the switch branch in invoke; case 0 and the default both read isScrollInProgress, so
     * every value gives the same result.
     */
    public final int kind;
    public final ScrollableState animated;

    public BooleanSupplierLambda(ScrollableState animated, int kind) {
        this.kind = kind;
        this.animated = animated;
    }

    @Override
    public final Boolean invoke() {
        boolean result;
        switch (kind) {
            case 0:
                result = animated.isScrollInProgress();
                break;
            default:
                result = animated.isScrollInProgress();
                break;
        }
        return Boolean.valueOf(result);
    }
}
