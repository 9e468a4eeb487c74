/*
 * Composable function holding an expanded flag and a toggle callback. The (Function0, boolean)
 * constructor sets mode 0: it tests the flags with composer.shouldExecute, then either draws
 * HistoryListUi.EmptyHistoryView with zero flags and a null modifier or skips the group. The
 * (boolean, Function0, int) constructor sets mode 1, ignoring its int: it shows
 * InsightCardRenderer's hint card with flags from Updater.updateChangedFlags(1).
 */
package app.drink.statistics;

import app.core2.Composer;
import app.core2.Updater;

import insights.InsightCardRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int mode;
    public final boolean expanded;
    public final Function0 onToggle;

    public ToggleLambda(Function0 function0, boolean expanded) {
        this.mode = 0;
        this.expanded = expanded;
        this.onToggle = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (mode) {
            case 0: {
                int intValue = flags;
                // shouldExecute gets false as its second argument only when the low two bits are
                // exactly 2, as with flags 2 or 6.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    HistoryListUi.EmptyHistoryView(0, null, this.onToggle, composer, this.expanded);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The flags are unboxed but otherwise unused in this mode.
                flags.intValue();
                int changed = Updater.updateChangedFlags(1);
                InsightCardRenderer.showHintCard(this.expanded, this.onToggle, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleLambda(boolean expanded, Function0 function0, int mode) {
        // Mode is fixed at 1 whatever int is passed.
        this.mode = 1;
        this.expanded = expanded;
        this.onToggle = function0;
    }
}
