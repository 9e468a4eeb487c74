/*
 * Captures the arguments of AudioScreensKt.resourcePager, among them an item count, an enabled
 * switch and a query change handler. It replays the call with the composer given to invoke. The
 * incoming boxed flags are only checked to be a non-null Integer.
 */
package ui.actions;

import modifiers.Modifier2;

import calendar.CalendarHost;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.audio.AudioPlayerViewModel;

import app.core2.Composer;
import app.core2.Updater;

import app.subscription.DisplayTiming;

import resources.ResourceIdPicker;

public final class RoutineListAction implements Function2 {
    public final Modifier2 modifier;
    public final List items;
    public final AudioPlayerViewModel itemState;
    public final int count;
    public final boolean enabled;
    public final CalendarHost query;
    public final Function2 onQueryChange;
    public final ResourceIdPicker uiState;
    public final DisplayTiming dialogScope;
    public final Function1 onItemClick;

    /**
     * changedFlags is not stored; every replay uses flags derived from the constant 1.
     */
    public RoutineListAction(Modifier2 modifierParam, List itemsParam, AudioPlayerViewModel itemStateParam, int countParam, boolean enabledParam, CalendarHost queryParam, Function2 onQueryChangeParam, ResourceIdPicker uiStateParam, DisplayTiming dialogScopeParam, Function1 onItemClickParam, int changedFlags) {
        this.modifier = modifierParam;
        this.items = itemsParam;
        this.itemState = itemStateParam;
        this.count = countParam;
        this.enabled = enabledParam;
        this.query = queryParam;
        this.onQueryChange = onQueryChangeParam;
        this.uiState = uiStateParam;
        this.dialogScope = dialogScopeParam;
        this.onItemClick = onItemClickParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int changedFlags = Updater.updateChangedFlags(1);
        // All ten captured values go through in constructor order, followed by the composer and
        // the derived flags.
        AudioScreensKt.resourcePager(modifier, items, itemState, count, enabled, query, onQueryChange, uiState, dialogScope, onItemClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
