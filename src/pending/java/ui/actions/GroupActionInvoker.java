/*
 * Captures the arguments of AudioScreensKt.screenHeader, including two no-argument callbacks and a
 * click handler, and replays the call with the composer passed to invoke. The boxed flags only
 * have to be a non-null Integer.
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

public final class GroupActionInvoker implements Function2 {
    public final Modifier2 modifier;
    public final String title;
    public final String subtitle;
    public final List items;
    public final AudioPlayerViewModel item;
    public final ResourceIdPicker uiState;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final DisplayTiming dialogScope;
    public final Function1 onClick;

    /**
     * changedFlags is accepted but not kept; the replayed flags come from a fixed constant.
     */
    public GroupActionInvoker(Modifier2 modifierParam, String titleParam, String subtitleParam, List itemsParam, AudioPlayerViewModel itemParam, ResourceIdPicker uiStateParam, Function0 onConfirmParam, Function0 onCancelParam, DisplayTiming dialogScopeParam, Function1 onClickParam, int changedFlags) {
        this.modifier = modifierParam;
        this.title = titleParam;
        this.subtitle = subtitleParam;
        this.items = itemsParam;
        this.item = itemParam;
        this.uiState = uiStateParam;
        this.onConfirm = onConfirmParam;
        this.onCancel = onCancelParam;
        this.dialogScope = dialogScopeParam;
        this.onClick = onClickParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Unlike the other replay wrappers here, the constant given to updateChangedFlags is
        // 113246215, not 1.
        int changedFlags = Updater.updateChangedFlags(113246215);
        // The composer and the derived flags follow all ten captured arguments.
        AudioScreensKt.screenHeader(modifier, title, subtitle, items, item, uiState, onConfirm, onCancel, dialogScope, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
