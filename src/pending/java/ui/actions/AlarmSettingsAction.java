/*
 * Captures every argument of AudioScreensKt.resourceSection and replays the call when invoked with
 * a composer. The boxed second argument only has to be a non-null Integer; the changed flags come
 * from the stored flags.
 */
package ui.actions;

import modifiers.Modifier2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.AudioPlayerViewModel;

import app.core2.Composer;
import app.core2.Updater;

import app.subscription.DisplayTiming;

import resources.ResourceIdPicker;

public final class AlarmSettingsAction implements Function2 {
    public final Modifier2 modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final AudioPlayerViewModel item;
    public final ResourceIdPicker uiState;
    public final Function0 onConfirm;
    public final Function1 onClick;
    public final DisplayTiming dialogScope;
    /**
     * Base changed bits for the replayed call.
     */
    public final int flags;

    public AlarmSettingsAction(Modifier2 modifierParam, String titleParam, String subtitleParam, List itemsParam, AudioPlayerViewModel itemParam, ResourceIdPicker uiStateParam, Function0 onConfirmParam, Function1 onClickParam, DisplayTiming dialogScopeParam, int flagsParam) {
        this.modifier = modifierParam;
        this.title = titleParam;
        this.subtitle = subtitleParam;
        this.items = itemsParam;
        this.item = itemParam;
        this.uiState = uiStateParam;
        this.onConfirm = onConfirmParam;
        this.onClick = onClickParam;
        this.dialogScope = dialogScopeParam;
        this.flags = flagsParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Bit 0 is forced on: stored flags 4 become 5, and flags that already have it pass
        // unchanged.
        int changedFlags = Updater.updateChangedFlags(flags | 1);
        // The arguments go through in the order they were captured, with the composer second to
        // last.
        AudioScreensKt.resourceSection(modifier, title, subtitle, items, item, uiState, onConfirm, onClick, dialogScope, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
