/*
 * Draws a full-size onboarding screen inside a BoxWithConstraintsScope. A centered column holds a
 * title, a spacer, an animated panel, a weighted spacer and a bottom row of two buttons.
 * ScreenMetrics is computed from the scope, and its insets and scale factor feed the title
 * padding, text style, spacer height and button-row padding. The panel content is built from count
 * and subtitle, and both buttons are built from onAction. The composer calls must keep the order
 * shown: each node is opened, configured and closed in turn, and each remembered value is read
 * from the next slot.
 */
package app.dispatch4

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FillElement
import buttons.ButtonLambda
import callbacks.ConstantLambda
import common.CommonViews
import composehelpers.KeyHashHelper
import composeutil.ComposeUtil
import core2.Composer
import core2.ComposerDefaults
import app.core2.ComposerEmpty
import app.core2.CompositionLocalMap
import app.core2.Updater
import functions.ComposableFunction3
import graphics.Colors
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnMeasurePolicy
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.RowMeasurePolicy
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import material.Texts
import metrics.MetricsCalculator
import prompts.PromptLambda
import scaling.ScreenMetrics
import spacing.Paddings
import text.TextStyle
import textstyle.TextAlign
import theme.AppTypography
import ui.Alignments
import ui.BaseModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.ModifierMaterializer
import uinode.NodeConstructor
import uinode.NodeSetter
import uinode.NodeSetters
import visuals.VisualKit

/**
 * Holds the values the composition reads; invoke receives the box scope, the composer and the
 * change flags as untyped arguments, as ComposableFunction3 requires.
 */
class OnboardingPromptContent(
    @JvmField val count: Int,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val onAction: Function0<*>?
) : ComposableFunction3 {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope = arg1 as BoxWithConstraintsScope
        val composer = arg2 as Composer
        var changed = arg3 as Int
        // When the caller has not already described the scope (bits 1 and 2 clear), the composer
        // is asked and the flags record 4 if the scope changed or 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The second argument is false only when the masked flags equal 18, meaning the scope is
        // reported unchanged; with that and bit 0 clear the composer may skip the body and keep
        // the previous output.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Insets and scale are read once per composition from the scope's constraints and
            // reused by every size below.
            val metrics: ScreenMetrics = MetricsCalculator.compute(scope)
            val topInset = metrics.topInset
            val bottomInset = metrics.bottomInset
            val scale = metrics.scale
            val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val alignment: HorizontalAlignment = Alignments.centerHorizontally
            val columnPolicy: ColumnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val columnModifier: Modifier = ModifierMaterializer.materialize(fillSize, composer)
            val constructor: NodeConstructor = NodeSetters.constructor
            // Column layout node
            composer.startReusableNode()
            // On first composition a new node is created; on later ones the existing node is
            // reused, so the setters below only push values into a node that already exists.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap: NodeSetter = NodeSetters.setLocalMap
            Updater.set(localMap, setLocalMap, composer)
            val setKeyHash: NodeSetter = NodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the stored value differs, so an
            // unchanged hash is not set again on each recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashHelper.apply(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier: NodeSetter = NodeSetters.setModifier
            Updater.set(columnModifier, setModifier, composer)
            val base = BaseModifier.INSTANCE
            val fullWidth: Modifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
            // Title padding is 24 on each side, the top inset from the metrics above, and nothing
            // below.
            val titleModifier: Modifier = Paddings.padding(fullWidth, 24f, topInset, 24f, 0.0f, 8)
            val titleColor = Colors.white
            // Copies the headline style with two values scaled from 24 and 30; with scale 2 these
            // become 48 and 60.
            val titleStyle: TextStyle = TextStyle.copyOf(
                AppTypography.headline, 0L, com.bumptech.glide.f_2.P(24 * scale, 4294967296L), null, 0L, null, 0,
                com.bumptech.glide.f_2.P(30 * scale, 4294967296L), null, null, null, 16646141
            )
            val textAlign = TextAlign(3)
            Texts.text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 65016)
            // Gap below the title is 48 times scale on a large screen, else 31 times scale; with
            // scale 1.5 that gives 72 or 46.5.
            Spacers.spacer(androidx.compose.foundation.layout.d_2.f(base, (if (CommonViews.isLargeScreen()) 48 else 31) * scale), composer)
            val panelModifier: Modifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 0.76f)
            // Remembered once with no key, so the same ConstantLambda instance is handed to the
            // panel on every recomposition.
            var onPanelChange = composer.rememberedValue()
            val empty: ComposerEmpty = ComposerDefaults.empty
            if (onPanelChange === empty) {
                onPanelChange = ConstantLambda(26)
                composer.updateRememberedValue(onPanelChange)
            }
            // The panel content is a remembered composable lambda built from count and subtitle,
            // reused across recompositions by its fixed key.
            VisualKit.animatedPanel(
                panelModifier, true, false, 0L, onPanelChange as Function1<*, *>,
                ComposableLambdas.remember(1935029431, PromptLambda(count, subtitle, 2), composer), composer,
                221238, 12
            )
            // Takes all leftover column height, which pushes the button row to the bottom of the
            // screen.
            Spacers.spacer(ColumnScopeImpl.weight(base, 1.0f), composer)
            // Padding of 32 on each side and the bottom inset below, then navigation padding, then
            // two further layout calls with 1.0f and 64f.
            val buttonRowModifier: Modifier = androidx.compose.foundation.layout.d_2.f(
                androidx.compose.foundation.layout.d_2.d(
                    VisualKit.navigationPadding(Paddings.padding(base, 32f, 0.0f, 32f, bottomInset, 2)), 1.0f
                ),
                64f
            )
            // Row with the two action buttons
            val rowPolicy: RowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap()
            val rowModifier: Modifier = ModifierMaterializer.materialize(buttonRowModifier, composer)
            // This node becomes a child of the column because the column node has not been closed
            // yet.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(rowPolicy, setMeasurePolicy, composer)
            Updater.set(rowLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashHelper.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.set(rowModifier, setModifier, composer)
            val rowScope = RowScopeImpl.INSTANCE
            // Both buttons get weight 1 with a 12 spacer between them, so they split the remaining
            // width evenly; a 312-wide row gives 150 each.
            val firstButtonModifier: Modifier = RowScopeImpl.weight(rowScope, base, 1.0f)
            val firstLabel = ComposeUtil.stringResource(2131951823, composer)
            val action = onAction
            // Each button rebuilds its click lambda when onAction changes; both checks stay
            // because every changed call and remembered read uses its own slot, in order.
            val firstChanged = composer.changed(action)
            var onFirstClick = composer.rememberedValue()
            if (firstChanged || onFirstClick === empty) {
                onFirstClick = ButtonLambda(13, action)
                composer.updateRememberedValue(onFirstClick)
            }
            com.bumptech.glide.d_2.l(firstButtonModifier, firstLabel, onFirstClick as Function0<*>, composer, 0)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.r(base, 12f), composer)
            val secondButtonModifier: Modifier = RowScopeImpl.weight(rowScope, base, 1.0f)
            val secondLabel = ComposeUtil.stringResource(2131951997, composer)
            val secondChanged = composer.changed(action)
            var onSecondClick = composer.rememberedValue()
            if (secondChanged || onSecondClick === empty) {
                onSecondClick = ButtonLambda(10, action)
                composer.updateRememberedValue(onSecondClick)
            }
            com.bumptech.glide.d_2.l(secondButtonModifier, secondLabel, onSecondClick as Function0<*>, composer, 0)
            // The first end closes the row node and the second closes the column node; dropping
            // either would leave the composer's node groups unbalanced.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
