/*
 * Renders one row of a lazy list of LongGraphData descriptions from the lazy scope, row index,
 * Composer2 and change flags it receives. When the composer reports no change the body is skipped.
 * Otherwise it takes the description at that index, gives the last row no bottom padding,
 * remembers a ScrollPositionTracker keyed on the data and both indices, passes the modifier and
 * tracker to androidx.compose.ui.layout.a_2.d, and draws DescriptionItem with the current selected
 * and enabled values.
 */
package app.routine.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda4;

import life.enerjoy.alarm.routine.data.configs.LongGraphData;

import modifiers.ComposeHelpers;

import app.core2.ComposerEmpty2;
import runtime.Composer2;
import runtime.IntState2;
import app.core2.MutableState2;
import runtime.ObservedState;

import ui.Modifier2;
import A0.ModifierCompanion;

public final class RoutineLazyItem implements Lambda4 {

    public final List items;
    public final LongGraphData routineData;
    public final int index;
    public final ObservedState selectedState;
    public final ObservedState expandedState;
    public final IntState2 callbacks;
    public final MutableState2 enabledState;

    public RoutineLazyItem(List items, LongGraphData routineData, int index, ObservedState selectedState, ObservedState expandedState, IntState2 callbacks, MutableState2 enabledState) {
        this.items = items;
        this.routineData = routineData;
        this.index = index;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
        this.callbacks = callbacks;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p1;
        int index = ((Number) p2).intValue();
        Composer2 state = (Composer2) p3;
        int changed = ((Number) p4).intValue();
        int changed2 = changed;
        // When the bits under mask 6 are clear, the composer is asked about scope and the flags
        // record 4 if it changed or 2 if not.
        if ((changed & 6) == 0) changed2 = changed | (state.changed(scope) ? 4 : 2);
        if ((changed & 48) == 0) changed2 |= state.changedInt(index) ? 32 : 16;
        // The second argument is false only when, within mask 147, exactly bits 2, 16 and 128 are
        // set: changed2 = 146 gives false, changed2 = 18 gives true.
        if (!state.shouldExecute(changed2 & 1, (changed2 & 147) != 146)) {
            state.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        LongGraphData.Description description = (LongGraphData.Description) this.items.get(index);
        state.startReplaceGroup(-527196684);
        LongGraphData data = this.routineData;
        // No bottom padding after the last description
        float padding = (index == kotlin.collections.z_2.h(data.getDescriptions())) ? (float) 0 : (float) 24;
        Modifier2 modifier = ComposeHelpers.safePaddingEdges(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, padding, 7);
        // (changed2 & 112) ^ 48 is above 32 only when bits 16 and 32 are both clear, for example 0
        // ^ 48 = 48; then the composer is asked about the index.
        boolean indexChanged = (changed2 & 112 ^ 48) > 32 && state.changedInt(index);
        boolean indexFlagged = (changed2 & 48) == 32;
        boolean indexDirty = indexChanged || indexFlagged;
        boolean invalid = state.changedInstance(data) | indexDirty | state.changedInt(this.index);
        Object p = state.rememberedValue();
        Object empty = ComposerEmpty2.EMPTY;
        // A new tracker is built when any key changed or nothing was remembered yet (the EMPTY
        // sentinel), then stored for reuse on later recompositions.
        if (invalid || p == empty) {
            p = new ScrollPositionTracker(index, this.expandedState, this.routineData, this.index, this.callbacks);
            state.updateRememberedValue(p);
        }
        p = androidx.compose.ui.layout.a_2.d(modifier, (Function1) p);
        LongGraphData.Description description2 = description;
        Boolean value = (Boolean) this.selectedState.getValue();
        Boolean value2 = (Boolean) this.enabledState.getValue();
        RoutineGraphComposablesKt.DescriptionItem((Modifier2) p, description2, value, value2, state, 0);
        state.end(false);
        return Unit.INSTANCE;
    }
}
