/*
 * Composes a panel of four action buttons. A Box node is built from a modifier with the values
 * 1.0f and 80f, the panel color and a rectangle shape, and it holds a faint horizontal divider and
 * a Row node. Each node is emitted by hand in the same sequence: start a reusable node, create it
 * when the composer is inserting or reuse it otherwise, then set the measure policy, composition
 * locals, key hash and materialized modifier. The first button's label follows visible, and that
 * button is enabled only while itemsState holds a non-empty list; the other three share the
 * enabled flag.
 */
package app.habits.ui

import pomodoro.ui.DelegatedActionLambda
import animation.VisibilityScope
import app.core2.Composer
import app.core2.EmptyMarker
import app.core2.MutableState
import app.core2.MutableValueState
import app.core2.NodeUpdater
import composeutil.NodeKeys
import graphics.ColorValue
import graphics.Shapes
import lambdas.ComposeLambda
import layout.Arrangements
import layout.BoxMeasure
import layout.RowMeasure
import layout.RowScopeImpl
import material.Dividers
import node.NodeOps
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

class AnimatedActionButtons(
    val visible: Boolean,
    val onPrimaryClick: () -> Unit,
    val enabled: Boolean,
    val onSecondaryClick: () -> Unit,
    val onTertiaryClick: () -> Unit,
    val onQuaternaryClick: () -> Unit,
    itemsState: MutableValueState,
) : ComposeLambda {
    /**
     * Held as MutableState, and invoke reads its value as a List on every run.
     */
    val itemsState: MutableState = itemsState

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val animatedVisibilityScope = p0 as VisibilityScope
        val composer = p1 as Composer
        val modifier = EmptyModifier.INSTANCE
        val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 80f
            ),
            ColorValue.PanelColor,
            Shapes.Rectangle
        )
        val boxPolicy = BoxMeasure.policy(Alignments.TopStart, false)
        // Taken before the node starts. The same value is compared with the remembered one below
        // to decide whether to push it again.
        val boxKeyHash = composer.compositeKeyHash.hashCode()
        val boxLocals = composer.currentLocals()
        val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
        val nodeFactory = NodeOps.Constructor
        // Box node
        composer.startReusableNode()
        // A node is created only during insertion; otherwise the existing one is reused. In both
        // cases the setters below apply the policy, locals and modifier to it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.SetMeasurePolicy
        NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
        val setLocals = NodeOps.SetLocals
        NodeUpdater.set(boxLocals, setLocals, composer)
        val setKeyHash = NodeOps.SetKeyHash
        // The key hash is reapplied only on insertion or when it differs from the remembered
        // value, which avoids a write on every run.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            NodeKeys.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SetModifier
        NodeUpdater.set(boxMaterialized, setModifier, composer)
        Dividers.horizontal(null, ColorValue.withAlpha(0.1f, ColorValue.DividerColor), 0.0f, 0.0f, composer, 48, 13)

        val rowModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), 1.0f
        )
        val rowPolicy = RowMeasure.policy(Arrangements.Start, Alignments.Top, composer, 0)
        val rowKeyHash = composer.compositeKeyHash.hashCode()
        val rowLocals = composer.currentLocals()
        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
        // Row node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
        NodeUpdater.set(rowLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        NodeUpdater.set(rowMaterialized, setModifier, composer)

        val rowScope = RowScopeImpl.INSTANCE
        val primaryModifier = RowScopeImpl.weight(rowScope, modifier, 1.0f)
        // One of two string resource IDs, picked by visible.
        val primaryText = if (this@AnimatedActionButtons.visible) {
            2131953040
        } else {
            2131953030
        }
        // Throws if the state holds something other than a List. An empty list gives false in the
        // slot where the other buttons receive the enabled flag.
        val hasItems = !(itemsState.value as List<*>).isEmpty()
        val primaryClick = onPrimaryClick
        val primaryClickChanged = composer.changedInstance(primaryClick)
        var primaryAction = composer.rememberedValue()
        // The wrapper is rebuilt only when onPrimaryClick is a different instance or nothing is
        // remembered yet, so recompositions with the same callback keep the same action object.
        if (primaryClickChanged || primaryAction === EmptyMarker.VALUE) {
            primaryAction = DelegatedActionLambda(12, primaryClick)
            composer.updateRememberedValue(primaryAction)
        }
        HabitComposables.ActionButton(
            2131231559,
            primaryText,
            48,
            primaryModifier,
            primaryAction as () -> Unit,
            composer,
            hasItems
        )
        // Every button receives the same weight of 1.0f, so the four share the row equally.
        val secondaryModifier = RowScopeImpl.weight(rowScope, modifier, 1.0f)
        val secondaryClick = onSecondaryClick
        val buttonsEnabled = this@AnimatedActionButtons.enabled
        HabitComposables.ActionButton(
            2131231552,
            2131951683,
            432,
            secondaryModifier,
            secondaryClick,
            composer,
            buttonsEnabled
        )
        HabitComposables.ActionButton(
            2131231554,
            2131953031,
            432,
            RowScopeImpl.weight(rowScope, modifier, 1.0f),
            this@AnimatedActionButtons.onTertiaryClick,
            composer,
            buttonsEnabled
        )
        HabitComposables.ActionButton(
            2131231553,
            2131951694,
            432,
            RowScopeImpl.weight(rowScope, modifier, 1.0f),
            this@AnimatedActionButtons.onQuaternaryClick,
            composer,
            buttonsEnabled
        )
        // The first end closes the Row and the second closes the Box, matching the two
        // startReusableNode calls in reverse order.
        composer.end(true)
        composer.end(true)
        return Unit
    }
}
