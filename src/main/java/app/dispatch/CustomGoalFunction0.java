/*
 * A no-argument Kotlin function over a CustomGoalDialogFragment; the kind given to the constructor
 * picks what invoke returns.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

public final class CustomGoalFunction0 implements Function0 {
    public final int kind;
    public final CustomGoalDialogFragment fragment;

    public CustomGoalFunction0(CustomGoalDialogFragment fragment, int variant) {
        this.kind = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields requireActivity(); every other value, negatives included, yields the
        // default view-model creation extras.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity();
            default:
                return this.fragment.getDefaultViewModelCreationExtras();
        }
    }
}
