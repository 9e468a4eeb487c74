/*
 * Stores every argument needed to redraw UiHelpersKt.RecordListScreen, from the view model, item
 * list and selected habit to its callbacks and the MutableState2 list state. It replays them as a
 * Kotlin Function2 that takes a Composer. The lists and state are held as references, so changes
 * other code makes to them between capture and replay are visible when the screen is redrawn.
 * invoke only adjusts the two flag words on the way through.
 */
package alarm.habit.edit;

import java.util.List;

import layout.Modifier2;

import app.gallery.RoutineViewModel;
import app.discover.ScreenTitle;
import app.navigation.NavContext;
import app.core2.Composer;
import app.core2.MutableState2;
import app.core2.Updater;
import app.ui5.UiHelpersKt;
import habit.model.HabitItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder implements Function2 {
    public final Modifier2 modifier;
    public final RoutineViewModel routineViewModel;
    public final List items;
    /**
     * index and mode are plain ints passed straight through, and no range is checked here.
     */
    public final int index;
    public final HabitItemData habitItemData;
    public final boolean enabled;
    public final int mode;
    public final boolean expanded;
    public final ScreenTitle screenTitle;
    public final List tags;
    public final NavContext navContext;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function2 onItemClick;
    public final Function2 onItemLongClick;
    public final Function2 onMove;
    public final Function1 onChange;
    public final Function0 onBack;
    public final Function0 onAdd;
    public final Function1 onDelete;
    public final Function2 onEdit;
    public final MutableState2 listState;
    public final int changed;
    public final int changed1;

    public ComposableForwarder(Modifier2 modifier, RoutineViewModel routineViewModel, List items, int index, HabitItemData habitItemData, boolean enabled, int mode, boolean expanded, ScreenTitle screenTitle, List tags, NavContext navContext, Function1 onSelect, Function1 onToggle, Function2 onItemClick, Function2 onItemLongClick, Function2 onMove, Function1 onChange, Function0 onBack, Function0 onAdd, Function1 onDelete, Function2 onEdit, MutableState2 listState, int changed, int changed1) {
        this.modifier = modifier;
        this.routineViewModel = routineViewModel;
        this.items = items;
        this.index = index;
        this.habitItemData = habitItemData;
        this.enabled = enabled;
        this.mode = mode;
        this.expanded = expanded;
        this.screenTitle = screenTitle;
        this.tags = tags;
        this.navContext = navContext;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onMove = onMove;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onAdd = onAdd;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.listState = listState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The first invoke argument must be a Composer. Otherwise the cast throws
        // ClassCastException before any field is read.
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Only the first flag word gets bit 1 forced before Updater.updateChangedFlags, and
        // changed1 goes through the same function as captured. For example, changed 2 and changed1
        // 2 are passed as updateChangedFlags(3) and updateChangedFlags(2).
        UiHelpersKt.RecordListScreen(this.modifier, this.routineViewModel, this.items, this.index, this.habitItemData, this.enabled, this.mode, this.expanded, this.screenTitle, this.tags, this.navContext, this.onSelect, this.onToggle, this.onItemClick, this.onItemLongClick, this.onMove, this.onChange, this.onBack, this.onAdd, this.onDelete, this.onEdit, this.listState, composer, Updater.updateChangedFlags(this.changed | 1), Updater.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
