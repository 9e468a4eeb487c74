/*
 * Draws one of two editor sections through one three-argument callback. Each constructor fixes
 * kind, and invoke picks the body from it. Kind 0 draws a full-width column with a divider and a
 * time wheel bound to the reminder state. Unless quick options are hidden, it adds a row of two
 * selectable labels: one sets the reminder at the given time, the other ten minutes before it.
 * Kind 1 draws a name editor: a header box with cancel and save texts, a rounded input row with a
 * text field and a length counter, then a spacer. Both bodies build every layout node with the
 * same start, create-or-reuse, set, end sequence on the composer from the second argument.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.ReminderData
import alarm.schedule.timeedit.EditTimeViewModel
import alarm.schedule.timeedit.NameEditAction
import alarm.schedule.timeedit.NameEditState
import alarm.schedule.timeedit.TimeEditContent
import androidx.compose.foundation.layout.LayoutWeightElement
import app.alarm.widgets.TimeWidgets
import app.codec.TextStyle2
import app.common.CommonUtils
import app.core2.Composer
import app.core2.ComposerSentinels
import app.core2.IntState
import app.core2.MutableState
import app.core2.NodeUpdater
import app.core2.ReadableState
import app.functions.TriFunction
import app.res.StringResources
import app.text.Strings
import app.theme.ThemeState
import app.ui.actions.NoOpAction
import app.ui.callbacks.SizeListener
import app.ui.checks.Requirements
import app.ui.click.Clickables
import app.ui.core.Alignments
import app.ui.core.EmptyModifier
import app.ui.core.ModifierMaterializer
import app.ui.focus.FocusControl
import app.ui.focus.FocusRequesterRef
import app.ui.focusactions.FocusAction
import app.ui.geometry.IntSizeValue
import app.ui.graphics.ColorFactory
import app.ui.graphics.Colors
import app.ui.handlers.TextChangeHandler
import app.ui.input.TextInputs
import app.ui.interaction.InteractionHolder
import app.ui.interactionfactory.InteractionFactory
import app.ui.keyboard.KeyboardActionsSpec
import app.ui.keyboard.KeyboardOptionsSpec
import app.ui.lambdas.TextComposable
import app.ui.lambdas.TextFieldDefaults
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.ColumnPolicies
import app.ui.layout.LayoutHelpers
import app.ui.layout.PaddingSpec
import app.ui.layout.RowPolicies
import app.ui.node.UiNodeFactory
import app.ui.padding.Paddings
import app.ui.shape.RoundedShapes
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.ui.units.Units
import java.time.LocalTime
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * One class serves both sections. The seven fields other than kind hold different things depending
 * on which constructor ran. invoke casts each field back to the type that its kind expects, so a
 * field filled by the other constructor fails the cast.
 */
class EditScreenContent : TriFunction {
    // Selects which of the merged lambda bodies runs.
    val kind: Int
    /**
     * Holds the height IntState in kind 1 and the EditTimeViewModel in kind 0.
     */
    val host: Any?
    val stateHolder: MutableState<*>
    /**
     * Holds the NameEditState in kind 1 and the first selection flag in kind 0. The fields without
     * comments swap in the same way. stateHolder holds the size state (kind 1) or the ReminderData
     * state (kind 0). enabled holds saveEnabled or hideQuickOptions. valueSource holds the text
     * state or the LocalTime. styleSource holds the focus control or the theme state.
     */
    val primaryInput: Any?
    val enabled: Boolean
    /**
     * Holds the focus requester in kind 1 and the second selection flag in kind 0.
     */
    val secondaryInput: Any?
    val styleSource: Any?
    val valueSource: Any?

    constructor(
        heightState: IntState,
        sizeState: MutableState<*>,
        nameState: NameEditState,
        saveEnabled: Boolean,
        focusRequester: FocusRequesterRef,
        focusControl: FocusControl,
        textState: MutableState<*>,
    ) {
        // Feeds the name editor body. saveEnabled is stored in enabled, which later goes to the
        // save clickable and sets whether its label is dimmed.
        kind = 1
        host = heightState
        stateHolder = sizeState
        primaryInput = nameState
        enabled = saveEnabled
        secondaryInput = focusRequester
        styleSource = focusControl
        valueSource = textState
    }

    constructor(
        viewModel: EditTimeViewModel,
        hideQuickOptions: Boolean,
        reminderState: MutableState<*>,
        firstSelected: ReadableState<*>,
        time: LocalTime,
        secondSelected: ReadableState<*>,
        themeState: MutableState<*>,
    ) {
        // Feeds the time body. Here enabled means the quick options are hidden, so invoke draws
        // them only when it is false.
        kind = 0
        host = viewModel
        enabled = hideQuickOptions
        stateHolder = reminderState
        primaryInput = firstSelected
        valueSource = time
        secondaryInput = secondSelected
        styleSource = themeState
    }

    /**
     * Kind 0 reads second as the Composer and third as the change mask, and it may skip. Kind 1
     * reads only second and emits every time. Neither kind uses first, and both return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // rememberedValue returns this sentinel for a slot that holds nothing yet. Every remember
        // block below compares against it to decide whether to build its value.
        val empty = ComposerSentinels.EMPTY
        when (kind) {
            0 -> {
                val viewModel = host as EditTimeViewModel
                val firstSelected = primaryInput as ReadableState<*>
                val time = valueSource as LocalTime
                val secondSelected = secondaryInput as ReadableState<*>
                val themeState = styleSource as ReadableState<*>
                val composer = second as Composer
                val changed = third as Int
                // Worked mask: third = 16 gives 16 and 0x11 = 16, so the second argument is false
                // and the composer may jump to the else branch and skip. third = 0 or 17 gives a
                // value other than 16, so the argument is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val horizontalCenter = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalCenter, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(columnModifier, composer)
                    val nodeFactory = UiNodeFactory.nodeFactory
                    // Opens the outer column node. On insertion a node is created from the
                    // factory; otherwise the existing node is reused. The setters that follow act
                    // on this current node, so they must stay between this call and its matching
                    // end(true) at the bottom.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeFactory.setMeasurePolicy
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = UiNodeFactory.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = UiNodeFactory.setKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CommonUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeFactory.setModifier
                    NodeUpdater.set(materialized, setModifier, composer)
                    val dividerInset = 20f
                    TimeWidgets.divider(Paddings.paddingEach(modifier, dividerInset, 25f, dividerInset, 0.0f, 8), false, 0L, composer, 0, 6)
                    val optionsTop = 24f
                    val wheelInset = 30f
                    val wheelModifier = Paddings.paddingEach(modifier, wheelInset, optionsTop, wheelInset, 0.0f, 8)
                    // The wheel shows the time stored in the reminder state. The quick-option
                    // labels below act on the constructor's time instead, so turning the wheel
                    // does not change what those labels set.
                    val reminderTime = (stateHolder.value as ReminderData).time
                    val viewModelChanged = composer.changed(viewModel)
                    // Remembered callback keyed on the view model. It is rebuilt only when a
                    // different view model instance arrives or the slot is empty, so the wheel
                    // receives the same function object across recompositions.
                    var onTimeSelected = composer.rememberedValue()
                    if (viewModelChanged || onTimeSelected === empty) {
                        onTimeSelected = TimeChangeLambda(viewModel, 0)
                        composer.updateRememberedValue(onTimeSelected)
                    }
                    // Each pick on the wheel runs TimeChangeLambda kind 0, which stores an enabled
                    // ReminderData at the picked time.
                    TimeWidgets.timeWheel(wheelModifier, null, 0, reminderTime, true, onTimeSelected as Function1<Any?, Unit>, composer, 24576, 6)
                    // The two replace groups use different keys, so changing hideQuickOptions
                    // swaps the row in or out rather than reusing slots from the other branch.
                    // Both branches are closed by the single end(false) after the if.
                    if (!enabled) {
                        composer.startReplaceGroup(138269206)
                        val rowModifier = Paddings.paddingEach(modifier, 0.0f, optionsTop, 0.0f, 0.0f, 13)
                        val rowPolicy = RowPolicies.rowPolicy(Arrangements.centered, Alignments.top, composer, 6)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentLocals()
                        val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                        // Opens the row node for the two labels with the same create-or-reuse
                        // sequence as the column. It uses the row policy, which is centered
                        // horizontally and aligned to the top.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                        NodeUpdater.set(rowLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            CommonUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(rowMaterialized, setModifier, composer)
                        val firstLabel = StringResources.get(2131952643, composer)
                        val firstChecked = firstSelected.value as Boolean
                        val firstColor = (themeState.value as ThemeState).palette().accent
                        // Kotlin's or does not short-circuit, so both changed checks run on every
                        // pass. The callback is rebuilt when either the view model or the time
                        // changes.
                        val firstChanged = composer.changed(viewModel) or composer.changed(time)
                        var onFirst = composer.rememberedValue()
                        if (firstChanged || onFirst === empty) {
                            // This argument order selects TimeActionLambda kind 0, which sets an
                            // enabled reminder exactly at time.
                            onFirst = TimeActionLambda(viewModel, time)
                            composer.updateRememberedValue(onFirst)
                        }
                        EditReminderScreenKt.SelectableLabel(null, firstChecked, firstLabel, firstColor, onFirst as Function0<Unit>, composer, 0, 1)
                        val secondModifier = Paddings.paddingEach(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                        val secondLabel = StringResources.get(2131952644, composer)
                        val secondChecked = secondSelected.value as Boolean
                        val secondColor = (themeState.value as ThemeState).palette().accent
                        // The same two keys are checked in the opposite order. With or, both
                        // checks still run and the result is the same.
                        val secondChanged = composer.changed(time) or composer.changed(viewModel)
                        var onSecond = composer.rememberedValue()
                        if (secondChanged || onSecond === empty) {
                            // The swapped argument order selects kind 1. For a time of 08:00 the
                            // reminder goes to 07:50. Any time before 00:10 shows a toast instead.
                            onSecond = TimeActionLambda(time, viewModel)
                            composer.updateRememberedValue(onSecond)
                        }
                        EditReminderScreenKt.SelectableLabel(secondModifier, secondChecked, secondLabel, secondColor, onSecond as Function0<Unit>, composer, 0, 0)
                        // Closes the label row. The end(false) below then closes whichever replace
                        // group was opened.
                        composer.end(true)
                    } else {
                        composer.startReplaceGroup(132595307)
                    }
                    composer.end(false)
                    // Closes the outer column opened at the top of this body.
                    composer.end(true)
                } else {
                    // When skipping, the output this group produced on its last run is kept as it
                    // is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val heightState = host as IntState
                val nameState = primaryInput as NameEditState
                val focusRequester = secondaryInput as FocusRequesterRef
                val focusControl = styleSource as FocusControl
                val textState = valueSource as MutableState<*>
                val composer = second as Composer
                // Remembered once with no key: the no-op action is built on the first composition
                // and kept from then on. It becomes the click action of the whole column.
                var dismissAction = composer.rememberedValue()
                if (dismissAction === empty) {
                    dismissAction = NoOpAction(12)
                    composer.updateRememberedValue(dismissAction)
                }
                val onBackgroundClick = dismissAction as Function0<Unit>
                val modifier = EmptyModifier.INSTANCE
                val clickBlocker = Clickables.clickable(3, modifier, onBackgroundClick, false)
                var sizeListener = composer.rememberedValue()
                // Also remembered with no key, so the listener stays bound to the heightState from
                // the first composition even if a later call passes a different one.
                if (sizeListener === empty) {
                    sizeListener = SizeListener(heightState, 3)
                    composer.updateRememberedValue(sizeListener)
                }
                // The modifier chain is applied in this order: the click wrapper, the size
                // listener, d_2.d with 1.0f, then d_2.h with a value taken from stateHolder. That
                // value is the lower 32 bits of the packed IntSizeValue, passed through pxToDp,
                // plus 32. For example, if the low half is 600, the value is pxToDp(600) + 32.
                val columnModifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.ui.layout.a_2.d(clickBlocker, sizeListener as Function1<Any?, Unit>),
                        1.0f,
                    ),
                    Units.pxToDp(((stateHolder.value as IntSizeValue).packed and 0xffffffffL).toInt(), composer) + 32,
                    0.0f,
                    2,
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(columnModifier, composer)
                val nodeFactory = UiNodeFactory.nodeFactory
                // Opens the outer column node. It stays open until the last end(true), after the
                // spacer.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeFactory.setMeasurePolicy
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeFactory.setLocals
                NodeUpdater.set(locals, setLocals, composer)
                val setKeyHash = UiNodeFactory.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CommonUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = UiNodeFactory.setModifier
                NodeUpdater.set(materialized, setModifier, composer)
                val boxModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                // Opens the header box that holds the cancel and save texts. It is closed by the
                // end(true) after the save text, before the input row begins.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(boxLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CommonUtils.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                NodeUpdater.set(boxMaterialized, setModifier, composer)
                // Both header callbacks are keyed on nameState. They differ only by their
                // NameEditAction code: 0 for cancel and 1 for save.
                val cancelChanged = composer.changed(nameState)
                var onCancel = composer.rememberedValue()
                if (cancelChanged || onCancel === empty) {
                    onCancel = NameEditAction(nameState, 0)
                    composer.updateRememberedValue(onCancel)
                }
                val cancelClickable = Clickables.clickable(3, modifier, onCancel as Function0<Unit>, false)
                val centerStart = Alignments.centerStart
                val boxScope = androidx.compose.foundation.layout.b.a
                // Cancel is aligned to the box's center start and save to its center end, so both
                // texts share one line inside the same box.
                val cancelAligned = boxScope.a(cancelClickable, centerStart)
                val horizontalPadding = 30f
                val verticalPadding = 20f
                // The same 30 and 20 padding values are applied to both header texts.
                val cancelModifier = Paddings.paddingXY(cancelAligned, horizontalPadding, verticalPadding, 0)
                val cancelLabel = StringResources.get(2131951654, composer)
                val bodyStyle = AppTextStyles.body
                val foreground = Colors.foreground
                TextComposable.text(
                    cancelLabel, cancelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodyStyle, foreground, com.bumptech.glide.f_2.M(16), null, 0L, null, 3, 0L, null, null, null,
                        16744444), composer, 0, 0, 65532,
                )
                val saveChanged = composer.changed(nameState)
                var onSave = composer.rememberedValue()
                if (saveChanged || onSave === empty) {
                    onSave = NameEditAction(nameState, 1)
                    composer.updateRememberedValue(onSave)
                }
                // The same enabled flag goes to the save clickable. The text below drops to 0.3
                // alpha when enabled is false, so the button's look matches the flag passed to its
                // click handler.
                val saveModifier = Paddings.paddingXY(
                    boxScope.a(Clickables.clickable(2, modifier, onSave as Function0<Unit>, enabled), Alignments.centerEnd),
                    horizontalPadding,
                    verticalPadding,
                    0,
                )
                TextComposable.text(
                    StringResources.get(2131951896, composer), saveModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(bodyStyle, if (enabled) foreground else Colors.withAlpha(0.3f, foreground), com.bumptech.glide.f_2.M(16), null, 0L, null, 3,
                        0L, null, null, null, 16744444), composer, 0, 0, 65532,
                )
                // Closes the header box. The column is still open.
                composer.end(true)
                val inputInset = 18f
                // The input row has an 18 side padding and full width. The next step adds a
                // rounded background with corner radius 16.
                val inputRowBase = androidx.compose.foundation.layout.d_2.d(Paddings.paddingEach(modifier, inputInset, 9f, inputInset, 0.0f, 8), 1.0f)
                val fieldBackground = ColorFactory.fromArgb(1726017023)
                val corner = 16f
                val inputRowModifier = androidx.compose.foundation.a_2.b(inputRowBase, fieldBackground, RoundedShapes.rounded(corner))
                val verticalCenter = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalCenter, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(inputRowModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CommonUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                // This branch cannot run because the weight is the constant 1.0f.
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true lets the field take the row width that the counter
                // leaves over. The focus requester is attached to the field so code holding that
                // requester can move focus into it.
                val fieldModifier = androidx.compose.ui.focus.a_2.a(LayoutWeightElement(1.0f, true), focusRequester)
                // The field shows textState, but its edits go to the handler built on nameState.
                // Nothing in this block writes textState, so the shown text changes only when that
                // state is updated elsewhere.
                val text = textState.value as String
                val accent = AppColors.accent
                val clear = Colors.clear
                val fieldColors = TextFieldDefaults.colors(accent, 0L, clear, accent, clear, clear, clear, clear, composer, 2096658)
                val keyboardOptions = KeyboardOptionsSpec.copy(KeyboardOptionsSpec.DEFAULT, 7, 119)
                // The done action is keyed on focusControl, rebuilt when that object changes, and
                // passed into KeyboardActionsSpec with the code 62.
                val focusChanged = composer.changed(focusControl)
                var onDone = composer.rememberedValue()
                if (focusChanged || onDone === empty) {
                    onDone = FocusAction(focusControl, 9)
                    composer.updateRememberedValue(onDone)
                }
                val doneAction = onDone as Function1<Any?, Unit>
                val keyboardActions = KeyboardActionsSpec(62, doneAction)
                val rememberedInteractions = composer.rememberedValue()
                val interactions = (if (rememberedInteractions === empty) InteractionFactory.create(composer) else rememberedInteractions) as InteractionHolder
                val inputStyle = AppTextStyles.input
                val inputFontSize = com.bumptech.glide.f_2.M(16)
                val textStyle = TextStyle2.copy(inputStyle, ColorFactory.fromLong(4281084974L), inputFontSize, null, 0L, null, 0, 0L, null, null, null,
                    16777212)
                val inputVertical = 15f
                // The content padding reuses corner (16) and inputVertical (15). The counter below
                // uses the same 15 and 16 values, so both texts sit at the same height inside the
                // row.
                val contentPadding = PaddingSpec(corner, inputVertical, corner, inputVertical)
                // Like the cancel and save callbacks, the text handler is rebuilt only when
                // nameState changes.
                val textChanged = composer.changed(nameState)
                var onTextChange = composer.rememberedValue()
                if (textChanged || onTextChange === empty) {
                    onTextChange = TextChangeHandler(nameState, 18)
                    composer.updateRememberedValue(onTextChange)
                }
                TextInputs.textInput(
                    text, onTextChange as Function1<Any?, Unit>, fieldModifier, false, textStyle, TimeEditContent.placeholder, null, keyboardOptions,
                    keyboardActions, true, 0, 0, interactions, null, fieldColors, contentPadding, composer, 12582912, 6, 364376,
                )
                // The counter is the last child of the row, after the weighted field, so it keeps
                // its own width at the end.
                val counterModifier = Paddings.paddingEach(modifier, 0.0f, inputVertical, corner, inputVertical, 1)
                // Typed length against the six-character limit.
                val counter = Strings.numberWithSuffix((textState.value as String).length, "/6")
                val counterFontSize = com.bumptech.glide.f_2.M(16)
                TextComposable.text(
                    counter, counterModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle2.copy(inputStyle, Colors.withAlpha(0.3f, foreground), counterFontSize, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65532,
                )
                // Closes the input row. The end(true) after the spacer closes the outer column, so
                // this order must stay as it is.
                composer.end(true)
                // A spacer of height 54 is added below the input row on top of the modifier from
                // insetPadding, leaving room beneath the field.
                LayoutHelpers.spacer(androidx.compose.foundation.layout.d_2.i(LayoutHelpers.insetPadding(modifier), 54f), composer)
                composer.end(true)
                return Unit
            }
        }
    }
}
