/*
 * Acts as a Compose restart lambda for a ring display. The two constructors differ only in
 * argument order and fix the kind: the one that takes count first gives kind 0, and the one that
 * takes the modifier first gives kind 1. invoke passes the same captured values either to
 * ComposeUi.CountRing for kind 0 or to PomodoroComposablesKt.PomodoroRing for kind 1.
 */
package animation;

import app.core2.ChangeFlags;
import app.core2.UiComposer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.Modifier2;
import pomodoro.ui.PomodoroComposablesKt;

public final class ContentWrapper implements Function2 {
    public final int kind;
    public final int count;
    public final long duration;
    public final float scale;
    public final Modifier2 style;
    public final int modifierFlags;
    public final int changedFlags;

    /**
     * Builds the kind 0 (CountRing) instance.
     */
    public ContentWrapper(int count, long duration, float scale, Modifier2 modifier, int flags, int changed) {
        this.kind = 0;
        this.count = count;
        this.duration = duration;
        this.scale = scale;
        this.style = modifier;
        this.modifierFlags = flags;
        this.changedFlags = changed;
    }

    /**
     * Builds the kind 1 (PomodoroRing) instance, with the modifier taken as the first argument.
     */
    public ContentWrapper(Modifier2 style, int count, long duration, float scale, int me, int $changed) {
        this.kind = 1;
        this.style = style;
        this.count = count;
        this.duration = duration;
        this.scale = scale;
        this.modifierFlags = me;
        this.changedFlags = $changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                // Bit 0 of modifierFlags is set before the update: 6 becomes 7. changedFlags is
                // passed on unchanged as a second mask.
                int flags = ChangeFlags.update(modifierFlags | 1);
                ComposeUi.CountRing(scale, count, flags, changedFlags, duration, style, ((UiComposer) p0));
                return Unit.INSTANCE;
            }
            default: {
                // Same bit-0 step as kind 0, split over two statements.
                int flags = modifierFlags | 1;
                flags = ChangeFlags.update(flags);
                PomodoroComposablesKt.PomodoroRing(scale, count, flags, changedFlags, duration, style, ((UiComposer) p0));
                return Unit.INSTANCE;
            }
        }
    }
}
