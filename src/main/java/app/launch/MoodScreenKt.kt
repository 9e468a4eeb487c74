/*
 * Draws a mood screen by driving the Composer directly. showMoodImage emits a fixed-size column
 * with a vertical gradient for the mood, a header, and a centred row holding the share logo and a
 * text label. showMoodScreen hands its content to a ConstraintLayout built from remembered
 * measurer, scope and constraint-set slots. Both functions fold the composer's change checks into
 * a dirty bit mask, then either emit their content or skip to the group end. Both then register a
 * restart lambda that calls the same function again with the captured arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package app.launch

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import affirmation.AffirmationSettings
import androidx.compose.foundation.background
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.LiveData
import app.compose.compose
import layouts.InvalidateBlock as ConstraintsInvalidator
import layouts.MeasureBlock as MeasurePolicyLambda
import layouts.SemanticsBlock as SemanticsLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.MutableState
import runtime.end
import runtime.shouldExecute
import app.core2.Updater
import app.search.guide.ComposeLambda
import app.ui.lambdas.TextComposable
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import strings.Strings
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import composable.Lambdas
import outlined.NodeHelpers
import helpers.Remembers as ConstraintHelpers
import graphics.Colors
import image.ImageComposables
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnScopeInstance as LayoutWeights
import layout.RowLayout
import androidx.compose.ui.layout.MeasurePolicy
import measure.MeasureLayouts
import node.NodeSetters as ComposeLayoutNodes
import resources.Painters
import spacing.Paddings
import app.ui.theme.AppTextStyles
import A0.ModifierCompanion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Single ComposableLambda built at load time from ComposeLambda(14). False marks it as untracked.
 */
@JvmField
val composableLambda: ComposableLambda = composableLambdaInstance(-861650093, false, ComposeLambda(14))

fun showMoodImage(moodId: Int, changed: Int, modifier: Modifier, composer: Composer) {
    composer.startRestartGroup(-1295173651)
    // Each parameter has its own three-bit slot ORed onto the caller's flags. The modifier slot
    // gets 2 or 4 and moodId gets 16 or 32, where the higher value means the composer saw a
    // change.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(moodId)) 32 else 16)
    // Mask 0x13 (19) keeps bit 0 plus the two unchanged bits. It equals 18 only when neither
    // parameter changed and bit 0 is clear. For example, dirty 18 masks to 18 and allows skipping,
    // while dirty 34 (moodId changed) masks to 2 and runs the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val moodBrushes = AffirmationSettings.gradientBrushes(moodId)
        val modifierAdd = modifier.size(400.dp, 500.dp).background(
            Brush.verticalGradient(moodBrushes as List<Color>)
        )
        val columnAlignment = Alignment.CenterHorizontally
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, columnAlignment, composer, 48)
        // Key hash, composition locals and the materialized modifier belong to this position in
        // the composition. They are read before the node starts and applied to it afterwards.
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(modifierAdd)
        val factory = ComposeLayoutNodes.nodeFactory
        // Column node
        composer.startReusableNode()
        // On first insertion a new layout node is created from the factory; on later passes the
        // node already at this slot is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeLayoutNodes.setMeasurePolicy
        Updater.set(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = ComposeLayoutNodes.setLocalMap
        Updater.set(columnLocals, setLocalMap, composer)
        val setKeyHash = ComposeLayoutNodes.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one, so
        // unchanged recompositions skip that update.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeLayoutNodes.setModifier
        Updater.set(columnModifier, setModifier, composer)
        // The same ModifierCompanion base feeds the header padding, the row weight, the image and
        // the label.
        val companion = ModifierCompanion
        composer.compose { moodHeader(
            moodId,
            Paddings.padding(companion, 0.0f, 30f, 0.0f, 0.0f, 13)
        ) }
        // Weight 1 lets the row take the column height left over after the header.
        val rowBaseModifier = LayoutWeights.weight(companion, 1.0f)
        val rowAlignment = Alignment.CenterVertically
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.center, rowAlignment, composer, 54)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(rowBaseModifier)
        // Row node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(rowPolicy, setMeasurePolicy, composer)
        Updater.set(rowLocals, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater.set(rowModifier, setModifier, composer)
        // The logo image has a null content description.
        ImageComposables.image(
            Painters.painter(R.drawable.share_app_logo, 6, composer), null, companion, null, null, 0.0f, null,
            composer, 432, 120
        )
        val labelModifier = Paddings.padding(companion, 14f, 0.0f, 0.0f, 0.0f, 14)
        val label = Strings.stringResource(2131952096, composer)
        val labelColor = Colors.white
        val labelStyle: TextStyle = AppTextStyles.body
        TextComposable.text(
            label, labelModifier, labelColor, 14.sp, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, labelStyle, composer, 3456, 1572864, 65520
        )
        // These two end(true) calls balance the two startReusableNode calls, closing the row
        // before the column.
        composer.end(true)
        composer.end(true)
    } else {
        // No parameter changed and skipping is allowed, so the previously emitted column stays as
        // it is.
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed on its own. It gets a lambda that
    // re-enters showMoodImage with the same moodId and modifier.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Bit 0 is set on the forwarded flags so the restarted call counts as forced.
        scope.updateScope { c, _ -> showMoodImage(moodId, androidx.compose.runtime.updateChangedFlags(changed or 1), modifier, c) }
    }
}

/**
 * Fills the screen with the mood gradient and lets MoodScreenContent place the controls through a
 * ConstraintLayout. The content receives the loading LiveData and every callback.
 */
@Suppress("UNCHECKED_CAST")
fun showMoodScreen(
    modifier: Modifier,
    moodId: Int,
    isLoadingLiveData: LiveData<Boolean>,
    onMoodSelected: Function1<Any, Unit>,
    onClose: Function0<Unit>,
    onShareClick: Function0<Unit>,
    onButtonClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1670438308)
    // or 6 sets both bits of the modifier slot without asking the composer. The other slots use
    // 16/32 for moodId, 128/256 for isLoadingLiveData, 8192/16384 for onClose, 65536/131072 for
    // onShareClick and 524288/1048576 for onButtonClick. changedInstance compares by identity.
    val dirty = changed or 6 or (if (composer.changed(moodId)) 32 else 16) or
        (if (composer.changedInstance(isLoadingLiveData)) 256 else 128) or
        (if (composer.changedInstance(onClose)) 16384 else 8192) or
        (if (composer.changedInstance(onShareClick)) 131072 else 65536) or
        (if (composer.changedInstance(onButtonClick)) 1048576 else 524288)
    val restartModifier: Modifier
    // 0x92493 (599187) keeps bit 0 and the unchanged bit of every slot. The body is skippable only
    // when the masked value is 599186, meaning all those bits are set and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val brushes = AffirmationSettings.gradientBrushes(moodId)
        val backgroundModifierAdd = Modifier.fillMaxSize().background(
            Brush.verticalGradient(brushes as List<Color>)
        )
        ConstraintHelpers.startGroups(-1003410150, 212064437, composer, false)
        val density = composer.consume(LocalDensity) as Density
        val empty = Composer.Empty
        // Remembered slots are read in a fixed order: measurer, layout scope, flag, constraint
        // set, remeasure state, measure policy, invalidator, semantics. Each value is built only
        // when its slot holds Composer.Empty. Reordering, adding or removing a read would pair it
        // with the wrong stored value on the next recomposition.
        val rememberedMeasurer = composer.rememberedValue()
        val measurer = (if (rememberedMeasurer === empty) ConstraintHelpers.measurer(density, composer)
            else rememberedMeasurer) as Measurer
        val rememberedScope = composer.rememberedValue()
        val layoutScope = (if (rememberedScope === empty) ConstraintHelpers.layoutScope(composer)
            else rememberedScope) as ConstraintLayoutScope
        var rememberedFlag = composer.rememberedValue()
        // This Boolean state starts at false and is shared by the measure policy and the
        // invalidator, so both see the same flag.
        if (rememberedFlag === empty) {
            rememberedFlag = Updater.mutableStateOf(false)
            composer.updateRememberedValue(rememberedFlag)
        }
        val constraintsInvalid = rememberedFlag as MutableState<Any?>
        val rememberedSet = composer.rememberedValue()
        val constraintSet = (if (rememberedSet === empty) ConstraintHelpers.layoutChanger(layoutScope, composer)
            else rememberedSet) as ConstraintSetForInlineDsl
        val rememberedRemeasure = composer.rememberedValue()
        // remeasureState holds Unit under structural equality. It is passed to both the measure
        // policy and the content lambda.
        val remeasureState = (if (rememberedRemeasure === empty)
            ConstraintHelpers.rememberState(Unit, structuralEqualityPolicy(), composer)
            else rememberedRemeasure) as MutableState<Any?>
        // The measure policy is rebuilt whenever the measurer instance changes. changed(257)
        // compares a constant but still occupies a slot, so it must stay in this position.
        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
        var rememberedPolicy = composer.rememberedValue()
        if (policyChanged || rememberedPolicy === empty) {
            rememberedPolicy = MeasurePolicyLambda(remeasureState, measurer, constraintSet, constraintsInvalid, 28)
            composer.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as MeasurePolicy
        var rememberedInvalidator = composer.rememberedValue()
        // The invalidator is created once and never rebuilt; it keeps the same flag and constraint
        // set for the life of this slot.
        if (rememberedInvalidator === empty) {
            rememberedInvalidator = ConstraintsInvalidator(constraintsInvalid, constraintSet, 28)
            composer.updateRememberedValue(rememberedInvalidator)
        }
        val onConstraintsChanged = rememberedInvalidator as Function0<Unit>
        val measurerChanged = composer.changedInstance(measurer)
        var rememberedSemantics = composer.rememberedValue()
        // The semantics block depends only on the measurer, so it is recreated just when the
        // measurer instance changes.
        if (measurerChanged || rememberedSemantics === empty) {
            rememberedSemantics = SemanticsLambda(measurer, 28)
            composer.updateRememberedValue(rememberedSemantics)
        }
        // mergeDescendants is false, so child semantics are not merged into this node.
        val composed = backgroundModifierAdd.semantics(
            false, rememberedSemantics as SemanticsPropertyReceiver.() -> Unit
        )
        MeasureLayouts.layout(
            composed,
            Lambdas.remember(
                1200550679,
                MoodScreenContent(
                    remeasureState, layoutScope, onConstraintsChanged, onShareClick, onClose, moodId,
                    onButtonClick, isLoadingLiveData, onMoodSelected
                ),
                composer
            ),
            measurePolicy, composer, 48
        )
        composer.end(false)
        // After a full run the restart lambda receives the plain Modifier rather than the caller's
        // modifier. After a skip the caller's modifier is kept.
        restartModifier = ModifierCompanion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showMoodScreen(
            restartModifier, moodId, isLoadingLiveData, onMoodSelected, onClose, onShareClick, onButtonClick, c,
            androidx.compose.runtime.updateChangedFlags(changed or 1)
        ) }
    }
}

/**
 * Returns the state's current value cast to Boolean.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value as Boolean
