package pomodoro.ui;

import K.z0_2;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds return animated.a() boxed, so kind does not change the result.
 */
public final class BooleanSupplierLambda implements Function0 {
    public final int kind;
    public final z0_2 animated;

    public BooleanSupplierLambda(z0_2 animated, int kind) {
        this.kind = kind;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (kind) {
            case 0:
                result = animated.a();
                break;
            default:
                result = animated.a();
                break;
        }
        return Boolean.valueOf(result);
    }
}
