/*
 * Wraps EmptyFragment.EmptyContent as a two-argument Compose callback, with the variant chosen by
 * which constructor is used. Variant 0 draws the content or skips it, while variant 1 always
 * redraws it with fresh changed flags.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.module.debug.EmptyFragment;

import androidx.compose.runtime.Composer;
import app.core2.Updater;

public final class EmptyFragmentContent implements Function2 {
    public final int variant;
    public final EmptyFragment fragment;

    public EmptyFragmentContent(EmptyFragment fragment) {
        this.variant = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        EmptyFragment emptyFragment = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The draw decision uses whether the low two bits of changed differ from 2,
                // together with bit 0. For example, changed 6 passes false and 0. When
                // shouldExecute declines, skipToGroupEnd skips the group instead of drawing it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    emptyFragment.EmptyContent(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags = Updater.updateChangedFlags(1);
                emptyFragment.EmptyContent(composer2, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument only selects variant 1 and its value is not stored. Variant 1 also ignores
     * obj2.
     */
    public EmptyFragmentContent(EmptyFragment fragment, int i) {
        this.variant = 1;
        this.fragment = fragment;
    }
}
