/*
 * Two kinds of deferred draw share one class. kind 0 replays ComposeHelpers.drawDeleteButton and
 * kind 1 replays AppUtils.ClickableBox, each with the stored modifier, onClick and enabled flag.
 * Which constructor is used decides the kind.
 */
package alarm.habit.edit;

import layout.Modifier2;

import app.ui.AppUtils;
import app.core2.Composer;
import app.core2.Updater;
import widgets.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardAction implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int flags;

    /**
     * The five-argument form selects kind 0 and ignores its second int.
     */
    public ForwardAction(int flags, int unused, Modifier2 modifier, Function0 onClick, boolean enabled) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flags;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    public ForwardAction(int flags, Modifier2 modifier, Function0 onClick, boolean enabled) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        return switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // In kind 0 the stored flags go through unchanged as a separate argument, and the
                // restart flags are always Updater.updateChangedFlags(1).
                int restartFlags = Updater.updateChangedFlags(1);
                ComposeHelpers.drawDeleteButton(this.flags, restartFlags, this.modifier, this.onClick, composer, this.enabled);
                yield Unit.INSTANCE;
            }
            default -> {
                Composer it = (Composer) composerArg;
                int scopeData = this.flags;
                // In kind 1 the stored flags themselves become the restart flags with bit 1 set,
                // so flags 4 gives updateChangedFlags(5).
                int changed = Updater.updateChangedFlags(scopeData | 1);
                AppUtils.ClickableBox(changed, this.modifier, this.onClick, it, this.enabled);
                yield Unit.INSTANCE;
            }
        };
    }
}
