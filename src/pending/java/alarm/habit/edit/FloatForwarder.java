/*
 * Replays one ComposeHelpers.configCache call with a stored fraction, modifier, two colours and a
 * width, acting as a Kotlin Function2 that takes a Composer. The constructor's trailing int is not
 * kept.
 */
package alarm.habit.edit;

import layout.Modifier2;

import app.core2.Composer;
import app.core2.Updater;
import widgets.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatForwarder implements Function2 {
    public final float fraction;
    public final Modifier2 modifier;
    public final long color;
    public final long backgroundColor;
    public final float width;

    public FloatForwarder(float fraction, Modifier2 modifier, long color, long backgroundColor, float width, int unused) {
        this.fraction = fraction;
        this.modifier = modifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.width = width;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Restart flags come from the constant 1 rather than from any stored word, so every replay
        // passes Updater.updateChangedFlags(1).
        int restartFlags = Updater.updateChangedFlags(1);
        ComposeHelpers.configCache(this.fraction, this.modifier, this.color, this.backgroundColor, this.width, composer, restartFlags);
        return Unit.INSTANCE;
    }
}
