/*
 * Builds the search field as the body of a constraint layout: a leading icon, a text input placed
 * after it, and then either a clear button or a placeholder hint. The icon and the hint each get a
 * layer block built from progress, in different modes, and both blocks are rebuilt whenever
 * progress changes. isEditing picks between the clear-button path, which draws only while
 * clearVisible holds true, and the hint path. Constraint blocks and callbacks are kept in
 * remembered composer slots, and constraint edits are reported through onHelpersChanged.
 */
package app.habits.ui

import callbacks.FocusCallback
import clicks.Clicks
import colors.ColorMath
import colors.Palette
import colors.SolidBrush
import app.widget.compose.ConstraintLayoutScope
import constraint.Strings
import constraints.RefConstraint
import effects.LayerBlock
import fields.TextInputs
import focus.RoutineTimer
import handlers.ClearAction
import imaging.IconImage
import kotlin.jvm.internal.Lambda
import resources.PainterLoader
import runtime.Effects
import runtime.Markers
import runtime.MutableValue
import runtime.UiComposer
import text.Label
import theme.TextStyles
import typography.TextLook
import ui.ModifierRoot
import util.ModifierStyling

/**
 * Constraint layout body of the search field: a leading icon, the text input and either
 * a clear button (while editing) or a faded placeholder hint.
 */
class SearchFieldContent(
    val remeasureTrigger: MutableValue,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<*>,
    val progress: Float,
    val inputState: RoutineTimer,
    val onInputFocus: Function0<*>,
    val isAtTopModel: String,
    val onModelChange: Function1<*, *>,
    val inputEnabled: Boolean,
    val isEditing: Boolean,
    val clearVisible: MutableValue,
) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    override fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        // Same skip rule as the action row: when the low two bits equal 2 and the composer allows
        // skipping, the last output is kept untouched.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            remeasureTrigger.value = Unit
            val scope = layoutScope
            // Captured before reset so that the revision check at the end sees changes made by
            // reset or by any constrainAs call in between.
            val revisionBefore = scope.revision
            scope.reset()
            composer.startReplaceGroup(348818498)
            // Four refs are created in fixed order on every run, including the placeholder and
            // clear refs, even though at most one of those two elements is drawn.
            val refScope = scope.createRefs().scope as ConstraintLayoutScope
            val iconRef = refScope.createRef()
            val fieldRef = refScope.createRef()
            val placeholderRef = refScope.createRef()
            val clearRef = refScope.createRef()
            var topAligner = composer.rememberedValue()
            val empty = Markers.empty
            // TOP_CENTER is a shared instance, so this slot is filled once on the first run and
            // never rebuilt.
            if (topAligner === empty) {
                topAligner = ConstraintAligner.TOP_CENTER
                composer.updateRememberedValue(topAligner)
            }
            val modifierRoot = ModifierRoot.instance
            val iconModifier = ConstraintLayoutScope.constrainAs(modifierRoot, iconRef, topAligner as Function1<*, *>)
            val progress = this.progress
            // changedFloat compares the new progress with the last one; e.g. going from 0.3 to 0.6
            // makes a new LayerBlock(0.6, 1), while an unchanged 0.6 reuses the remembered block.
            val progressChanged = composer.changedFloat(progress)
            var iconLayer = composer.rememberedValue()
            if (progressChanged || iconLayer === empty) {
                iconLayer = LayerBlock(progress, 1)
                composer.updateRememberedValue(iconLayer)
            }
            val sizedIcon = androidx.compose.foundation.layout.d_2.k(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.ui.graphics.a_2.a(iconModifier, iconLayer as Function1<*, *>),
                    7f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                ),
                40f,
            )
            IconImage.render(PainterLoader.load(2131231793, 6, composer), null, sizedIcon, null, null, 0.0f, null, composer, 48, 120)
            val iconChanged = composer.changed(iconRef)
            var fieldConstraint = composer.rememberedValue()
            // The field's block captures iconRef, so it is rebuilt only when that ref changes or
            // on the first run.
            if (iconChanged || fieldConstraint === empty) {
                fieldConstraint = RefConstraint(iconRef, 24)
                composer.updateRememberedValue(fieldConstraint)
            }
            val focusedField = androidx.compose.ui.focus.a_2.a(
                ModifierStyling.styled(
                    ConstraintLayoutScope.constrainAs(modifierRoot, fieldRef, fieldConstraint as Function1<*, *>),
                    ColorMath.baseStyle,
                ),
                inputState,
            )
            val onInputFocus = this.onInputFocus
            val focusChanged = composer.changed(onInputFocus)
            var focusCallback = composer.rememberedValue()
            // A new FocusCallback is built only when onInputFocus changes, so a stable callback
            // keeps the same remembered wrapper.
            if (focusChanged || focusCallback === empty) {
                focusCallback = FocusCallback(onInputFocus, 15)
                composer.updateRememberedValue(focusCallback)
            }
            val fieldModifier = androidx.compose.ui.focus.a_2.b(focusedField, focusCallback as Function1<*, *>)
            val inputBase = TextStyles.input
            val inputFontSize = com.bumptech.glide.f_2.M(16)
            // The input text copies TextStyles.input with the rgba colour 22, 22, 26 and a size
            // argument of 16; the hint reuses that colour at 0.5 alpha.
            val inputStyle = TextLook.copy(
                inputBase,
                ColorMath.rgba(22, 22, 26, 255),
                inputFontSize,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                null,
                16777212,
            )
            val cursorBrush = SolidBrush(Palette.dark)
            // onModelChange is shared with the clear button below, which wraps the same function.
            TextInputs.basicField(
                isAtTopModel,
                this.onModelChange,
                fieldModifier,
                inputEnabled,
                false,
                inputStyle,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                null,
                composer,
                100663296,
                24576,
                48848,
            )
            // Both branches open their own groups, so their remembered slots stay separate when
            // isEditing flips.
            if (isEditing) {
                composer.startReplaceGroup(350420050)
                // clearVisible must hold a Boolean; the cast fails with ClassCastException for
                // anything else. When it is false, only an empty group is opened, keeping the end
                // calls balanced.
                if (clearVisible.value as Boolean) {
                    composer.startReplaceGroup(350459017)
                    var bottomAligner = composer.rememberedValue()
                    if (bottomAligner === empty) {
                        bottomAligner = ConstraintAligner.BOTTOM_CENTER
                        composer.updateRememberedValue(bottomAligner)
                    }
                    val clearModifier = ConstraintLayoutScope.constrainAs(modifierRoot, clearRef, bottomAligner as Function1<*, *>)
                    val clearSize = 16f
                    // The same 16f value goes into both this call and the one that wraps the
                    // clickable modifier below.
                    val paddedClear = androidx.compose.foundation.layout.a_2.o(clearModifier, 0.0f, 0.0f, clearSize, 0.0f, 11)
                    val onModelChange = this.onModelChange
                    val modelChangeChanged = composer.changed(onModelChange)
                    var clearAction = composer.rememberedValue()
                    // The clear button's action captures the same onModelChange the text field
                    // receives, and it is rebuilt only when that function changes.
                    if (modelChangeChanged || clearAction === empty) {
                        clearAction = ClearAction(onModelChange, 14)
                        composer.updateRememberedValue(clearAction)
                    }
                    val clickableClear = androidx.compose.foundation.layout.d_2.o(
                        Clicks.clickable(3, paddedClear, clearAction as Function0<*>, false),
                        clearSize,
                    )
                    IconImage.render(PainterLoader.load(2131231798, 6, composer), null, clickableClear, null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.startReplaceGroup(344917736)
                }
                // Closes the clearVisible group, then the isEditing group.
                composer.end(false)
                composer.end(false)
            } else {
                composer.startReplaceGroup(351146039)
                val fieldChanged = composer.changed(fieldRef)
                var placeholderConstraint = composer.rememberedValue()
                if (fieldChanged || placeholderConstraint === empty) {
                    placeholderConstraint = RefConstraint(fieldRef, 25)
                    composer.updateRememberedValue(placeholderConstraint)
                }
                val placeholderModifier = ConstraintLayoutScope.constrainAs(
                    modifierRoot,
                    placeholderRef,
                    placeholderConstraint as Function1<*, *>,
                )
                // progress is checked again here with its own slot; this block uses mode 2 where
                // the icon's uses mode 1, so the two layers are kept apart.
                val placeholderProgressChanged = composer.changedFloat(progress)
                var placeholderLayer = composer.rememberedValue()
                if (placeholderProgressChanged || placeholderLayer === empty) {
                    placeholderLayer = LayerBlock(progress, 2)
                    composer.updateRememberedValue(placeholderLayer)
                }
                val fadedPlaceholder = androidx.compose.ui.graphics.a_2.a(placeholderModifier, placeholderLayer as Function1<*, *>)
                val hint = Strings.resolve(2131953038, composer)
                val hintStyle = TextLook.copy(
                    TextStyles.hint,
                    0L,
                    com.bumptech.glide.f_2.M(16),
                    null,
                    0L,
                    null,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    16777213,
                )
                // The hint is drawn in the input colour at 0.5 alpha, with its style copied from
                // TextStyles.hint at a size argument of 16.
                Label.draw(
                    hint,
                    fadedPlaceholder,
                    Palette.withAlpha(0.5f, ColorMath.rgba(22, 22, 26, 255)),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    hintStyle,
                    composer,
                    384,
                    3120,
                    55288,
                )
                composer.end(false)
            }
            // Closes the outer group opened at the start of the body; every branch above has
            // already closed its own groups.
            composer.end(false)
            // Constraints changed while composing: let the layout know.
            if (scope.revision != revisionBefore) {
                Effects.sideEffect(onHelpersChanged, composer)
            }
        }
    }
}
