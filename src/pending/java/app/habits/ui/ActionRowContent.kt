/*
 * Builds the action row as the body of a constraint layout, creating seven refs on every run and
 * binding each element to one through a constraint block. A base box always takes the primary ref.
 * isLoading then picks a clickable text label or a clickable icon, and an animated area follows
 * expanded. Only outside loading, two clickable navigation icons appear, plus a circular count
 * chip when overdueCount is positive. Constraint blocks and click wrappers sit in remembered
 * composer slots and are rebuilt only when the ref or callback they capture changes.
 */
package app.habits.ui

import actions.InvokeAction
import boxes.BoxKit
import clicks.Clicks
import colors.ColorMath
import colors.Palette
import app.widget.compose.ConstraintLayoutScope
import constraint.Strings
import constraints.RefConstraint
import helpers.NodeHelpers
import imaging.IconImage
import kotlin.jvm.internal.Lambda
import nodes.NodeOps
import pairs.PairConstraint
import resources.PainterLoader
import runtime.Effects
import runtime.Markers
import runtime.MutableValue
import runtime.UiComposer
import shapes.Shapes
import text.Label
import theme.TextStyles
import transitions.Fades
import typography.TextLook
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.Placement

/**
 * Constraint layout body of the action row: a full-width base box, a clickable label while
 * loading or a clickable icon otherwise, an animated area, and (when not loading) left and
 * right navigation icons with a count badge for a positive [overdueCount].
 */
class ActionRowContent(
    val remeasureTrigger: MutableValue,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<*>,
    val isLoading: Boolean,
    val onPrimaryAction: Function0<*>,
    val onSecondaryAction: Function0<*>,
    val expanded: Boolean,
    val onLeftNav: Function0<*>,
    val onRightNav: Function0<*>,
    val overdueCount: Int,
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and none of the body below runs, so no constraints are rebuilt.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            remeasureTrigger.value = Unit
            val scope = layoutScope
            // The revision is read before reset so the check at the end catches any change made by
            // reset or by the constrainAs calls below; if it stays equal, onHelpersChanged is not
            // scheduled.
            val revisionBefore = scope.revision
            scope.reset()
            // Outer group for the whole body; it is closed by the last end(false) before the
            // revision check, and every branch below opens and closes its own group inside it.
            composer.startReplaceGroup(-28980303)
            // Refs are created in the same fixed order on every run, so each element gets the same
            // ref position each time; the chip ref is created even when no chip is drawn.
            val refScope = scope.createRefs().scope as ConstraintLayoutScope
            val primary = refScope.createRef()
            val resetButton = refScope.createRef()
            val primaryLabel = refScope.createRef()
            val animatedRef = refScope.createRef()
            val rightNavIcon = refScope.createRef()
            val overdueChipRef = refScope.createRef()
            val leftNavIcon = refScope.createRef()
            // Remembered without a key: START_INSET is a shared instance, so the slot is filled
            // once, on the first run while it still holds the empty marker, and reused afterwards.
            var startAligner = composer.rememberedValue()
            val empty = Markers.empty
            if (startAligner === empty) {
                startAligner = ConstraintAligner.START_INSET
                composer.updateRememberedValue(startAligner)
            }
            val modifierRoot = ModifierRoot.instance
            // The base box is constrained through START_INSET, which links its start to the
            // parent's start with 19f; the other elements are then placed relative to this primary
            // ref.
            BoxKit.box(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(
                        ConstraintLayoutScope.constrainAs(modifierRoot, primary, startAligner as Function1<*, *>),
                        1.0f,
                    ),
                    2f,
                ),
                composer,
                0,
            )
            val isLoading = this.isLoading
            // The two branches open groups with different keys, so the slots remembered for the
            // label path and for the icon path are kept apart when isLoading flips.
            if (isLoading) {
                // ── Loading state ──────────────────────────────────────────────
                composer.startReplaceGroup(-28711162)
                val primaryChanged = composer.changed(primary)
                var labelConstraint = composer.rememberedValue()
                // Rebuilt when composer.changed reports a different primary ref, or on the first
                // run; otherwise the remembered block is reused.
                if (primaryChanged || labelConstraint === empty) {
                    labelConstraint = RefConstraint(primary, 27)
                    composer.updateRememberedValue(labelConstraint)
                }
                val labelModifier = ConstraintLayoutScope.constrainAs(modifierRoot, primaryLabel, labelConstraint as Function1<*, *>)
                val onPrimaryAction = this.onPrimaryAction
                val actionChanged = composer.changed(onPrimaryAction)
                var primaryClick = composer.rememberedValue()
                // A new InvokeAction wraps onPrimaryAction only when that callback changes by the
                // composer's comparison, so a stable callback keeps the same click wrapper across
                // runs.
                if (actionChanged || primaryClick === empty) {
                    primaryClick = InvokeAction(15, onPrimaryAction)
                    composer.updateRememberedValue(primaryClick)
                }
                val clickableLabel = Clicks.clickable(3, labelModifier, primaryClick as Function0<*>, false)
                Label.draw(
                    Strings.resolve(2131951654, composer),
                    clickableLabel,
                    0L,
                    com.bumptech.glide.f_2.M(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyles.label,
                    composer,
                    3072,
                    1572864,
                    65524,
                )
                composer.end(false)
            } else {
                // ── Idle state ─────────────────────────────────────────────────
                composer.startReplaceGroup(-28198143)
                val primaryChanged = composer.changed(primary)
                var resetConstraint = composer.rememberedValue()
                if (primaryChanged || resetConstraint === empty) {
                    resetConstraint = RefConstraint(primary, 28)
                    composer.updateRememberedValue(resetConstraint)
                }
                val resetModifier = ConstraintLayoutScope.constrainAs(modifierRoot, resetButton, resetConstraint as Function1<*, *>)
                val onSecondaryAction = this.onSecondaryAction
                val actionChanged = composer.changed(onSecondaryAction)
                var secondaryClick = composer.rememberedValue()
                // Same keying as the loading branch, but wrapping onSecondaryAction, so the idle
                // icon triggers a different callback than the loading label.
                if (actionChanged || secondaryClick === empty) {
                    secondaryClick = InvokeAction(16, onSecondaryAction)
                    composer.updateRememberedValue(secondaryClick)
                }
                val clickableReset = androidx.compose.foundation.layout.d_2.o(
                    Clicks.clickable(3, resetModifier, secondaryClick as Function0<*>, false),
                    32f,
                )
                IconImage.render(PainterLoader.load(2131230890, 6, composer), null, clickableReset, null, null, 0.0f, null, composer, 48, 120)
                composer.end(false)
            }
            // This constraint is remembered after the branch group has closed, so its slot sits at
            // the same position whether the loading or the idle branch ran.
            val primaryChanged = composer.changed(primary)
            var animatedConstraint = composer.rememberedValue()
            if (primaryChanged || animatedConstraint === empty) {
                animatedConstraint = RefConstraint(primary, 29)
                composer.updateRememberedValue(animatedConstraint)
            }
            val animatedModifier = ConstraintLayoutScope.constrainAs(modifierRoot, animatedRef, animatedConstraint as Function1<*, *>)
            val enter = Fades.fadeIn(null, 3)
            val exit = Fades.fadeOut(null, 3)
            // expanded decides visibility, with the fade-in and fade-out built just above as the
            // transitions; the content comes from ActionRowSingletons and is the same in both
            // states.
            androidx.compose.animation.b.d(expanded, animatedModifier, enter, exit, null, ActionRowSingletons.visibilityContent, composer, 200064, 16)
            // Checked again after the animated area, so the navigation icons are emitted after it;
            // in the loading state only an empty group is opened here, keeping the group count
            // balanced.
            if (!isLoading) {
                // ── Navigation icons (left / right) ────────────────────────────
                composer.startReplaceGroup(-27146716)
                val primaryChangedForLeft = composer.changed(primary)
                var leftConstraint = composer.rememberedValue()
                if (primaryChangedForLeft || leftConstraint === empty) {
                    // Mode 0 of ConstraintLayoutBlock centres the left icon on the primary ref
                    // with bias 0.5 and links its bottom to the parent's bottom with 14f.
                    leftConstraint = ConstraintLayoutBlock(primary, 0)
                    composer.updateRememberedValue(leftConstraint)
                }
                val leftModifier = ConstraintLayoutScope.constrainAs(modifierRoot, leftNavIcon, leftConstraint as Function1<*, *>)
                val onLeftNav = this.onLeftNav
                val leftNavChanged = composer.changed(onLeftNav)
                var leftClick = composer.rememberedValue()
                if (leftNavChanged || leftClick === empty) {
                    leftClick = InvokeAction(17, onLeftNav)
                    composer.updateRememberedValue(leftClick)
                }
                val clickableLeft = Clicks.clickable(1, leftModifier, leftClick as Function0<*>, false)
                val navSize = 36f
                val sizedLeft = androidx.compose.foundation.layout.d_2.o(clickableLeft, navSize)
                IconImage.render(PainterLoader.load(2131231558, 6, composer), null, sizedLeft, null, null, 0.0f, null, composer, 48, 120)
                // Kotlin's or on Booleans evaluates both sides, so both changed checks run on
                // every pass; the right icon's block is rebuilt when either the primary ref or the
                // left-icon ref changes.
                val refsChanged = composer.changed(primary) or composer.changed(leftNavIcon)
                var rightConstraint = composer.rememberedValue()
                if (refsChanged || rightConstraint === empty) {
                    rightConstraint = PairConstraint(primary, leftNavIcon, 10)
                    composer.updateRememberedValue(rightConstraint)
                }
                val rightModifier = ConstraintLayoutScope.constrainAs(modifierRoot, rightNavIcon, rightConstraint as Function1<*, *>)
                val onRightNav = this.onRightNav
                val rightNavChanged = composer.changed(onRightNav)
                var rightClick = composer.rememberedValue()
                if (rightNavChanged || rightClick === empty) {
                    rightClick = InvokeAction(14, onRightNav)
                    composer.updateRememberedValue(rightClick)
                }
                val sizedRight = androidx.compose.foundation.layout.d_2.o(
                    Clicks.clickable(1, rightModifier, rightClick as Function0<*>, false),
                    navSize,
                )
                IconImage.render(PainterLoader.load(2131231555, 6, composer), null, sizedRight, null, null, 0.0f, null, composer, 48, 120)
                val overdueCount = this.overdueCount
                // For example, overdueCount 3 draws a chip reading 3; 0 or any negative count
                // takes the else branch and opens nothing but an empty group.
                if (overdueCount > 0) {
                    // ── Overdue count chip (only when count > 0) ───────────────────
                    composer.startReplaceGroup(-26098575)
                    val rightRefChanged = composer.changed(rightNavIcon)
                    var chipConstraint = composer.rememberedValue()
                    // The chip's block captures only the right icon's ref, so only a change in
                    // that ref (or the first run) rebuilds it.
                    if (rightRefChanged || chipConstraint === empty) {
                        chipConstraint = RefConstraint(rightNavIcon, 26)
                        composer.updateRememberedValue(chipConstraint)
                    }
                    val chipModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.o(
                            ConstraintLayoutScope.constrainAs(modifierRoot, overdueChipRef, chipConstraint as Function1<*, *>),
                            14f,
                        ),
                        ColorMath.rgba(255, 55, 95, 255),
                        Shapes.circle,
                    )
                    val measurePolicy = BoxKit.measurePolicy(Placement.topStart, false)
                    // The key hash, the current locals and the materialised modifier are gathered
                    // before the node starts, then written into the node through the update calls
                    // below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(chipModifier, composer)
                    val factory = NodeOps.factory
                    // Emit the chip's layout node by hand.
                    composer.startReusableNode()
                    // On the first run a new node is created from the factory; on later runs the
                    // existing node is reused, and the following updates are applied to it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.update(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    Effects.update(locals, NodeOps.setLocals, composer)
                    val keyHashSetter = NodeOps.setKeyHash
                    // The key hash is written only when the node is new or when the remembered
                    // hash differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    Effects.update(materialized, NodeOps.setModifier, composer)
                    val centered = androidx.compose.foundation.layout.b.a.a(modifierRoot, Placement.center)
                    // The count is shown as plain decimal text, e.g. 12 becomes "12"; large counts
                    // are not capped.
                    val countText = overdueCount.toString()
                    val labelStyle = TextStyles.label
                    val chipFontSize = com.bumptech.glide.f_2.M(11)
                    // The chip text copies TextStyles.label with Palette.light and a smaller size
                    // argument: 11, against 16 for the loading label.
                    Label.draw(
                        countText,
                        centered,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextLook.copy(labelStyle, Palette.light, chipFontSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                        composer,
                        0,
                        0,
                        65532,
                    )
                    // end(true) closes the node opened by startReusableNode, so the count label
                    // drawn above becomes its child; the next end(false) closes the chip group.
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-30668347)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(-30668347)
            }
            // These two ends close the navigation group (or the empty group of the loading path)
            // and then the outer group opened at the start of the body.
            composer.end(false)
            composer.end(false)
            // Constraints changed while composing: let the layout know.
            if (scope.revision != revisionBefore) {
                Effects.sideEffect(onHelpersChanged, composer)
            }
        }
    }
}
