/*
 * Builds the Compose pieces of a time and repeat picker screen: wheel pickers, setting rows,
 * segmented and weekday selectors, an option grid, a header title, a draggable sheet and a fading
 * overlay. LevelPicker, TypeValuePicker and TimePicker each turn their inputs into a column list
 * and a selection list and pass both to WheelPicker, which hosts an Android wheel view through
 * AndroidView. SwitchSettingRow and ExpandableRow build on the title helpers, and
 * SegmentedSelector draws SegmentItem and SegmentDivider. Each function opens a restart group,
 * folds parameter changes into a dirty mask, skips when nothing changed and stores a restart
 * lambda, reading its remembered slots in a fixed order on every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("PickerComponentsKt")
@file:JvmMultifileClass

package app.timepicker

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import app.res.AppStrings
import android.content.res.Resources
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import Ae.AmountWheelCallback
import Ae.SwitchRowContent
import Bf.TypeChangeEffect
import Dg.ExpandToggleClick
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import kotlinx.coroutines.CoroutineScope
import O.Rows
import androidx.compose.ui.input.pointer.pointerInput
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import app.ui.lambdas.TextComposable
import java.time.LocalTime
import app.codec.copy
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import pomodoro.ui.ToggleSwitchUpdate
import app.habit3.DefaultClickLambda
import app.timepicker.TitleTextRestart
import app.timepicker.WheelPickerRestart
import app.timepicker.SwitchSettingRowRestart
import app.timepicker.SegmentedSelectorRestart
import app.timepicker.OptionGridRestart
import app.timepicker.FadingOverlayRestart
import app.timepicker.TimePickerRestart
import app.timepicker.HeaderTitleRestart
import app.timepicker.DraggableSheetRestart
import app.timepicker.ToggleSelectionAction as WeekdayClickHandler
import app.timepicker.ToggleFactory as SwitchViewFactory
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.animatedVisibilityWithDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTextStyles
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.horizontalScroll
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope

/** Content used by [SwitchSettingRow] when no expanded content is passed. */
val defaultContent = v0.scopedComposableLambda(791554798, false, ze.EmptyExpandedContent(1))

/** Animated color layer drawn with [modifier]. */
fun FadingOverlay(
    modifier: androidx.compose.ui.Modifier,
    visible: Boolean,
    color: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    // visible and color are copied into locals so that the restart lambda at the end gets the
    // values this pass used, including the filled-in default color rather than the raw argument.
    var isVisible = visible
    var overlayColor = color
    composer.startRestartGroup(812989555)
    // Each parameter owns a three-bit slot in the mask: bits 1–3 for the first, 4–6 for the
    // second, 7–9 for the third, and so on. Within a slot, 2, 16 or 128 means unchanged and 4, 32
    // or 256 means changed, so composer.changed picks which of the pair is ORed in. Bit 0 is the
    // force flag.
    val modifierDirty = (if (composer.changed(modifier)) 4 else 2) or changed
    val colorDefaulted = defaults and 4
    // When bit 4 of defaults is set, the color was not passed, and 0x1b0 marks both the second
    // slot (0x30) and the third slot (0x180) as static, so nothing is compared. Otherwise the
    // color is compared and the second slot is still set to 0x30.
    val dirty = if (colorDefaulted != 0) {
        modifierDirty or 0x1b0
    } else {
        (if (composer.changed(overlayColor)) 256 else 128) or (modifierDirty or 0x30)
    }
    // Skip test: 0x93 keeps the force bit and the low bit of each of the three slots, and 146
    // (0x92) is the pattern in which all three read unchanged. Example: an unchanged modifier (2),
    // a second slot of 0x30 (0x10 after masking) and an unchanged color (128) add up to 146, so
    // the body runs only when the force bit, dirty and 1, is set.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (colorDefaulted != 0) {
            // The default overlay color is black at 5% alpha. It is resolved here so
            // FadingOverlayRestart receives the resolved color rather than the raw one.
            overlayColor = Color.Black.copy(alpha = 0.05f).value.toLong()
        }
        // The content lambda is remembered under a fixed key and captures the modifier and the
        // resolved color. The call passes true and EnterTransition.None/ExitTransition.None, so
        // the layer appears at once with no animation.
        androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibility(
            true, null, EnterTransition.None, ExitTransition.None, null,
            v0.ComposableLambdas.remember(-1493866165, ig.FadingOverlayContent(modifier, overlayColor, 1), composer),
            composer, 196614, 18
        )
        isVisible = true
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in this group read state. Otherwise the restart
    // lambda is stored so the runtime can recompose this function alone with the same arguments
    // and masks.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(FadingOverlayRestart(modifier, isVisible, overlayColor, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/** Three-column wheel whose middle column starts at [level]. */
fun LevelPicker(
    modifier: androidx.compose.ui.Modifier,
    level: Int,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(1937390882)
    // All three parameters are compared every time, so bits the caller passed in changed can only
    // add to the result. onSelect goes through changedInstance and is compared by identity, so a
    // new lambda object counts as changed even when it does the same thing.
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(level)) 32 else 16) or
        (if (composer.changedInstance(onSelect)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val empty = Composer.Empty
        // The remembered slots are read in one fixed order: formatter, columns, columns state,
        // then callback. Each is filled only when rememberedValue returns Composer.Empty, which
        // happens on first composition. Adding, removing or reordering a remember here shifts
        // every later slot and hands the wrong object to the casts that follow.
        var formatterSlot = composer.rememberedValue()
        if (formatterSlot === empty) {
            formatterSlot = ui.wheel.TwoDigitFormatter()
            composer.updateRememberedValue(formatterSlot)
        }
        val formatter = formatterSlot as ui.wheel.TwoDigitFormatter
        var columnsSlot = composer.rememberedValue()
        if (columnsSlot === empty) {
            // The three column descriptions are built once and never rebuilt, and the same
            // formatter instance is shared with the first column. Later changes to level only move
            // the selection and leave the columns alone.
            columnsSlot = listOf(
                ui.wheel.WheelEntity(1, 12, 4, 0.0f, 2, false, formatter, 8),
                ui.wheel.WheelEntity(0, 8, 0, 0.0f, 0, false, ColumnLabelFormatter(0), 12),
                ui.wheel.WheelEntity(0, 1, 4, 0.0f, 1, false, ColumnLabelFormatter(1), 41)
            )
            composer.updateRememberedValue(columnsSlot)
        }
        val columns = columnsSlot as List<*>
        var stateSlot = composer.rememberedValue()
        if (stateSlot === empty) {
            stateSlot = androidx.compose.runtime.mutableStateOf(columns)
            composer.updateRememberedValue(stateSlot)
        }
        val columnsState: State<Any?> = stateSlot as MutableState<Any?>
        // The selection is rebuilt on every pass. It puts the middle column at level and the other
        // two at index 0. Example: level 3 gives [0, 3, 0].
        val selection = listOf(0, level, 0)
        val currentColumns = columnsState.value as List<*>
        // 0x380 isolates onSelect's slot, and 256 means the runtime reported it as a different
        // instance. In that case a new wrapper is stored, so the wheel never keeps calling an
        // onSelect that is out of date.
        val onSelectChanged = (dirty and 0x380) == 256
        var callbackSlot = composer.rememberedValue()
        if (onSelectChanged || callbackSlot === empty) {
            callbackSlot = Ad.PickerSelection(27, onSelect)
            composer.updateRememberedValue(callbackSlot)
        }
        // dirty and 0xe forwards only the modifier's slot. The last argument, 56, is 8 + 16 + 32,
        // so WheelPicker treats styleRes, showHighlight and extra as not passed and fills in its
        // own defaults.
        WheelPicker(
            modifier, currentColumns, selection, 0, false, null,
            callbackSlot as Function1<Any?, Unit>, composer, dirty and 0xe, 56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(I.LevelPickerRestart(modifier, level, onSelect, changed))
    }
}

/** Wheel with a label column, an amount column up to [type]'s limit and a type column. */
fun TypeValuePicker(
    modifier: androidx.compose.ui.Modifier,
    type: editing.RepeatUnit,
    selection: List<Int>,
    onChange: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(-6772886)
    // changed or 6 marks slot 0 as static, so it is never compared here. type, selection and
    // onChange take slots 1 to 3 (0x70, 0x380, 0x1c00). selection and onChange are compared by
    // identity.
    val dirty = changed or 6 or (if (composer.changed(type)) 32 else 16) or (if (composer.changedInstance(selection)) 256 else 128) or
        (if (composer.changedInstance(onChange)) 2048 else 1024)
    val resultModifier: androidx.compose.ui.Modifier
    // 0x493 covers the force bit and the low bit of four slots, and 1170 (0x492) is the pattern in
    // which all four read unchanged.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val empty = Composer.Empty
        var amountSlot = composer.rememberedValue()
        if (amountSlot === empty) {
            // amountState starts from selection[1] and is remembered, so later changes to
            // selection do not reset it here. selection must hold at least two entries, or the
            // first composition throws IndexOutOfBoundsException.
            amountSlot = androidx.compose.runtime.mutableStateOf(selection[1])
            composer.updateRememberedValue(amountSlot)
        }
        val amountState = amountSlot as MutableState<Any?>
        var typeSlot = composer.rememberedValue()
        if (typeSlot === empty) {
            // typeState keeps the type seen on first composition. TypeChangeEffect below receives
            // both the current type and this remembered one.
            typeSlot = androidx.compose.runtime.mutableStateOf(type)
            composer.updateRememberedValue(typeSlot)
        }
        val typeState = typeSlot as MutableState<Any?>
        // A new formatter is created on every pass, unlike LevelPicker and TimePicker, which
        // remember theirs. The value column therefore always gets a fresh instance.
        val formatter = ui.wheel.TwoDigitFormatter()
        val unitLabel = C1.ComposeStrings.string(life.enerjoy.alarm.R.string.repeat_every, composer)
        val columns: List<*>
        // The branch follows the current amount: 1 or more takes the first group, and anything
        // below 1 takes the second. Both build the same three columns. They differ only in the
        // flag passed to the two label formatters (0 or 1) and in the group key, which keeps each
        // branch's remembered formatters in separate slot groups.
        if ((amountState.value as Number).toInt() >= 1) {
            composer.startReplaceGroup(92895813)
            val labelChanged = composer.changed(unitLabel)
            var labelSlot = composer.rememberedValue()
            // The label formatter is rebuilt when the resolved string changes, for example after a
            // locale change. composer.changed compares strings by equality, not identity.
            if (labelChanged || labelSlot === empty) {
                labelSlot = UnitLabelFormatter(unitLabel, 0)
                composer.updateRememberedValue(labelSlot)
            }
            val labelColumn = ui.wheel.WheelEntity(0, 0, 0, 0.0f, 2, false, labelSlot as ui.wheel.WheelFormatter, 45)
            // The value column's upper bound comes from type.maxInterval and is rebuilt on every
            // pass, so a new type changes the range right away, even though the label formatters
            // are remembered.
            val valueColumn = ui.wheel.WheelEntity(1, type.maxInterval, 0, 0.0f, 0, false, formatter, 60)
            // (dirty and 0x70) == 32 is true only when type was reported as changed in this pass,
            // and that is the only time the type label formatter is replaced.
            val typeChanged = (dirty and 0x70) == 32
            var typeLabelSlot = composer.rememberedValue()
            if (typeChanged || typeLabelSlot === empty) {
                typeLabelSlot = TypeLabelFormatter(type, 0)
                composer.updateRememberedValue(typeLabelSlot)
            }
            columns = listOf(
                labelColumn,
                valueColumn,
                ui.wheel.WheelEntity(0, 0, 0, 0.0f, 1, false, typeLabelSlot as ui.wheel.WheelFormatter, 45)
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(93238022)
            val labelChanged = composer.changed(unitLabel)
            var labelSlot = composer.rememberedValue()
            if (labelChanged || labelSlot === empty) {
                labelSlot = UnitLabelFormatter(unitLabel, 1)
                composer.updateRememberedValue(labelSlot)
            }
            val labelColumn = ui.wheel.WheelEntity(0, 0, 0, 0.0f, 2, false, labelSlot as ui.wheel.WheelFormatter, 45)
            val valueColumn = ui.wheel.WheelEntity(1, type.maxInterval, 0, 0.0f, 0, false, formatter, 60)
            val typeChanged = (dirty and 0x70) == 32
            var typeLabelSlot = composer.rememberedValue()
            if (typeChanged || typeLabelSlot === empty) {
                typeLabelSlot = TypeLabelFormatter(type, 1)
                composer.updateRememberedValue(typeLabelSlot)
            }
            columns = listOf(
                labelColumn,
                valueColumn,
                ui.wheel.WheelEntity(0, 0, 0, 0.0f, 1, false, typeLabelSlot as ui.wheel.WheelFormatter, 45)
            )
            composer.endReplaceGroup()
        }
        val onChangeBits = dirty and 0x1c00
        val onChangeChanged = onChangeBits == 2048
        var selectSlot = composer.rememberedValue()
        if (onChangeChanged || selectSlot === empty) {
            // The wheel callback captures onChange and amountState. It is rebuilt only when
            // onChange changes identity (onChangeBits 2048). amountState is the same remembered
            // object for the life of this call site.
            selectSlot = AmountWheelCallback(onChange, amountState, 5)
            composer.updateRememberedValue(selectSlot)
        }
        val onColumnSelect = selectSlot as Function1<Any?, Unit>
        val base = Modifier
        // The plain Modifier is passed down and also recorded for the restart lambda. dirty and
        // 0x38e keeps slot 0, which is fixed as static, and selection's slot 0x380, which is also
        // WheelPicker's selection slot. 56 leaves style, highlight and extra to WheelPicker's
        // defaults.
        WheelPicker(base, columns, selection, 0, false, null, onColumnSelect, composer, dirty and 0x38e, 56)
        resultModifier = base
        // The effect lambda is rebuilt when type changes, when onChange changes, or when the label
        // string changes. launchedEffect receives only type as its key.
        val effectChanged = ((dirty and 0x70) == 32) or (onChangeBits == 2048) or composer.changed(unitLabel)
        var effectSlot = composer.rememberedValue()
        if (effectChanged || effectSlot === empty) {
            val effect = TypeChangeEffect(type, onChange, unitLabel, typeState, amountState, null, 7)
            composer.updateRememberedValue(effect)
            effectSlot = effect
        }
        n0.ComposeEffects.launchedEffect(type, effectSlot as Function2<Any?, Any?, Any?>, composer)
    } else {
        composer.skipToGroupEnd()
        // On a skip, the incoming modifier is what the restart lambda receives.
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(bf.TypeValuePickerRestart(resultModifier, type, selection, onChange, changed, 21))
    }
}

/** Single-line title of [SwitchSettingRow]. */
fun SettingTitle(
    text: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(611468984)
    // If the caller already filled text's slot (changed and 6 is non-zero), those bits are used as
    // given. Only an uncertain slot leads to a string comparison.
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed
    // The skip test for one slot: the body is skipped only when text reads unchanged (2) and the
    // force bit is clear.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // (dirty and 0xe) forwards text's bits. 0x180 fills the third slot, which receives the
        // fixed color black.
        TextComposable.text(
            text, null, Color.Black.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle.copy(
                AppTextStyles.medium, 0L, 16.sp, null, 0L, null, 0, 20.sp,
                null, null, null, 16646141
            ),
            composer, (dirty and 0xe) or 0x180, 0, 65530
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TitleTextRestart(text, changed, 0) as (Composer, Int) -> Unit)
    }
}

/** Title of [ExpandableRow]. */
fun RowTitle(
    text: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(1342965233)
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(text)) 4 else 2) else changed
    // Same text call and style as SettingTitle. Only the restart lambda's last argument differs: 1
    // here, 0 there.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        TextComposable.text(
            text, null, Color.Black.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle.copy(
                AppTextStyles.medium, 0L, 16.sp, null, 0L, null, 0, 20.sp,
                null, null, null, 16646141
            ),
            composer, (dirty and 0xe) or 0x180, 0, 65530
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TitleTextRestart(text, changed, 1) as (Composer, Int) -> Unit)
    }
}

/** Column with a title and a subtitle; empty texts are left out. */
fun TitleSubtitle(
    modifier: androidx.compose.ui.Modifier,
    title: String,
    subtitle: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(-833102127)
    // Each slot is compared only when the caller left it uncertain, so masks forwarded from
    // SwitchSettingRow are reused instead of checked again.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The column is emitted by hand. The measure policy, locals and materialized modifier are
        // computed first. startNode then either creates a new ComposeUiNode when inserting or
        // reuses the existing one, and the Updater writes policy, locals, key hash and modifier
        // into it. The endNode at the end of this branch closes it, so both texts become the
        // column's children.
        val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only when inserting or when the remembered hash
        // differs. This avoids an extra node update on an ordinary recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // Each optional text sits in a replace group with its own key, and the empty branch opens
        // a group too, so the slot table has the same shape whether or not the text is shown.
        // Example: title "" with subtitle "Daily" gives an empty group followed by the subtitle's
        // group.
        if (title.length > 0) {
            composer.startReplaceGroup(-701139951)
            // ((dirty shr 3) and 0xe) moves title's slot (0x70) into the first slot of the text
            // call, and 0x180 fills the third slot for the fixed color.
            TextComposable.text(
                title, null, Color(4279506978L).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.copy(
                    AppTextStyles.caption, 0L, 16.sp, null, 0L, null, 0, 20.sp,
                    null, null, null, 16646141
                ),
                composer, ((dirty shr 3) and 0xe) or 0x180, 0, 65530
            )
        } else {
            composer.startReplaceGroup(-706509957)
        }
        composer.endReplaceGroup()
        if (subtitle.length > 0) {
            composer.startReplaceGroup(-700899019)
            // The subtitle is black at 30% alpha, in the 14/17 size pair against the title's 16/20.
            // (dirty shr 6) and 0xe moves subtitle's slot (0x380) into slot 0.
            TextComposable.text(
                subtitle, Modifier.padding(top = 1.dp), Color.Black.copy(alpha = 0.3f).value.toLong(), 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0,
                TextStyle.copy(
                    AppTextStyles.regular, 0L, 14.sp, null, 0L, null, 0, 17.sp,
                    null, null, null, 16646141
                ),
                composer, ((dirty shr 6) and 0xe) or 0x180, 3120, 55288
            )
        } else {
            composer.startReplaceGroup(-706509957)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ff.TitleSubtitleRestart(modifier, title, subtitle, changed))
    }
}

/** Row with an optional icon, title/subtitle and an Android view bound to [checked]; [expandedContent] animates in while [expanded]. */
fun SwitchSettingRow(
    modifier: androidx.compose.ui.Modifier,
    contentModifier: androidx.compose.ui.Modifier?,
    iconRes: Int,
    title: String,
    subtitle: String,
    checked: Boolean,
    expanded: Boolean,
    switchStyle: app.calendar.ToggleInterceptListener?,
    onCheckedChange: Function1<Any?, Unit>,
    expandedContent: xb.ComposableLambda3?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    // These locals hold the resolved values, so the restart lambda receives whatever defaults were
    // filled in during this pass.
    var expandedModifier = contentModifier
    var icon = iconRes
    var subtitleText = subtitle
    var style: app.calendar.ToggleInterceptListener?
    var content: xb.ComposableLambda3?
    composer.startRestartGroup(696560075)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    // defaults has one bit per parameter in declaration order: 2 for contentModifier, 4 for
    // iconRes, 0x10 for subtitle, 0x80 for switchStyle and 0x200 for expandedContent. A set bit
    // means the caller left that argument out, and its slot is marked static instead of compared.
    val contentModifierDefaulted = defaults and 2
    dirty = if (contentModifierDefaulted != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.changed(contentModifier)) 32 else 16)
    }
    val iconDefaulted = defaults and 4
    if (iconDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(iconRes)) 256 else 128)
    }
    dirty = dirty or (if (composer.changed(title)) 2048 else 1024)
    val subtitleDefaulted = defaults and 0x10
    dirty = if (subtitleDefaulted != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composer.changed(subtitle)) 16384 else 8192)
    }
    dirty = dirty or (if (composer.changed(checked)) 131072 else 65536)
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(expanded)) 1048576 else 524288)
    }
    val styleDefaulted = defaults and 0x80
    dirty = (if (styleDefaulted != 0) dirty or 0xc00000 else dirty or (if (composer.changed(switchStyle)) 8388608 else 4194304)) or
        (if (composer.changedInstance(onCheckedChange)) 67108864 else 33554432)
    val contentDefaulted = defaults and 0x200
    if (contentDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(expandedContent)) 536870912 else 268435456)
    }
    // 0x12492493 keeps the force bit and the low bit of all ten slots, and 306783378 (0x12492492)
    // is the pattern in which all ten read unchanged.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        val base = Modifier
        // Defaults are resolved here: a missing content modifier becomes Modifier, a missing icon
        // becomes 0 (no icon), a missing subtitle becomes an empty string, a missing style becomes
        // null and missing content becomes defaultContent.
        if (contentModifierDefaulted != 0) {
            expandedModifier = base
        }
        if (iconDefaulted != 0) {
            icon = 0
        }
        if (subtitleDefaulted != 0) {
            subtitleText = ""
        }
        style = if (styleDefaulted != 0) null else switchStyle
        content = if (contentDefaulted != 0) defaultContent else expandedContent
        // onePx is 1 dp converted to pixels through the current density. It is passed to the
        // switch view factory, and a change in its value rebuilds that factory.
        val onePx = with(composer.consume(LocalDensity) as androidx.compose.ui.unit.Density) { 1f.dp.toPx() }
        val columnModifier = modifier.fillMaxWidth()
        val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Three nodes nest here: the full-width column, a 40 dp box for the header, and the row
        // that holds the icon and texts. The row closes first. The Android view is then added to
        // the box and the box closes. After that the animated content is added to the column, and
        // the column closes last. Moving any endNode changes which parent a child lands in.
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        // Start padding is 14 dp with an icon and 20 dp without; end padding is 20 dp either way.
        // Example: iconRes 0 gives 20 dp on both sides.
        val headerPadding = base.padding(start = (if (icon != 0) 14f else 20f).dp, end = 20.dp)
        val rowHeight = 40f
        val headerModifier = headerPadding.height(rowHeight.dp).fillMaxWidth()
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(headerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
        val centerStart = Alignment.CenterStart
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        // The label row is centered vertically in the header box and keeps 50 dp clear at its end.
        // The Android view is aligned CenterEnd in that same box and occupies that space.
        val labelRowModifier = with(boxScope) { base.align(centerStart) }.padding(end = 50.dp).height(rowHeight.dp).fillMaxWidth()
        val verticalCenter = Alignment.CenterVertically
        val rowPolicy = Rows.measurePolicy(Arrangement.Start, verticalCenter, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(labelRowModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
        if (icon != 0) {
            composer.startReplaceGroup(-1247980118)
            val iconModifier = base.size(rowHeight.dp)
            // (dirty shr 6) and 0xe moves iconRes's slot (0x380) into the first slot of the
            // painter loader. The 40 dp icon is drawn before the texts, so it sits at the start of
            // the row.
            val painter = imageres.PainterResources.load(icon, (dirty shr 6) and 0xe, composer)
            h.Images.image(painter, null, iconModifier, null, null, 0.0f, null, composer, 432, 120)
        } else {
            composer.startReplaceGroup(-1250598409)
        }
        composer.endReplaceGroup()
        // A bare title is used only when there is neither an icon nor a subtitle. Otherwise
        // TitleSubtitle gets 10 dp of start padding, and (dirty shr 6) and 0x3f0 moves title
        // (0x1c00) and subtitle (0xe000) into its second and third slots. Example: icon 0 with
        // subtitle "" takes SettingTitle, while icon 0 with "Daily" takes TitleSubtitle.
        if (icon == 0 && subtitleText.length == 0) {
            composer.startReplaceGroup(-1247695414)
            SettingTitle(title, composer, (dirty shr 9) and 0xe)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1247607684)
            TitleSubtitle(
                base.padding(start = 10.dp), title, subtitleText, composer,
                (dirty shr 6) and 0x3f0
            )
            composer.endReplaceGroup()
        }
        composer.endNode()
        val viewModifier = with(boxScope) { base.align(Alignment.CenterEnd) }
        val onePxChanged = composer.changed(onePx)
        val checkedBits = dirty and 0x70000
        // The view factory is rebuilt when onCheckedChange (mask 0xe000000), onePx, checked
        // (0x70000) or switchStyle (0x1c00000) changes. In each slot, the higher of the pair
        // (67108864, 131072, 8388608) means changed.
        val factoryChanged = ((dirty and 0xe000000) == 67108864) or (onePxChanged or (checkedBits == 131072)) or
            ((dirty and 0x1c00000) == 8388608)
        val empty = Composer.Empty
        var factorySlot = composer.rememberedValue()
        if (factoryChanged || factorySlot === empty) {
            factorySlot = SwitchViewFactory(onePx, checked, style, onCheckedChange)
            composer.updateRememberedValue(factorySlot)
        }
        val viewFactory = factorySlot as Function1<Any?, Any?>
        val checkedChanged = checkedBits == 131072
        var updateSlot = composer.rememberedValue()
        // The update callback depends only on checked, so it is replaced whenever the parent
        // passes a new checked value. The factory is also keyed on checked above.
        if (checkedChanged || updateSlot === empty) {
            updateSlot = ToggleSwitchUpdate(1, checked)
            composer.updateRememberedValue(updateSlot)
        }
        androidx.compose.ui.viewinterop.AndroidViewCalls.androidView(viewFactory, viewModifier, updateSlot as Function1<Any?, Any?>, composer, 0, 0)
        composer.endNode()
        // When contentModifier is null, the bare Modifier is used. The expanded content slides and
        // fades in and out over 200 ms with linear easing, and its remembered wrapper holds the
        // resolved content.
        val expandedBoxModifier = (expandedModifier ?: androidx.compose.ui.Modifier).fillMaxWidth()
        val enterBase = expandVertically()
        val easing = LinearEasing
        androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibilityWithDefaults(
            expanded, expandedBoxModifier,
            enterBase.plus(fadeIn(tween(200, 0, easing))),
            shrinkVertically().plus(fadeOut(tween(200, 0, easing))),
            null,
            v0.ComposableLambdas.remember(1242015421, SwitchRowContent(content, 18), composer),
            composer, 0x180006 or ((dirty shr 15) and 0x70), 16
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        // On a skip, style and content keep the raw arguments. The restart lambda passes them back
        // together with defaults, which resolves them again on the next run.
        style = switchStyle
        content = expandedContent
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SwitchSettingRowRestart(
            modifier, expandedModifier, icon, title, subtitleText, checked, expanded, style,
            onCheckedChange, content, changed, defaults
        ) as (Composer, Int) -> Unit)
    }
}

/** Row with a title and a value that toggles an arrow icon and animates [content] in and out. */
fun ExpandableRow(
    title: String,
    value: String,
    onClick: Function1<Any?, Unit>,
    content: ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val clickHandler: Function1<Any?, Unit>
    composer.startRestartGroup(1010293469)
    val base = Modifier
    // The mask puts a comparison of the plain Modifier in slot 0, title in slot 1 (0x70) and value
    // in slot 2 (0x380). 0x6c00 fills slots 3 and 4 as static, so neither is compared. 74898
    // (0x12492) is the skip pattern for these five slots.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.changed(base)) 4 else 2) else changed) or
        (if (composer.changed(title)) 32 else 16) or (if (composer.changed(value)) 256 else 128) or 0x6c00
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val empty = Composer.Empty
        var handlerSlot = composer.rememberedValue()
        if (handlerSlot === empty) {
            // The click handler is remembered with no key, so it is built once and is the one
            // recorded for the restart lambda after an executed pass.
            handlerSlot = DefaultClickLambda(18)
            composer.updateRememberedValue(handlerSlot)
        }
        clickHandler = handlerSlot as Function1<Any?, Unit>
        var expandedSlot = composer.rememberedValue()
        if (expandedSlot === empty) {
            // Expansion state lives here. It starts false, survives recomposition and is changed
            // only by the toggle click below.
            expandedSlot = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(expandedSlot)
        }
        val expandedState = expandedSlot as MutableState<Any?>
        val columnModifier = base.fillMaxWidth()
        val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
        val headerModifier = base.padding(horizontal = 20.dp).fillMaxWidth().height(66.dp)
        val verticalCenter = Alignment.CenterVertically
        val start = Arrangement.Start
        val headerPolicy = Rows.measurePolicy(start, verticalCenter, composer, 48)
        val headerKeyHash = composer.compositeKeyHashCode.hashCode()
        val headerLocals = composer.currentCompositionLocalMap
        val headerMaterialized = composer.materialize(headerModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(headerMaterialized, setModifier)
        // (dirty shr 3) and 0xe passes title's slot on to RowTitle.
        RowTitle(title, composer, (dirty shr 3) and 0xe)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // A weight-1 spacer takes the remaining width, which pushes the value text and arrow to
        // the end of the 66 dp header.
        O.Layouts.spacer(LayoutWeightElement(1.0f, true), composer)
        var toggleSlot = composer.rememberedValue()
        if (toggleSlot === empty) {
            // The toggle click is remembered with no key. It is built once and keeps the handler
            // and the expanded state from first composition.
            toggleSlot = ExpandToggleClick(clickHandler, expandedState, 15)
            composer.updateRememberedValue(toggleSlot)
        }
        // Only the value-and-arrow row is clickable, and it shows no ripple. The title and the
        // spacer do not react to taps.
        val toggleModifier = base.noRippleClickable(onClick = toggleSlot as Function0<Unit>)
        val valuePolicy = Rows.measurePolicy(start, verticalCenter, composer, 48)
        val valueKeyHash = composer.compositeKeyHashCode.hashCode()
        val valueLocals = composer.currentCompositionLocalMap
        val valueMaterialized = composer.materialize(toggleModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(valuePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(valueLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != valueKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(valueKeyHash, composer, valueKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(valueMaterialized, setModifier)
        val valueColor = Color.Black.value.toLong()
        val valueStyle = TextStyle.copy(
            AppTextStyles.medium, 0L, 16.sp, null, 0L, null, 0, 20.sp,
            null, null, null, 16646141
        )
        TextComposable.text(
            value, null, valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer,
            ((dirty shr 6) and 0xe) or 0x180, 0, 65530
        )
        val arrowModifier = base.padding(start = 8.dp)
        // The arrow drawable is chosen from expandedState on every pass. Reading the state here
        // makes this scope recompose when it flips.
        h.Images.image(
            imageres.PainterResources.load(if (expandedState.value as Boolean) life.enerjoy.alarm.R.drawable.row_arrow_expanded else life.enerjoy.alarm.R.drawable.row_arrow_collapsed, 0, composer), null, arrowModifier,
            null, null, 0.0f, null, composer, 48, 120
        )
        // The first endNode closes the value row and the second closes the header row. The
        // animated content is then added to the column.
        composer.endNode()
        composer.endNode()
        val contentModifier = base.fillMaxWidth()
        val isExpanded = expandedState.value as Boolean
        val enterBase = expandVertically()
        val easing = LinearEasing
        // The content uses the same 200 ms linear expand-and-fade as SwitchSettingRow, with
        // visibility read from the local state instead of a parameter.
        androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibilityWithDefaults(
            isExpanded, contentModifier,
            enterBase.plus(fadeIn(tween(200, 0, easing))),
            shrinkVertically().plus(fadeOut(tween(200, 0, easing))),
            null,
            v0.ComposableLambdas.remember(388926379, Qd.ExpandableRowContent(3, content), composer),
            composer, 1573254, 16
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        clickHandler = onClick
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Ad.ExpandableRowRestart(title, value, clickHandler, content, changed))
    }
}

/** Fixed seven-column grid of [options]. */
fun OptionGrid(
    modifier: androidx.compose.ui.Modifier,
    accentColor: Long,
    options: List<*>,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(179723420)
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(accentColor)) 32 else 16) or
        (if (composer.changedInstance(options)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val context = composer.consume(LocalContext) as Context
        // The grid is fixed at 225 dp high and seven columns wide. Rows are 12 dp apart, and spare
        // width is spread between columns.
        val gridModifier = modifier.fillMaxWidth().height(225.dp)
        val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(7)
        val verticalSpacing = Arrangement.spacedBy(12f.dp)
        val horizontalArrangement = Arrangement.SpaceBetween
        // The grid content is rebuilt when options, the context, onSelect (0x1c00 at 2048) or
        // accentColor (0x70 at 32) changes. options is compared by identity, so a list changed in
        // place as the same object does not rebuild it.
        val contentChanged = composer.changedInstance(options) or composer.changedInstance(context) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x70) == 32)
        var contentSlot = composer.rememberedValue()
        if (contentChanged || contentSlot === Composer.Empty) {
            val gridContent = I.OptionGridContent(options, context, onSelect, accentColor)
            composer.updateRememberedValue(gridContent)
            contentSlot = gridContent
        }
        p6.LazyGrids.verticalGrid(
            columns, gridModifier, null, null, verticalSpacing, horizontalArrangement, null, false, null,
            contentSlot as Function1<Any?, Any?>, composer, 102432768, 668
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OptionGridRestart(modifier, accentColor, options, onSelect, changed) as (Composer, Int) -> Unit)
    }
}

/** Large centered title; [minHeight] defaults to 200. */
fun HeaderTitle(
    modifier: androidx.compose.ui.Modifier?,
    title: String,
    minHeight: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var containerModifier = modifier
    var height = minHeight
    composer.startRestartGroup(-1617248095)
    val modifierDefaulted = defaults and 1
    // A missing modifier marks slot 0 as static. Otherwise the modifier is compared, unless the
    // caller already filled that slot.
    var dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    dirty = dirty or (if (composer.changed(title)) 32 else 16)
    val heightDefaulted = defaults and 4
    if (heightDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(height)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val base = Modifier
        if (modifierDefaulted != 0) {
            containerModifier = base
        }
        if (heightDefaulted != 0) {
            height = 200f
        }
        // The column fills the width and is at least height dp tall, which is 200 dp when no
        // height is given. A null modifier falls back to the bare Modifier.
        val columnModifier = (containerModifier ?: androidx.compose.ui.Modifier).fillMaxWidth().heightIn(min = height.dp)
        val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The title is inset 20 dp on both sides, 72 dp from the top and 32 dp from the bottom. It
        // is then drawn 5 dp lower without changing the space it is measured to take.
        val titleModifier = base.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 72.dp, bottom = 32.dp).offset(y = 5.dp)
        val titleColor = Color.Black.value.toLong()
        val titleStyle = TextStyle.copy(
            AppTextStyles.bold, 0L, 26.sp, null, 0L, null, 0, 32.sp,
            null, null, null, 16646141
        )
        TextComposable.text(
            title, titleModifier, titleColor, 0L, null, null, null, 0L, null, app.codec.loweredTextAlign(3), 0L, 0, false, 0, 0, titleStyle,
            composer, ((dirty shr 3) and 0xe) or 0x180, 0, 65016
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(HeaderTitleRestart(containerModifier, title, height, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/** Rounded row of equally wide [options] with dividers between unselected neighbours. */
fun SegmentedSelector(
    modifier: androidx.compose.ui.Modifier,
    selectedColor: Long,
    options: List<String>,
    selected: String,
    background: Long,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var backgroundColor = background
    composer.startRestartGroup(-1122643592)
    // The first four parameters are always compared. Background is compared only when it was
    // passed and the caller did not already fill its slot, and onSelect is compared by identity.
    var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(selectedColor)) 32 else 16) or
        (if (composer.changedInstance(options)) 256 else 128) or (if (composer.changed(selected)) 2048 else 1024)
    val backgroundDefaulted = defaults and 0x10
    if (backgroundDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(backgroundColor)) 16384 else 8192)
    }
    dirty = dirty or (if (composer.changedInstance(onSelect)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        if (backgroundDefaulted != 0) {
            // A missing background is replaced here, so the restart lambda receives the resolved
            // value and not the raw argument.
            backgroundColor = Color(4294243574L).value.toLong()
        }
        // The row is 44 dp high with 22 dp corners, half its height, so both ends are fully round.
        // SegmentItem uses the same 22 dp radius for the selected fill.
        val rowModifier = modifier.fillMaxWidth().requiredHeight(44.dp).background(
            Color(backgroundColor.toULong()), RoundedCornerShape(22.dp)
        )
        val verticalCenter = Alignment.CenterVertically
        val rowPolicy = Rows.measurePolicy(Arrangement.Start, verticalCenter, composer, 48)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1087677463)
        // Each option gets weight 1, so all segments share the width equally whatever the length
        // of their labels.
        options.forEachIndexed { index, option ->
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val itemModifier = LayoutWeightElement(1.0f, true).fillMaxHeight()
            // Selection is by string equality. If selected matches no option, no segment is
            // highlighted.
            val isSelected = option == selected
            val onSelectChanged = (0x70000 and dirty) == 131072
            // The click wrapper slot is read once per option, in order, inside one replace group.
            // Its position in the slot table therefore depends on the option's index.
            var clickSlot = composer.rememberedValue()
            if (onSelectChanged || clickSlot === Composer.Empty) {
                clickSlot = Ad.PickerSelection(26, onSelect)
                composer.updateRememberedValue(clickSlot)
            }
            // (dirty shl 3) and 0x380 moves selectedColor's slot (0x70) into SegmentItem's third
            // slot, which is where selectedColor sits in that function.
            SegmentItem(
                itemModifier, option, selectedColor, isSelected, clickSlot as Function1<Any?, Unit>, composer,
                (dirty shl 3) and 0x380
            )
            // A divider follows every option except the last, so n options get n − 1 dividers.
            if (index != options.lastIndex) {
                composer.startReplaceGroup(1089233253)
                val selectedIndex = options.indexOf(selected)
                // The divider after index i sits between i and i + 1 and is shown unless either
                // neighbour is the selected option. Example with four options and selection at 1:
                // i = 0 gives 1 − 0 = 1 (not > 1) and 0 − 1 (not ≥ 1), so it is hidden; i = 1 is
                // hidden; i = 2 gives 2 − 1 = 1 ≥ 1, so it is shown. If selected is not in the
                // list, indexOf is −1 and every divider shows.
                SegmentDivider(null, selectedIndex - index > 1 || index - selectedIndex >= 1, composer, 0)
            } else {
                composer.startReplaceGroup(1087285120)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(SegmentedSelectorRestart(modifier, selectedColor, options, selected, backgroundColor, onSelect, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/** Hour/minute wheel in 24-hour or AM/PM layout depending on the device setting. */
fun TimePicker(
    modifier: androidx.compose.ui.Modifier,
    startTime: LocalTime?,
    hourCount: Int,
    time: LocalTime,
    looping: Boolean,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var start = startTime
    var hours = hourCount
    var isLooping = looping
    composer.startRestartGroup(-1847419307)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    // start's slot is compared only when a start time was passed. A missing one is recorded as
    // unchanged (16), and the slot is cleared further down so it carries no flags forward.
    val startBits = if ((defaults and 2) == 0) {
        if (composer.changedInstance(startTime)) 32 else 16
    } else {
        16
    }
    dirty = dirty or startBits
    val hourCountDefaulted = defaults and 4
    dirty = if (hourCountDefaulted != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composer.changed(hourCount)) 256 else 128)
    }
    dirty = dirty or (if (composer.changedInstance(time)) 2048 else 1024)
    val loopingDefaulted = defaults and 0x10
    if (loopingDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(looping)) 16384 else 8192)
    }
    dirty = dirty or (if (composer.changedInstance(onSelect)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // startDefaults/endDefaults brackets the default values. When the force bit is set and the
        // saved defaults are still valid, the group is skipped and the values from the restart
        // lambda are kept. Otherwise missing arguments become LocalTime.MIN, 12 and false.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            if ((defaults and 2) != 0) {
                start = LocalTime.MIN
                dirty = dirty and 0x70.inv()
            }
            if (hourCountDefaulted != 0) {
                hours = 12
            }
            if (loopingDefaulted != 0) {
                isLooping = false
            }
        }
        composer.endDefaults()
        val context = composer.consume(LocalContext) as Context
        val empty = Composer.Empty
        var formatterSlot = composer.rememberedValue()
        if (formatterSlot === empty) {
            formatterSlot = ui.wheel.TwoDigitFormatter()
            composer.updateRememberedValue(formatterSlot)
        }
        val formatter = formatterSlot as ui.wheel.TwoDigitFormatter
        // The clock format is read from the device on every pass with DateFormat.is24HourFormat.
        val is24Hour = android.text.format.DateFormat.is24HourFormat(context)
        val amLabel = C1.ComposeStrings.string(life.enerjoy.alarm.R.string.picker_am, composer)
        val pmLabel = C1.ComposeStrings.string(life.enerjoy.alarm.R.string.picker_pm, composer)
        // The column list is remembered with no key. It reflects is24Hour, isLooping and the AM/PM
        // strings as they were at first composition. The 24-hour list has hour, a middle column
        // whose selection is always 0, and minute. The 12-hour list has hour, minute and an AM/PM
        // column.
        var columnsSlot = composer.rememberedValue()
        if (columnsSlot === empty) {
            columnsSlot = if (is24Hour) {
                listOf(
                    ui.wheel.WheelEntity(0, 23, 0, 0.0f, 2, isLooping, formatter, 13),
                    ui.wheel.WheelEntity(0, 0, 4, 0.5f, 0, false, formatter, 49),
                    ui.wheel.WheelEntity(0, 59, 0, 0.0f, 1, isLooping, formatter, 13)
                )
            } else {
                listOf(
                    ui.wheel.WheelEntity(1, 12, 0, 0.0f, 2, isLooping, formatter, 12),
                    ui.wheel.WheelEntity(0, 59, 0, 0.0f, 0, isLooping, formatter, 12),
                    ui.wheel.WheelEntity(0, 1, 0, 0.0f, 1, false, sd.AmPmFormatter(2, amLabel, pmLabel), 45)
                )
            }
            composer.updateRememberedValue(columnsSlot)
        }
        val columns = columnsSlot as List<*>
        var stateSlot = composer.rememberedValue()
        if (stateSlot === empty) {
            stateSlot = androidx.compose.runtime.mutableStateOf(columns)
            composer.updateRememberedValue(stateSlot)
        }
        val columnsState = stateSlot as MutableState<Any?>
        val selection: List<Int>
        // The selection maps time onto the wheel as offsets from each column's min. 24-hour
        // example: 13:05 with mins of 0 gives [13, 0, 5].
        if (is24Hour) {
            selection = listOf(
                time.hour - ((columnsState.value as List<*>)[0] as ui.wheel.WheelEntity).min,
                0,
                time.minute - ((columnsState.value as List<*>)[2] as ui.wheel.WheelEntity).min
            )
        } else {
            // 12-hour conversion: hour 0 becomes 12, and 13–23 become 1–11. The third entry is 1
            // from noon on. Example: 00:30 gives hour 12, and with an hour-column min of 1 the
            // selection is [11, 30, 0]. 13:05 gives [0, 5, 1].
            var hour = time.hour
            if (hour == 0) {
                hour = 12
            } else if (hour > 12) {
                hour -= 12
            }
            selection = listOf(
                hour - ((columnsState.value as List<*>)[0] as ui.wheel.WheelEntity).min,
                time.minute - ((columnsState.value as List<*>)[1] as ui.wheel.WheelEntity).min,
                if (time.hour >= 12) 1 else 0
            )
        }
        // labelsChanged covers the clock format, looping (0xe000 at 16384), hour count (0x380 at
        // 256) and both AM/PM strings.
        val labelsChanged = composer.changed(is24Hour) or ((0xe000 and dirty) == 16384) or ((dirty and 0x380) == 256) or
            composer.changed(pmLabel) or composer.changed(amLabel)
        val onSelectBits = 0x70000 and dirty
        // The sync effect is rebuilt when any of those, onSelect, start or time changes. It is
        // handed columnsState, which is the same state the wheel's columns are read from below.
        val effectChanged = labelsChanged or (onSelectBits == 131072) or composer.changedInstance(start) or composer.changedInstance(time)
        var effectSlot = composer.rememberedValue()
        if (effectChanged || effectSlot === empty) {
            val effect = TimePickerSyncEffect(
                start, time, is24Hour, isLooping, formatter, hours, pmLabel, amLabel, columnsState, onSelect, null
            )
            composer.updateRememberedValue(effect)
            effectSlot = effect
        }
        // The effect is launched with start and time as its keys.
        n0.ComposeEffects.launchedEffect(start, time, effectSlot as Function2<Any?, Any?, Any?>, composer)
        val currentColumns = columnsState.value as List<*>
        // The wheel callback is rebuilt only for a change in clock format, a new onSelect or a new
        // PM string. It captures the format flag, onSelect and the PM string.
        val callbackChanged = composer.changed(is24Hour) or (onSelectBits == 131072) or composer.changed(pmLabel)
        var callbackSlot = composer.rememberedValue()
        if (callbackChanged || callbackSlot === empty) {
            callbackSlot = Dd.TimeWheelCallback(is24Hour, onSelect, pmLabel, 3)
            composer.updateRememberedValue(callbackSlot)
        }
        // dirty and 0xe forwards the modifier's slot, and 56 leaves style, highlight and extra to
        // WheelPicker's defaults.
        WheelPicker(
            modifier, currentColumns, selection, 0, false, null, callbackSlot as Function1<Any?, Unit>, composer,
            dirty and 0xe, 56
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(TimePickerRestart(modifier, start, hours, time, isLooping, onSelect, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/** Row of day circles; days whose index is in [selectedDays] use [selectedColor]. */
fun WeekdaySelector(
    modifier: androidx.compose.ui.Modifier,
    labels: List<String>,
    selectedColor: Long,
    selectedDays: List<Int>,
    onToggle: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    var dayLabels = labels
    composer.startRestartGroup(674511694)
    // 0x10 marks labels' slot as unchanged without comparing it. selectedColor, selectedDays and
    // onToggle sit in slots 2 to 4, and the last two are compared by identity.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or 0x10 or (if (composer.changed(selectedColor)) 256 else 128) or
        (if (composer.changedInstance(selectedDays)) 2048 else 1024) or (if (composer.changedInstance(onToggle)) 16384 else 8192)
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        composer.startDefaults()
        val resolvedDirty: Int
        // If the runtime forces a restart and the defaults are still valid, dayLabels keeps the
        // list from the restart lambda. Otherwise it is set to the seven strings weekday_short_sun
        // through weekday_short_sat, read through AppStrings. Either way, the labels slot is
        // cleared in resolvedDirty.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedDirty = dirty and 0x70.inv()
        } else {
            dayLabels = listOf(
                AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_sun), AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_mon), AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_tue),
                AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_wed), AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_thu), AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_fri), AppStrings.get(life.enerjoy.alarm.R.string.weekday_short_sat)
            )
            resolvedDirty = dirty and 0x70.inv()
        }
        composer.endDefaults()
        val context = composer.consume(LocalContext) as Context
        val rowModifier = modifier.fillMaxWidth()
        val verticalCenter = Alignment.CenterVertically
        // SpaceBetween combined with weight-1 day boxes gives each day an equal share of the row's
        // width.
        val rowPolicy = Rows.measurePolicy(Arrangement.SpaceBetween, verticalCenter, composer, 54)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1186157878)
        dayLabels.forEachIndexed { index, label ->
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            // Each day's click handler is rebuilt when selectedDays, the index, the context or
            // onToggle (0xe000 at 16384) changes. It captures the whole selectedDays list together
            // with this day's index.
            val clickChanged = composer.changedInstance(selectedDays) or composer.changed(index) or composer.changedInstance(context) or
                ((resolvedDirty and 0xe000) == 16384)
            var clickSlot = composer.rememberedValue()
            if (clickChanged || clickSlot === Composer.Empty) {
                val clickHandler = WeekdayClickHandler(selectedDays, index, context, onToggle, 1)
                composer.updateRememberedValue(clickHandler)
                clickSlot = clickHandler
            }
            val dayModifier = weight.noRippleClickable(onClick = clickSlot as Function0<Unit>)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val dayKeyHash = composer.compositeKeyHashCode.hashCode()
            val dayLocals = composer.currentCompositionLocalMap
            val dayMaterialized = composer.materialize(dayModifier)
            val dayFactory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(dayFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(dayLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val daySetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != dayKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(dayKeyHash, composer, dayKeyHash, daySetKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(dayMaterialized, ComposeUiNode.SetModifier)
            // A day is selected when its zero-based position is in selectedDays. Index 0 is the
            // first label, which is weekday_short_sun in the default list.
            val isSelected = selectedDays.contains(index)
            val base = Modifier
            val circleModifier = base.size(35.dp)
            val center = Alignment.Center
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // The 35 dp circle and the label are both centered in the day box. A selected day gets
            // selectedColor with white text, and the others use fixed fill and text colors.
            O.EmptyBox.emit(
                with(boxScope) { circleModifier.align(center) }.background(
                    Color((if (isSelected) selectedColor else Color(4294177783L).value.toLong()).toULong()), CircleShape
                ),
                composer, 0
            )
            TextComposable.text(
                label, with(boxScope) { base.align(center) }, if (isSelected) Color.White.value.toLong() else Color(4290624712L).value.toLong(), 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.copy(
                    AppTextStyles.caption, 0L, 13.sp, null, 0L, null, 0, 17.sp,
                    null, null, null, 16646141
                ),
                composer, 0, 0, 65528
            )
            // This closes the day box. The endNode after the loop closes the row.
            composer.endNode()
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(he.WeekdaySelectorRestart(modifier, dayLabels, selectedColor, selectedDays, onToggle, changed))
    }
}

/** Android wheel view for [columns] with an optional highlight bar behind the selection. */
fun WheelPicker(
    modifier: androidx.compose.ui.Modifier,
    columns: List<*>,
    selection: List<Int>,
    styleRes: Int,
    showHighlight: Boolean,
    extra: List<*>?,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var style = styleRes
    var highlight = showHighlight
    val resultExtra: List<*>?
    composer.startRestartGroup(-1787016758)
    // Each slot is compared only when the caller left it uncertain, so masks forwarded from
    // LevelPicker, TypeValuePicker and TimePicker are reused instead of checked again.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(columns)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(selection)) 256 else 128)
    }
    // Defaults bit 8 is styleRes and 0x10 is showHighlight. 0x30000 is always ORed in, marking
    // extra's slot as static.
    val styleDefaulted = defaults and 8
    if (styleDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(styleRes)) 2048 else 1024)
    }
    val highlightDefaulted = defaults and 0x10
    if (highlightDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(showHighlight)) 16384 else 8192)
    }
    var fullDirty = dirty or 0x30000
    if ((0x180000 and changed) == 0) {
        fullDirty = fullDirty or (if (composer.changedInstance(onSelect)) 1048576 else 524288)
    }
    // 0x92493 covers the force bit and the low bit of seven slots, and 599186 (0x92492) is the
    // pattern in which all seven read unchanged.
    if (composer.shouldExecute((0x92493 and fullDirty) != 599186, fullDirty and 1)) {
        // Defaults are resolved here: the WheelPickerStyle resource and the highlight bar turned
        // on.
        if (styleDefaulted != 0) {
            style = life.enerjoy.alarm.R.style.WheelPickerStyle
        }
        if (highlightDefaulted != 0) {
            highlight = true
        }
        // emptyList() returns Kotlin's shared empty list, so this value is the same instance on
        // every pass and does not by itself cause a factory rebuild.
        val noExtra = emptyList<Any?>()
        val empty = Composer.Empty
        // scrollingState starts false and is shared by the reset effect and the view update
        // callback.
        var scrollingSlot = composer.rememberedValue()
        if (scrollingSlot === empty) {
            scrollingSlot = androidx.compose.runtime.mutableStateOf(false)
            composer.updateRememberedValue(scrollingSlot)
        }
        val scrollingState = scrollingSlot as MutableState<Any?>
        var resetSlot = composer.rememberedValue()
        if (resetSlot === empty) {
            resetSlot = Af.NewColumnsEffect(scrollingState, null, 16)
            composer.updateRememberedValue(resetSlot)
        }
        // The reset effect is launched with columns as its key, so passing a different column list
        // object launches it again.
        n0.ComposeEffects.launchedEffect(columns, resetSlot as Function2<Any?, Any?, Any?>, composer)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val base = Modifier
        // With the highlight on, a 34 dp bar with 7 dp corners is centered in the box before the
        // view is added, so it is drawn behind the wheel.
        if (highlight) {
            composer.startReplaceGroup(-1942523777)
            val center = Alignment.Center
            O.EmptyBox.emit(
                with(androidx.compose.foundation.layout.BoxScopeInstance) { base.align(center) }.fillMaxWidth().height(34.dp).background(
                    Color(4294440953L), RoundedCornerShape(7.dp)
                ),
                composer, 0
            )
        } else {
            composer.startReplaceGroup(-1952913954)
        }
        composer.endReplaceGroup()
        val viewModifier = base.fillMaxWidth().wrapContentHeight()
        // The view factory is rebuilt when style (0x1c00 at 2048), columns, onSelect (0x380000 at
        // 1048576) or selection changes. columns and selection are compared by identity, so a
        // newly built list counts as changed even when its contents are equal.
        val factoryChanged = ((fullDirty and 0x1c00) == 2048) or composer.changedInstance(columns) or composer.changedInstance(noExtra) or
            ((fullDirty and 0x380000) == 1048576) or composer.changedInstance(selection)
        var factorySlot = composer.rememberedValue()
        if (factoryChanged || factorySlot === empty) {
            val viewFactory = O.WheelViewFactory(style, columns, noExtra, selection, onSelect)
            composer.updateRememberedValue(viewFactory)
            factorySlot = viewFactory
        }
        val viewFactory = factorySlot as Function1<Any?, Any?>
        val updateChanged = composer.changedInstance(columns) or composer.changedInstance(selection)
        var updateSlot = composer.rememberedValue()
        // The update callback is rebuilt for new columns or a new selection, and it receives
        // scrollingState.
        if (updateChanged || updateSlot === empty) {
            updateSlot = app.routine.detail.WheelViewUpdate(columns, selection, scrollingState, 23)
            composer.updateRememberedValue(updateSlot)
        }
        // The view fills the width and takes its own height. It is the last child of the box,
        // which closes right after.
        androidx.compose.ui.viewinterop.AndroidViewCalls.androidView(viewFactory, viewModifier, updateSlot as Function1<Any?, Any?>, composer, 48, 0)
        composer.endNode()
        resultExtra = noExtra
    } else {
        composer.skipToGroupEnd()
        resultExtra = extra
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(WheelPickerRestart(modifier, columns, selection, style, highlight, resultExtra, onSelect, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/** Draggable panel showing [content]; [extendContent] is shown once the drag state allows it. */
fun DraggableSheet(
    modifier: androidx.compose.ui.Modifier,
    dragEnabled: Boolean,
    maxDrag: Float,
    expanded: Boolean,
    onProgress: Function1<Any?, Unit>,
    bottomOffset: Float,
    content: ComposableLambda,
    extendContent: ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    var offset = bottomOffset
    composer.startRestartGroup(679083655)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(dragEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(maxDrag)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(expanded)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onProgress)) 16384 else 8192)
    }
    // Bit 0x20 of defaults marks bottomOffset as left out. Every other parameter is compared
    // unless the caller already filled its slot.
    val offsetDefaulted = defaults and 0x20
    if (offsetDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(offset)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(extendContent)) 8388608 else 4194304)
    }
    // 0x492493 covers the force bit and the low bit of all eight slots, and 4793490 (0x492492) is
    // the pattern in which all eight read unchanged.
    if (composer.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        composer.startDefaults()
        // A forced restart with valid defaults keeps the offset from the restart lambda. Otherwise
        // a missing offset becomes 0.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else if (offsetDefaulted != 0) {
            offset = 0.0f
        }
        composer.endDefaults()
        val empty = Composer.Empty
        var scopeSlot = composer.rememberedValue()
        if (scopeSlot === empty) {
            // The coroutine scope is created once and remembered. The drag handler below captures
            // it, and it is one of that handler's rebuild keys.
            scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        // The screen width in pixels goes through pxToDp, and the sheet's required width is that
        // result minus offset, in dp. Example: a result of 400 with offset 16 gives a sheet 384 dp
        // wide.
        val availableHeight = w6.DpUnits.pxToDp(Resources.getSystem().displayMetrics.widthPixels, composer)
        var dragSlot = composer.rememberedValue()
        if (dragSlot === empty) {
            // dragOffset is one Animatable that starts at 0. It is shared by the progress and
            // extend states, both offset lambdas, the drag handler and the expand effect.
            dragSlot = Animatable(0.0f)
            composer.updateRememberedValue(dragSlot)
        }
        val dragOffset = dragSlot as Animatable<Float, AnimationVector1D>
        var progressSlot = composer.rememberedValue()
        if (progressSlot === empty) {
            // Both derived states are remembered with no key, so progress keeps the maxDrag from
            // first composition even if the argument changes later.
            progressSlot = androidx.compose.runtime.derivedStateOf(Bg.DragRevealedCheck(maxDrag, 2, dragOffset))
            composer.updateRememberedValue(progressSlot)
        }
        val progress = progressSlot as State<Any?>
        var extendSlot = composer.rememberedValue()
        if (extendSlot === empty) {
            extendSlot = androidx.compose.runtime.derivedStateOf(Gg.SheetExtendedFlag(dragOffset, 4))
            composer.updateRememberedValue(extendSlot)
        }
        val showExtend = extendSlot as State<Any?>
        // Reading progress.value during composition makes this function recompose when the derived
        // value changes. The value is also passed as the progress effect's key.
        val progressValue = progress.value
        val onProgressChanged = (dirty and 0xe000) == 16384
        var progressEffectSlot = composer.rememberedValue()
        if (onProgressChanged || progressEffectSlot === empty) {
            progressEffectSlot = Gg.SheetProgressEffect(onProgress, progress, null, 3)
            composer.updateRememberedValue(progressEffectSlot)
        }
        E8.Effects.launchedEffect(progressValue, progressEffectSlot as Function2<Any?, Any?, Any?>, composer, 0)
        // The expand effect lambda is rebuilt when expanded (0x1c00 at 2048) or dragOffset
        // changes, and it is launched with expanded as its key. (dirty shr 9) and 0xe passes
        // expanded's slot on.
        val expandedChanged = ((dirty and 0x1c00) == 2048) or composer.changedInstance(dragOffset)
        var expandEffectSlot = composer.rememberedValue()
        if (expandedChanged || expandEffectSlot === empty) {
            expandEffectSlot = If.RowCloseEffect(expanded, dragOffset, null, 5)
            composer.updateRememberedValue(expandEffectSlot)
        }
        E8.Effects.launchedEffect(expanded, expandEffectSlot as Function2<Any?, Any?, Any?>, composer, (dirty shr 9) and 0xe)
        // The outer row scrolls horizontally with a remembered scroll state. The sheet and, while
        // shown, the extend box sit side by side in it.
        val rowModifier = modifier.fillMaxWidth().horizontalScroll(m6.rememberScrollState(composer), false)
        val rowPolicy = Rows.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
        val base = Modifier
        val sheetModifier = base.requiredWidth((availableHeight - offset).dp)
        // maxDrag's test covers each slot state. For uncertain (0), 0 xor 0x180 = 384 > 256, so
        // composer.changed decides. For same (128), the xor gives 256, which is not > 256, so it
        // is skipped. For different (256), the second test matches. For static (0x180), both are
        // false. dragEnabled (0x70 at 32), the scope and dragOffset are also keys.
        val dragHandlerChanged = composer.changedInstance(coroutineScope) or ((dirty and 0x70) == 32) or composer.changedInstance(dragOffset) or
            ((((dirty and 0x380) xor 0x180) > 256 && composer.changed(maxDrag)) || (dirty and 0x180) == 256)
        var handlerSlot = composer.rememberedValue()
        if (dragHandlerChanged || handlerSlot === empty) {
            handlerSlot = pg.SheetDragHandler(coroutineScope, dragEnabled, dragOffset, maxDrag)
            composer.updateRememberedValue(handlerSlot)
        }
        // The drag handler is attached to the fixed-width sheet through pointerInput with Unit as
        // its key.
        val draggableModifier = sheetModifier.pointerInput(Unit, handlerSlot as PointerInputEventHandler)
        val offsetChanged = composer.changedInstance(dragOffset)
        var offsetSlot = composer.rememberedValue()
        if (offsetChanged || offsetSlot === empty) {
            offsetSlot = pg.SheetDragOffset(dragOffset, 15)
            composer.updateRememberedValue(offsetSlot)
        }
        // The sheet and the extend box each get an offset lambda built from dragOffset. An offset
        // changes where a box is placed but not the space it is measured to take.
        val contentModifier = draggableModifier.offset(offsetSlot as Density.() -> IntOffset)
        val topStart = Alignment.TopStart
        val contentPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val contentKeyHash = composer.compositeKeyHashCode.hashCode()
        val contentLocals = composer.currentCompositionLocalMap
        val contentMaterialized = composer.materialize(contentModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
        // (dirty shr 18) and 0xe moves content's slot (0x380000) into slot 0, and shr 21 does the
        // same for extendContent's 0x1c00000.
        content.invoke(composer, (dirty shr 18) and 0xe)
        composer.endNode()
        // The extend box is composed only while showExtend is true, inside its own replace group.
        // The else branch opens an empty group so both paths keep the same group structure.
        if (showExtend.value as Boolean) {
            composer.startReplaceGroup(-799283204)
            val extendOffsetChanged = composer.changedInstance(dragOffset)
            var extendOffsetSlot = composer.rememberedValue()
            if (extendOffsetChanged || extendOffsetSlot === empty) {
                extendOffsetSlot = pg.SheetDragOffset(dragOffset, 16)
                composer.updateRememberedValue(extendOffsetSlot)
            }
            val extendModifier = base.offset(extendOffsetSlot as Density.() -> IntOffset)
            val extendPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val extendKeyHash = composer.compositeKeyHashCode.hashCode()
            val extendLocals = composer.currentCompositionLocalMap
            val extendMaterialized = composer.materialize(extendModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(extendPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(extendLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != extendKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(extendKeyHash, composer, extendKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(extendMaterialized, setModifier)
            extendContent.invoke(composer, (dirty shr 21) and 0xe)
            composer.endNode()
        } else {
            composer.startReplaceGroup(-803153833)
        }
        composer.endReplaceGroup()
        // This closes the scrolling row that holds the sheet and the extend box.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DraggableSheetRestart(
            modifier, dragEnabled, maxDrag, expanded, onProgress, offset, content, extendContent, changed, defaults
        ) as (Composer, Int) -> Unit)
    }
}

/** Thin vertical line between segments; transparent when not [visible]. */
fun SegmentDivider(
    modifier: androidx.compose.ui.Modifier?,
    visible: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    var dividerModifier = modifier
    composer.startRestartGroup(642682006)
    // changed or 6 fixes slot 0 as static, so only visible is compared. 0x13 with 18 is the skip
    // test for a single compared slot.
    val dirty = changed or 6 or (if (composer.changed(visible)) 32 else 16)
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val base = Modifier
        // A hidden divider is still 1 by 18 and only switches to transparent. It keeps taking the same
        // space, so segments don't shift when the selection moves.
        O.EmptyBox.emit(
            base.size(1.dp, 18.dp).background(
                (if (visible) Color.Black.copy(alpha = 0.1f) else Color.Transparent), RectangleShape
            ),
            composer, 0
        )
        dividerModifier = base
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Zd.SegmentDividerRestart(dividerModifier, visible, changed, 2))
    }
}

/** One clickable segment of [SegmentedSelector]. */
fun SegmentItem(
    modifier: androidx.compose.ui.Modifier,
    label: String,
    selectedColor: Long,
    selected: Boolean,
    onSelect: Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.startRestartGroup(1948670661)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selectedColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
    }
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // The selected fill is applied beneath the click area with the same 22 dp radius as
        // SegmentedSelector's row, so it matches the row's rounded ends.
        val backgroundModifier = if (selected) modifier.background(Color(selectedColor.toULong()), RoundedCornerShape(22.dp)) else modifier
        // The click wrapper is rebuilt when label (0x70 at 32) or onSelect (0xe000 at 16384)
        // changes, and it captures both.
        val clickChanged = ((dirty and 0x70) == 32) or ((0xe000 and dirty) == 16384)
        var clickSlot = composer.rememberedValue()
        if (clickChanged || clickSlot === Composer.Empty) {
            clickSlot = Yf.SegmentClick(onSelect, label, 2)
            composer.updateRememberedValue(clickSlot)
        }
        val clickableModifier = backgroundModifier.noRippleClickable(onClick = clickSlot as Function0<Unit>)
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(clickableModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            runtime.ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val base = Modifier
        val center = Alignment.Center
        val labelModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { base.align(center) }
        // Unselected text is black at 50% alpha in the other style of the 16/20 pair.
        val textColor = if (selected) Color.Black.value.toLong() else Color.Black.copy(alpha = 0.5f).value.toLong()
        // The selected style is the caption style at 16/20.
        val textStyle = if (selected) {
            TextStyle.copy(
                AppTextStyles.caption, 0L, 16.sp, null, 0L, null, 0, 20.sp,
                null, null, null, 16646141
            )
        } else {
            TextStyle.copy(
                AppTextStyles.medium, 0L, 16.sp, null, 0L, null, 0, 20.sp,
                null, null, null, 16646141
            )
        }
        // (dirty shr 3) and 0xe forwards label's slot. The text is centered in the box, whose size
        // comes from the weighted modifier the caller passed.
        TextComposable.text(
            label, labelModifier, textColor, 0L, null, null, null, 0L, null, app.codec.loweredTextAlign(3), 0L, 0, false, 0, 0, textStyle,
            composer, (dirty shr 3) and 0xe, 0, 65016
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(Dg.SegmentItemRestart(modifier, label, selectedColor, selected, onSelect, changed, 2))
    }
}
