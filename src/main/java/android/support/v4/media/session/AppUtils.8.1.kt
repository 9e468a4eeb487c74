@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media.session

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.handlers.ParamsLambda
import constraints.ConstraintSemantics
import constraints.ConstraintInvalidator
import constraints.ConstraintMeasurePolicy
import app.ui.premium.PremiumScreenContent
import app.lambdas.SkuInfoWrapper
import androidx.compose.ui.graphics.RectangleShape
import app.ui.callbacks.measuredLayout
import app.ui.callbacks.rememberLayoutScope
import app.ui.callbacks.rememberConstraintSet
import app.ui.callbacks.rememberMeasurer
import app.ui.callbacks.rememberUnitState
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.composed
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater

fun SkuOptionItem(
    modifier: androidx.compose.ui.Modifier,
    skuWrapper: SkuInfoWrapper,
    label: String,
    onClick: () -> Unit,
    onSecondary: () -> Unit,
    onThird: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
) {
    composer.startRestartGroup(771650354)
    var clickModifier = changed or 6
    if ((changed and 0x30) == 0) clickModifier = clickModifier or (if (composer.changed(skuWrapper)) 32 else 16)
    if ((changed and 0x180) == 0) clickModifier = clickModifier or (if ((changed1 and 4) == 0) { if (composer.changed(label)) 256 else 128 } else 128)
    if ((changed and 0xc00) == 0) clickModifier = clickModifier or (if (composer.changedInstance(onClick)) 2048 else 1024)
    if ((changed and 0x6000) == 0) clickModifier = clickModifier or (if (composer.changedInstance(onSecondary)) 16384 else 8192)
    if ((0x30000 and changed) == 0) clickModifier = clickModifier or (if (composer.changedInstance(onThird)) 131072 else 65536)
    var label2 = label
    val resolvedModifier: androidx.compose.ui.Modifier
    // Drawing is skipped only when the stored flags show no argument changed. Otherwise the whole
    // body runs again.
    if (composer.shouldExecute((0x12493 and clickModifier) != 74898, clickModifier and 1)) {
        composer.startDefaults()
        // The passed modifier is kept only while skipping defaults; otherwise the plain modifier is used.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            // Bit 4 of changed1 marks the label as defaulted, so it is replaced by the value
            // looked up with this fixed id.
            if ((changed1 and 4) != 0) label2 = C1.ComposeStrings.string(R.string.subscribe_description_period_unit, composer)
            resolvedModifier = Modifier
        }
        composer.endDefaults()
        val clickModifier2 = resolvedModifier.then(Modifier.fillMaxSize()).background(
                Color.Black.copy(alpha = 0.87f), RectangleShape
            ).composed { O.DimmedBoxModifierFactory(3)(this, currentComposer, 0) }
        val alignment = Alignment.TopStart
        val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        val hashCode2 = composer.compositeKeyHashCode.hashCode()
        val compositionLocalMap2 = composer.currentCompositionLocalMap
        val chainedModifier2 = composer.materialize(clickModifier2)
        val factory3 = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) composer.createNode(factory3) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
        val setter2 = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != hashCode2) {
            runtime.ComposeNodes.updateCompositeKeyHash(hashCode2, composer, hashCode2, setter2)
        }
        Updater<ComposeUiNode>(composer).set(chainedModifier2, ComposeUiNode.SetModifier)
        val f = with(androidx.compose.foundation.layout.BoxScopeInstance) { Modifier.align(Alignment.Center) }
        composer.startReplaceGroup(-1003410150)
        val layoutDirection = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
        var h = composer.rememberedValue()
        val empty = Composer.Empty
        val dropdownExpanded = (if (h === empty) rememberMeasurer(layoutDirection, composer) else h) as C1.InlineConstraintMeasurer

        h = composer.rememberedValue()
        val constraintLayoutScope = (if (h === empty) rememberLayoutScope(composer) else h) as C1.InlineConstraintScope

        h = composer.rememberedValue()
        // The selection flag starts false and is stored on the first pass, so later passes keep
        // the same state object.
        if (h === empty) { h = androidx.compose.runtime.mutableStateOf(false); composer.updateRememberedValue(h) }
        val selectedState = h as androidx.compose.runtime.MutableState<Any?>

        h = composer.rememberedValue()
        val detailsState = (if (h === empty) rememberConstraintSet(constraintLayoutScope, composer) else h) as C1.InlineConstraintSet

        h = composer.rememberedValue()
        val setExpanded = (if (h === empty) rememberUnitState(Unit, androidx.compose.runtime.neverEqualPolicy<Unit>(), composer) else h) as androidx.compose.runtime.MutableState<Any?>

        val composed = composer.changedInstance(dropdownExpanded)
        val constChanged = composer.changed(257)
        h = composer.rememberedValue()
        // The callback is rebuilt whenever dropdownExpanded changes, so it never holds an earlier
        // instance.
        if ((composed or constChanged) || h === empty) {
            h = ConstraintMeasurePolicy(setExpanded, dropdownExpanded, detailsState, selectedState, 16)
            composer.updateRememberedValue(h)
        }
        val dismissCallback = h as androidx.compose.ui.layout.MeasurePolicy

        h = composer.rememberedValue()
        // Built once, which stays valid only because selectedState and detailsState are themselves
        // kept across passes.
        if (h === empty) { h = ConstraintInvalidator(selectedState, detailsState, 16); composer.updateRememberedValue(h) }
        val wrapper = h as () -> Unit

        val clickCallback = composer.changedInstance(dropdownExpanded)
        h = composer.rememberedValue()
        if (clickCallback || h === empty) {
            h = ConstraintSemantics(dropdownExpanded, 16)
            composer.updateRememberedValue(h)
        }
        val clickable = f.semantics(false, h as SemanticsPropertyReceiver.() -> Unit)

        measuredLayout(
            clickable,
            v0.ComposableLambdas.remember(
                1200550679,
                PremiumScreenContent(setExpanded, constraintLayoutScope, wrapper, onSecondary, onClick, label2, skuWrapper, onThird),
                composer
            ),
            dismissCallback,
            composer,
            48
        )
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart lambda gets the resolved modifier and label, so a later pass reuses them
        // instead of the raw arguments.
        scopeUpdate.updateScope(ParamsLambda(resolvedModifier, skuWrapper, label2, onClick, onSecondary, onThird, changed, changed1, 1) as (Composer, Int) -> Unit)
    }
}
