/*
 * Wraps LoginFragment.drawContent as a two-argument Compose callback. Variant 0 follows the
 * caller's changed flags, while variant 1 forces a redraw.
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.Composer;
import app.core2.Updater;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final LoginFragment fragment;

    public ScreenContent(LoginFragment fragment) {
        this.variant = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                int i1 = LoginFragment.ITEM_KEY;
                // Bit 0 of changed, and whether its low two bits differ from 2, decide whether to
                // draw. For changed 2 the call receives 0 and false. If shouldExecute declines,
                // skipToGroupEnd skips the group instead of drawing it.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    loginFragment.drawContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = LoginFragment.ITEM_KEY;
                // The incoming obj2 is ignored here, and the flags come from
                // Updater.updateChangedFlags(1).
                loginFragment.drawContent(Updater.updateChangedFlags(1), composer2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the choice of constructor matters; the int value is not stored.
     */
    public ScreenContent(LoginFragment fragment, int i) {
        this.variant = 1;
        this.fragment = fragment;
    }
}
