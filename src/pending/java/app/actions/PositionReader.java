/*
 * Supplies a value from a routine item fragment by kind: 0 reads the "position" Float from its
 * arguments, 1 returns getPrimary(), and any other kind returns getSecondary().
 */
package app.actions;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class PositionReader implements Function0 {
    public final int kind;
    public final RoutineItemFragment fragment;

    public PositionReader(RoutineItemFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Float fallback = Float.valueOf(100.0f);
                BaseBundle bundle = this.fragment.arguments;
                Float position = null;
                if (bundle != null) {
                    try {
                        // A missing bundle, a missing or null entry, or a non-Float value that
                        // fails the cast inside this try all yield the 100f fallback.
                        position = (Float) bundle.get("position");
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return position != null ? position : fallback;
            case 1:
                return this.fragment.getPrimary();
            default:
                return this.fragment.getSecondary();
        }
    }
}
