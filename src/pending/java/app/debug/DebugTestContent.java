/*
 * Wraps DebugTestFragment.TestContent as a two-argument Compose callback. Variant 0, from the
 * one-argument constructor, draws or skips depending on the incoming changed flags. Variant 1
 * always redraws using flags from Updater.updateChangedFlags(1).
 */
package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.module.debug.DebugTestFragment;

import core.Composer;
import app.core2.Updater;

public final class DebugTestContent implements Function2 {
    public final int variant;
    public final DebugTestFragment fragment;

    public DebugTestContent(DebugTestFragment fragment) {
        this.variant = 0;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        DebugTestFragment debugTestFragment = this.fragment;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Here shouldExecute takes bit 0 first and the low-two-bits test second, so
                // changed 3 passes 1 and true. TestContent takes its flags before the composer.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    debugTestFragment.TestContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags = Updater.updateChangedFlags(1);
                debugTestFragment.TestContent(changedFlags, composer2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument only selects variant 1 and its value is ignored.
     */
    public DebugTestContent(DebugTestFragment fragment, int i) {
        this.variant = 1;
        this.fragment = fragment;
    }
}
