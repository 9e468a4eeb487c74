/*
 * Captures the arguments of AudioScreensKt.audioItem and replays the call with the composer passed
 * to invoke. The incoming boxed flags only have to be a non-null Integer.
 */
package ui.actions;

import modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.Audio;

import audioitems.AudioItemState;

import app.core2.Composer;
import app.core2.Updater;

import app.subscription.DisplayTiming;

public final class AudioSettingsAction implements Function2 {
    public final Modifier2 modifier;
    public final Audio audio;
    public final AudioItemState audioState;
    public final boolean isVisible;
    public final String title;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final DisplayTiming scope;

    /**
     * The changedFlags argument is not stored; invoke derives its flags from the constant 1 every
     * time.
     */
    public AudioSettingsAction(Modifier2 modifierParam, Audio audioParam, AudioItemState audioStateParam, boolean visibleParam, String titleParam, Function1 onSelectParam, Function0 onCloseParam, DisplayTiming scopeParam, int changedFlags) {
        this.modifier = modifierParam;
        this.audio = audioParam;
        this.audioState = audioStateParam;
        this.isVisible = visibleParam;
        this.title = titleParam;
        this.onSelect = onSelectParam;
        this.onClose = onCloseParam;
        this.scope = scopeParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int changedFlags = Updater.updateChangedFlags(1);
        // isVisible and title are passed as captured; the composer and the derived flags go last.
        AudioScreensKt.audioItem(modifier, audio, audioState, isVisible, title, onSelect, onClose, scope, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
