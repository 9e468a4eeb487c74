/*
 * Builds a tag selector row from two pieces of shared state, the group list and the selected
 * group, plus a colour resolved from the pager state. Kind 0 hands the list and the selected
 * ScreenTitle through unchanged. Any other kind first maps every TagFilter, and the selected one,
 * through UiHelpersKt.mapToMessage. In both cases the selection handler is a StateUpdater over
 * selectedGroup, created on the first run of this slot and reused after that. The whole call is
 * skipped when composer.shouldExecute says so.
 */
package discover;

import pager.PagerState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog;

import app.core2.Composer;
import app.core2.ComposerEmpty;
import app.core2.ComposerEmpty2;
import app.core2.MutableState;
import app.core2.MutableState2;

import app.discover.ScreenTitle;

import A0.ModifierCompanion;
import modifiers.Modifier2;

import graphics.Color2;
import graphics.ColorUtils;

import paddings.ComposeHelpers;

import images.ImageResources;

import app.ui.compose.WeekComponents;

import app.ui.dialog.StateUpdater;

import items.TagFilter;

import app.ui5.UiHelpersKt;

public final class GroupListContent implements Function2 {
    /**
     * Set by the caller; 0 takes the ScreenTitle branch and every other value takes the TagFilter
     * branch.
     */
    public final int kind;
    public final PagerState ownerState;
    public final MutableState2 groupsState;
    public final MutableState2 selectedGroup;

    public GroupListContent(PagerState ownerStateParam, MutableState2 groupsStateParam, MutableState2 selectedGroupParam, int kindParam) {
        this.kind = kindParam;
        this.ownerState = ownerStateParam;
        this.groupsState = groupsStateParam;
        this.selectedGroup = selectedGroupParam;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int kind = this.kind;
        // Sentinel that rememberedValue returns when this slot has nothing stored yet.
        ComposerEmpty emptyMarker = ComposerEmpty2.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        boolean defaultFlag = false;
        MutableState2 selectedGroup = this.selectedGroup;
        MutableState groupsState = this.groupsState;
        PagerState ownerState = this.ownerState;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) flagsValue;
                int zeroValue = DiscoverGroupFragment.ZERO_VALUE;
                // Flags 2 give false for the second argument and flags 3 give true; the ternary
                // with defaultFlag is the same test.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    long unspecified = Color2.Unspecified;
                    Modifier2 modifier = ComposeHelpers.safePaddingSymmetric(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.b(companion, Color2.blend(ImageResources.resolveColor(ownerState, 50, composer), unspecified), ColorUtils.Black), 1.0f), 0.0f, 10, 1);
                    List value = (List) groupsState.getValue();
                    // Remembering the handler keeps one StateUpdater instance across
                    // recompositions instead of building a new one on each run.
                    Object handler = composer.rememberedValue();
                    if (handler == emptyMarker) {
                        handler = new StateUpdater(14, selectedGroup);
                        composer.updateRememberedValue(handler);
                    }
                    // selectedGroup must hold a ScreenTitle or null here, or the cast throws.
                    WeekComponents.tagSelector(modifier, value, (Function1) handler, (ScreenTitle) selectedGroup.getValue(), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int intValue = (Integer) flagsValue;
                int dialogFlags = DiscoverGroupSearchDialog.DEFAULT_FLAGS;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : defaultFlag)) {
                    long unspecified = Color2.Unspecified;
                    Modifier2 modifier = ComposeHelpers.safePaddingEdges(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.a_2.b(companion, Color2.blend(ImageResources.resolveColor(ownerState, 50, composer), unspecified), ColorUtils.Black), 1.0f), 0.0f, 0.0f, 0.0f, 10, 7);
                    Iterable value = (Iterable) groupsState.getValue();
                    // The capacity is the source size when the source is a Collection, else 10;
                    // three groups give capacity 3.
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
                    Iterator it = value.iterator();
                    while (it.hasNext()) {
                        // Every entry must be a TagFilter; the order is kept.
                        list.add(UiHelpersKt.mapToMessage((TagFilter) it.next()));
                    }
                    Object handler = composer.rememberedValue();
                    if (handler == emptyMarker) {
                        handler = new StateUpdater(15, selectedGroup);
                        composer.updateRememberedValue(handler);
                    }
                    // The selected value goes through the same mapToMessage as the list entries
                    // before it is passed on.
                    WeekComponents.tagSelector(modifier, list, (Function1) handler, UiHelpersKt.mapToMessage((TagFilter) selectedGroup.getValue()), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
