/*
 * A no-argument Kotlin function over a GenderEditFragment; kind, set once in the constructor,
 * decides what invoke hands back.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

public final class GenderEditFunction0 implements Function0 {
    public final int kind;
    public final GenderEditFragment fragment;

    public GenderEditFunction0(GenderEditFragment fragment, int variant) {
        this.kind = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields requireActivity(); any other value, not just 1, yields the fragment's
        // default view-model creation extras.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity();
            default:
                return this.fragment.getDefaultViewModelCreationExtras();
        }
    }
}
