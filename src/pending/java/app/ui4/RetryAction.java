/*
 * Two-mode callback that replays a stored composable call with a composer. Kind 0 calls
 * ComposeScreens.showInfoCard, passing flags as an ordinary argument and changed flags built from
 * 1. Kind 1 calls PickerComponentsKt.titleWithSubtitle, where flags is folded into the changed
 * flags instead.
 */
package app.ui4;

import modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Updater;
import app.core2.Composer;

import app.timepicker.PickerComponentsKt;

public final class RetryAction implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    /**
     * The meaning depends on kind: for kind 0 it is an argument of showInfoCard, for kind 1 it is
     * the base changed bits.
     */
    public final int flags;
    public final String title;
    public final String label;

    public RetryAction(int flagsParam, int unused, Modifier2 modifierParam, String titleParam, String labelParam) {
        this.kind = 0;
        this.modifier = modifierParam;
        this.flags = flagsParam;
        this.title = titleParam;
        this.label = labelParam;
    }

    public RetryAction(Modifier2 modifierParam, String titleParam, String labelParam, int flagsParam) {
        this.kind = 1;
        this.modifier = modifierParam;
        this.title = titleParam;
        this.label = labelParam;
        this.flags = flagsParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int changedFlags = Updater.updateChangedFlags(1);
                ComposeScreens.showInfoCard(modifier, flags, title, label, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                // Bit 0 is forced on: stored flags 6 become 7 before updateChangedFlags.
                int changedFlags = Updater.updateChangedFlags(flags | 1);
                PickerComponentsKt.titleWithSubtitle(modifier, title, label, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
