/*
 * Supplies one of two values from a routine sharing fragment: kind 0 returns getPrimary() and any
 * other kind returns getSecondary(), each read again on every invoke with nothing cached.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final RoutineSharingFragment fragment;

    public ValueSupplier(RoutineSharingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.getPrimary();
            default:
                return this.fragment.getSecondary();
        }
    }
}
