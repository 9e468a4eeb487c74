/*
 * Compose content lambda with two shapes, chosen by constructor. Kind 0 draws the wheel result
 * buttons from two callbacks and a content callback. Kind 1 draws an AnimatedVisibilityPanel
 * around a Modifier2. content is typed Object so that it can hold either type, and the constructor
 * that sets kind also fixes which type content holds.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.ui.Modifier2;
import app.util6.AnimationHelpers;

public final class DrawWrapper implements Function2 {
    public final boolean enabled;
    public final float start;
    public final float end;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Object content;
    public final int kind;

    /**
     * The trailing int is unused, and the argument order differs from the Modifier2 constructor,
     * so callers must match the order carefully.
     */
    public DrawWrapper(Function0 onStart, Function0 onEnd, Function0 content, float start, float end, boolean enabled, int i) {
        this.kind = 0;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.content = content;
        this.start = start;
        this.end = end;
        this.enabled = enabled;
    }

    public DrawWrapper(Modifier2 content, boolean enabled, float start, float end, Function0 onStart, Function0 onEnd, int i) {
        this.kind = 1;
        this.content = content;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = Updater.updateChangedFlags(1);
                // Casting content to Function0 holds because only the first constructor sets kind
                // 0. Both branches discard the caller's flags and pass updateChangedFlags(1).
                WheelKt.drawResultButtons(this.onStart, this.onEnd, (Function0) this.content, this.start, this.end, this.enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = Updater.updateChangedFlags(1);
                AnimationHelpers.AnimatedVisibilityPanel((Modifier2) this.content, this.enabled, this.start, this.end, this.onStart, this.onEnd, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
