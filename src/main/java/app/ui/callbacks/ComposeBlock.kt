/*
 * Draws one of nine Compose blocks picked by kind: a confirmation dialog, a date picker section, a
 * week chart with legend, a week switcher, a history list, an option list with a submit bar, a
 * sheet with a fading banner, a pager bar and a two-option goal editor. Each constructor fixes
 * kind and spreads its arguments over five untyped fields, which invoke casts back, so a field's
 * meaning depends on kind. Most branches open layout nodes by hand, pairing every startNode with
 * an endNode, and keep callbacks in remembered slots that are rebuilt only when the composer
 * reports a changed captured input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import lazylists.LazyLists
import androidx.compose.ui.text.TextStyle
import app.codec.copy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import buttons.SubmitBar
import app.handlers.CalendarConfig
import data.Entry
import dialogs.AlertDialogs
import effects.Gradients
import goals.GoalAction
import habits.HabitOption
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import lambdas.ListContent
import lambdas.StateSetter
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import pager.NextAction
import pager.PagerBar
import paging.PageController
import theme.ColorScheme
import app.compose.compose
import app.drink.statistics.DayList
import app.drink.statistics.HistoryData
import app.drink.statistics.DrinkStatisticsFragment
import app.drink.statistics.WeekViewModel
import app.drink.statistics.SelectionCallback
import report.WeekShiftAction
import res.Strings
import app.login.LoginFlowViewModel
import state.LoginStep
import resetui.ResetContent
import app.alarm.edit.HabitScheduleViewModel
import screen.ScreenMetrics
import app.auth.LoginViewModel
import states.ContentBlock
import states.DerivedValue
import states.EffectBlock
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import time.Locales
import widgets.Widgets
import androidx.compose.ui.graphics.RectangleShape
import report.weekChart
import report.getViewModel
import palette.accent
import life.enerjoy.alarm.schedule.edit.firstOptionContent
import life.enerjoy.alarm.schedule.edit.secondOptionContent
import app.util3.dayIndex
import life.enerjoy.alarm.R
import kotlin.math.roundToInt
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.ui.modifier.buttonClickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Updater

/**
 * Composable content blocks shared by several screens; [kind] selects the block that runs
 * and the captured values are read back from the untyped slots.
 */
class ComposeBlock : xb.ComposableLambda3 {
    /**
     * Chooses the branch of invoke. Values 0 to 7 match their own when cases, and any other value,
     * including the 8 set by the goal editor constructor, runs the else branch. It is fixed at
     * construction.
     */
    @JvmField
    val kind: Int
    /**
     * The five slots below hold the captured values untyped. Which value sits in which slot
     * differs per constructor, so invoke must cast each slot to the type its kind stored there, or
     * the cast throws.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val tertiary: Any?
    @JvmField
    val quaternary: Any?

    constructor(
        reportScreen: DrinkStatisticsFragment?,
        selection: Int?,
        weekDataState: androidx.compose.runtime.MutableState<Any?>?,
        startDateState: androidx.compose.runtime.State<Any?>?,
        indexState: androidx.compose.runtime.MutableState<Any?>?
    ) {
        // The week chart constructor stores its arguments in parameter order, except that
        // weekDataState goes to extra, ahead of startDateState in tertiary and indexState in
        // quaternary.
        kind = 2
        primary = reportScreen
        secondary = selection
        extra = weekDataState
        tertiary = startDateState
        quaternary = indexState
    }

    /**
     * The composer and flag arguments arrive untyped and are cast per branch. Only kind 5 reads
     * scopeArg, and kinds 0 and 6 ignore changedArg and run their whole body on every call. The
     * result is Unit in all cases.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier = Modifier
        // Composer.Empty is what rememberedValue returns for a slot that has never been written,
        // so each "=== empty" test below means the first composition of that slot. Remembered
        // slots are read in call order, so adding, removing or reordering a remember step shifts
        // every later one.
        val empty = Composer.Empty
        when (kind) {
            // Confirm dialog. Only the generic constructor produces this kind, with scope, entry,
            // text and host as its four values and the dialog visibility state in extra.
            0 -> {
                val scope = primary as kotlinx.coroutines.CoroutineScope?
                val entry = secondary as Entry?
                val text = tertiary as String?
                val host = quaternary as ConfirmHost?
                val visibleState = extra as androidx.compose.runtime.MutableState<Any?>?
                val composer = composerArg as androidx.compose.runtime.Composer
                // The four dialog strings are not remembered, so they are looked up again on every
                // call of this branch.
                val title = Strings.get(R.string.confirm_entry_title)
                val message = Strings.get(R.string.confirm_entry_message)
                val dismissText = Strings.get(R.string.confirm_entry_dismiss)
                val confirmText = Strings.get(R.string.confirm_entry_confirm)
                // The composer compares each input with the value it stored at this call site last
                // time: changedInstance compares by identity and changed by equality. Kotlin's or
                // evaluates both sides, so every check runs and each stored value stays current.
                val inputsChanged = composer.changedInstance(scope) or composer.changedInstance(entry) or composer.changed(text) or composer.changedInstance(host)
                var confirm = composer.rememberedValue()
                // ConfirmAction is rebuilt when any of the four inputs changed, so the confirm
                // callback never holds a stale scope, entry, text or host. Otherwise the stored
                // instance is reused across recompositions.
                if (inputsChanged || confirm === empty) {
                    val action = ConfirmAction(scope, text, host, entry, 0)
                    composer.updateRememberedValue(action)
                    confirm = action
                }
                val onConfirm = confirm as Function0<Unit>
                var dismiss = composer.rememberedValue()
                // DismissAction is built once, on the slot's first composition, and keeps the
                // visibleState object it was given then. A different state object passed in later
                // does not reach it.
                if (dismiss === empty) {
                    dismiss = DismissAction(0, visibleState)
                    composer.updateRememberedValue(dismiss)
                }
                // In the argument list, confirmText comes before dismissText, although the two
                // strings were looked up in the other order. The confirm and dismiss callbacks
                // follow in that same order.
                AlertDialogs.show(null, title, message, confirmText, dismissText, onConfirm, dismiss as Function0<Unit>, false, composer, 14155776)
            }
            // Date picker section. Only the generic constructor produces this kind, with the
            // schedule view model, three source states for the date bounds, and the mutable end
            // date in extra.
            1 -> {
                val viewModel = primary as HabitScheduleViewModel?
                val firstState = secondary as androidx.compose.runtime.State<Any?>?
                val secondState = tertiary as androidx.compose.runtime.State<Any?>?
                val thirdState = quaternary as androidx.compose.runtime.State<Any?>?
                val endDateState = extra as androidx.compose.runtime.MutableState<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // shouldExecute gets whether bits 0 and 4 of the flags differ from exactly 16,
                // plus bit 0. When it returns false, skipToGroupEnd keeps the output from the last
                // composition. For example, flags 16 make the first test false, so the block is
                // skipped; flags 17 make it true, so the block runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                    val columnModifier = modifier.padding(top = 13.dp).fillMaxWidth()
                    // A column with its children placed at the top and start. The padded,
                    // full-width modifier is materialized below and attached to the new node.
                    val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // This is the node setup used by every layout here. The hash, local map and
                    // materialized modifier are read before g0(), and then k(nodeFactory) or q0()
                    // runs depending on composer.inserting.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    // createNode runs only while the composer is inserting new content into the
                    // tree. On recomposition, useNode reuses the existing node, and the setters
                    // below update it in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value to the node only on insertion or when the value
                    // differs from the one it stored before, so calling these setters on every
                    // pass changes nothing when the values are the same.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written to the node on insertion, or when the
                    // value stored for it differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val horizontalPadding = 20f
                    // A divider inset 20 dp on both sides heads the section. The same 20 dp is
                    // reused as the picker's horizontal padding.
                    Widgets.divider(modifier.padding(horizontal = horizontalPadding.dp), false, 0L, composer, 0, 6)
                    var bounds = composer.rememberedValue()
                    // derivedStateOf runs once for this slot. The derived state object built from
                    // the three source states is kept, and its value is read anew on each pass.
                    if (bounds === empty) {
                        bounds = androidx.compose.runtime.derivedStateOf(DerivedValue(firstState, secondState, thirdState, 8))
                        composer.updateRememberedValue(bounds)
                    }
                    val boundsState = bounds as androidx.compose.runtime.State<Any?>
                    val pickerModifier = modifier.padding(top = 24.dp).padding(horizontal = horizontalPadding.dp).height(400.dp)
                    // endDateState must hold a non-null LocalDate, and the bounds state must hold
                    // a CalendarConfig or null. Any other value makes these casts throw.
                    val endDate = endDateState.value as LocalDate
                    val dateBounds = boundsState.value as CalendarConfig?
                    var dateSetter = composer.rememberedValue()
                    // StateSetter around endDateState is made once and passed to the picker as its
                    // date-selection callback.
                    if (dateSetter === empty) {
                        dateSetter = StateSetter(7, endDateState)
                        composer.updateRememberedValue(dateSetter)
                    }
                    val onDateSelect = dateSetter as Function1<Any?, Unit>
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onConfirm = composer.rememberedValue()
                    // ViewModelCallback is rebuilt when a different viewModel instance arrives, so
                    // the confirm callback always refers to the current view model.
                    if (viewModelChanged || onConfirm === empty) {
                        onConfirm = ViewModelCallback(viewModel, 4)
                        composer.updateRememberedValue(onConfirm)
                    }
                    // The picker gets an area 400 dp tall, 24 dp below the divider, with the same
                    // 20 dp side insets as the divider.
                    android.support.v4.media.session.a_2.a(
                        pickerModifier, endDate, dateBounds, null, onDateSelect,
                        onConfirm as Function2<Any?, Any?, Unit>, composer, 24576, 8
                    )
                    // Closes the column node opened above. startNode and endNode must stay paired,
                    // or the group structure of the tree no longer lines up.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Week chart with legend: a column holding the chart, then a row with two colour dots
            // and their labels.
            2 -> {
                val reportScreen = primary as DrinkStatisticsFragment
                val selection = secondary as Int?
                val weekDataState: androidx.compose.runtime.State<Any?> = extra as androidx.compose.runtime.MutableState<Any?>
                val startDateState = tertiary as androidx.compose.runtime.State<Any?>
                val indexState: androidx.compose.runtime.State<Any?> = quaternary as androidx.compose.runtime.MutableState<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    // indexState must hold a non-null Number, which is converted with toInt. The
                    // week data and the start date may be null.
                    reportScreen.weekChart(
                        weekDataState.value as Map<*, *>?,
                        startDateState.value as LocalDate?,
                        selection,
                        (indexState.value as Number).toInt(),
                        composer,
                        0
                    )
                    // A legend row nested inside the column. It reuses the node factory and the
                    // setter references fetched for the column.
                    val rowModifier = modifier.fillMaxWidth()
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = O.Rows.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        runtime.ComposeNodes.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val rowScope = RowScopeInstance
                    // The three weighted spacers share the row's leftover width in the ratio
                    // 88:40:88. For example, 216 dp left over gives 88, 40 and 88 dp, which
                    // centres the two dot-and-label pairs with a gap between them.
                    O.Layouts.spacer(with(rowScope) { modifier.weight(88f) }, composer)
                    val dotSize = 10f
                    val firstDotModifier = modifier.size(dotSize.dp)
                    val firstDotColor = Color(255, 204, 0, 255)
                    val cornerRadius = 4f
                    // The first legend entry is marked by a 10 dp square with 4 dp rounded corners
                    // and an opaque fill. The second entry uses the same shape with another fill.
                    O.EmptyBox.emit(firstDotModifier.background(firstDotColor, RoundedCornerShape(cornerRadius.dp)), composer, 0)
                    val firstLabel = C1.ComposeStrings.string(R.string.report_legend_reached, composer)
                    val bodyStyle = AppTextStyles.body
                    val baseColor = Color.Black
                    // Both legend labels use the body style at 12 sp in black at 20% alpha, with 8
                    // dp of padding before the text.
                    val firstStyle = TextStyle.copy(
                        bodyStyle, baseColor.copy(alpha = 0.2f), 12.sp, null, 0L, null, 0, 0L,
                        null, null, null, 16777212
                    )
                    val labelPadding = 8f
                    app.ui.lambdas.TextComposable.text(
                        firstLabel, modifier.padding(start = labelPadding.dp), 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, firstStyle, composer, 0, 0, 65532
                    )
                    O.Layouts.spacer(with(rowScope) { modifier.weight(40f) }, composer)
                    O.EmptyBox.emit(
                        modifier.size(dotSize.dp).background(
                            Color(211, 231, 255, 255), RoundedCornerShape(cornerRadius.dp)
                        ),
                        composer, 0
                    )
                    val secondLabel = C1.ComposeStrings.string(R.string.report_legend_not_reached, composer)
                    val secondStyle = TextStyle.copy(
                        bodyStyle, baseColor.copy(alpha = 0.2f), 12.sp, null, 0L, null, 0, 0L,
                        null, null, null, 16777212
                    )
                    app.ui.lambdas.TextComposable.text(
                        secondLabel, modifier.padding(start = labelPadding.dp), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, secondStyle, composer, 0, 0, 65532
                    )
                    O.Layouts.spacer(with(rowScope) { modifier.weight(88f) }, composer)
                    // The first endNode closes the legend row and the second closes the outer
                    // column, matching the order in which they were opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Week switcher: a previous arrow, the date range label and a next arrow, centred in a
            // full-width row with 24 dp above and 40 dp below.
            3 -> {
                val previousEnabledState = primary as androidx.compose.runtime.State<Any?>
                val reportScreen = secondary as DrinkStatisticsFragment
                val nextEnabledState = tertiary as androidx.compose.runtime.State<Any?>
                val selectionState = extra as androidx.compose.runtime.MutableState<Any?>?
                val startDateState = quaternary as androidx.compose.runtime.State<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth()
                    val sidePadding = 40f
                    val rowModifier = fullWidth.padding(top = 24.dp, bottom = sidePadding.dp)
                    val rowPolicy = O.Rows.measurePolicy(Arrangement.Center, Alignment.Top, composer, 6)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Both arrows load the same drawable. The previous arrow is turned 180 degrees
                    // so that it points the other way.
                    val previousArrow = imageres.PainterResources.load(R.drawable.timer_settings_icon_00a0, 6, composer)
                    val rotated = modifier.rotate(180f)
                    val arrowWidth = 8f
                    val arrowHeight = 16f
                    // An arrow is drawn at full opacity when its enabled state holds true and at
                    // half opacity otherwise. The state must hold a non-null Boolean.
                    val previousModifier = rotated.size(arrowWidth.dp, arrowHeight.dp).alpha(
                        if (previousEnabledState.value as Boolean) 1f else 0.5f
                    )
                    // WeekShiftAction is rebuilt when the enabled state object or the report
                    // screen changes. The previous and next actions differ only in their enabled
                    // state and in the last argument, 0 here and 1 below.
                    val previousChanged = composer.changed(previousEnabledState) or composer.changedInstance(reportScreen)
                    var onPrevious = composer.rememberedValue()
                    if (previousChanged || onPrevious === empty) {
                        onPrevious = WeekShiftAction(reportScreen, previousEnabledState, selectionState, 0)
                        composer.updateRememberedValue(onPrevious)
                    }
                    h.Images.image(previousArrow, null, previousModifier.buttonClickable(onClick = onPrevious as Function0<Unit>), null, null, 0f, null, composer, 48, 120)
                    val viewModel: WeekViewModel = reportScreen.getViewModel()
                    val startDate = startDateState.value as LocalDate
                    // Week range label: start day through six days later.
                    val format: DateFormat = SimpleDateFormat("MMM d, yyyy", Locales.current())
                    // Both ends of the range come from a day index. With index 100, the label
                    // covers days 100 and 106, which is seven days counted inclusively, and the
                    // two formatted dates are joined by "~" with no spaces.
                    val firstDay = DateUtils.dayIndex(startDate)
                    val weekStart: Date = DateUtils.dayIndexToDate(firstDay)
                    val weekEnd: Date = DateUtils.dayIndexToDate(firstDay + 6)
                    val range = format.format(weekStart) + "~" + format.format(weekEnd)
                    val rangeStyle = TextStyle.copy(
                        AppTextStyles.body, Color.Black, 16.sp, null, 0L, null, 0, 0L, null,
                        null, null, 16777212
                    )
                    // The range label is black body text at 16 sp, placed 40 dp after the previous
                    // arrow. The next arrow also has 40 dp before it.
                    app.ui.lambdas.TextComposable.text(
                        range, modifier.padding(start = sidePadding.dp), 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, rangeStyle, composer, 0, 0, 65532
                    )
                    val nextArrow = imageres.PainterResources.load(R.drawable.timer_settings_icon_00a0, 6, composer)
                    val nextModifier = modifier.padding(start = sidePadding.dp).size(arrowWidth.dp, arrowHeight.dp).alpha(
                        if (nextEnabledState.value as Boolean) 1f else 0.5f
                    )
                    val nextChanged = composer.changed(nextEnabledState) or composer.changedInstance(reportScreen)
                    var onNext = composer.rememberedValue()
                    if (nextChanged || onNext === empty) {
                        onNext = WeekShiftAction(reportScreen, nextEnabledState, selectionState, 1)
                        composer.updateRememberedValue(onNext)
                    }
                    h.Images.image(nextArrow, null, nextModifier.buttonClickable(onClick = onNext as Function0<Unit>), null, null, 0f, null, composer, 48, 120)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // History section on a light, full-width background with 40 dp of bottom padding: a
            // heading, then the day list.
            4 -> {
                val items = secondary as ArrayList<*>?
                val scope = primary as kotlinx.coroutines.CoroutineScope?
                val reportScreen = tertiary as DrinkStatisticsFragment?
                val expandedState = quaternary as androidx.compose.runtime.State<Any?>
                val selectedState = extra as androidx.compose.runtime.MutableState<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifier = Modifier
                    val sectionModifier = modifier.fillMaxWidth().background(
                            Color(248, 248, 251, 255), RectangleShape
                        ).padding(bottom = 40.dp)
                    val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(sectionModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    app.ui.lambdas.TextComposable.text(
                        C1.ComposeStrings.string(R.string.report_history_title, composer), modifier.padding(start = 20.dp, bottom = 15.dp), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(
                            AppTextStyles.heading, Color.Black, 15.sp, null, 0L, null, 0, 0L, null,
                            null, null, 16777212
                        ),
                        composer, 0, 0, 65532
                    )
                    // expandedState must hold a non-null Boolean. Reading it here means a change
                    // to it recomposes this block.
                    val expanded = expandedState.value as Boolean
                    // selected may be null and is passed on unchanged to DayList.
                    val selected = selectedState.value as Int?
                    val inputsChanged = composer.changedInstance(scope) or composer.changedInstance(reportScreen)
                    var itemSelect = composer.rememberedValue()
                    if (inputsChanged || itemSelect === empty) {
                        itemSelect = ItemSelectCallback(scope, reportScreen, selectedState, 12)
                        composer.updateRememberedValue(itemSelect)
                    }
                    val onItemSelect = itemSelect as Function2<Any?, Any?, Unit>
                    var selectionSetter = composer.rememberedValue()
                    // SelectionCallback is created once around selectedState and handed to DayList
                    // along with the item callback.
                    if (selectionSetter === empty) {
                        selectionSetter = SelectionCallback(0, selectedState)
                        composer.updateRememberedValue(selectionSetter)
                    }
                    // items is cast to ArrayList<HistoryData> without checking its elements, and a
                    // null list makes the cast throw.
                    composer.compose { DayList(items as ArrayList<HistoryData>, true, expanded, selected, onItemSelect, selectionSetter as Function2<Int, Boolean, Unit>) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Option picker inside a BoxScope. It draws a column with the title, a lazy list and
            // an optional spacer, then adds a fade and a submit bar aligned to the bottom of the
            // box.
            5 -> {
                val options = primary as List<*>
                val selectedOption = secondary as HabitOption?
                val onSubmit = quaternary as Function0<Unit>?
                val title = tertiary as String?
                val onOptionClick = extra as Function1<Any?, Unit>?
                val boxScope = scopeArg as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                val bottomCenter = Alignment.BottomCenter
                // If the caller left the scope's two flag bits at 0, they are filled in: 4 when
                // boxScope differs from last time, 2 when it is the same. With flags 16 and an
                // unchanged scope the flags become 18, and 18 and 0x13 equals 18, so the block is
                // skipped unless bit 0 is set.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The top inset, bottom inset and scale come from ScreenMetrics for this box.
                    // The scale multiplies most of the text sizes and paddings below.
                    val insets = ScreenMetrics.measure(boxScope)
                    val topInset = insets.topInset
                    val bottomInset = insets.bottomInset
                    val scale = insets.scale
                    // More than four options switches the layout. Five options align the list to
                    // the top, pad it 56 × scale above and 140 × scale below, and add the bottom
                    // fade. Four or fewer align it to the bottom, pad it 25 × scale and 56 ×
                    // scale, and add a spacer instead.
                    val manyOptions = options.size > 4
                    val fillMaxSize = Modifier.fillMaxSize()
                    val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillMaxSize)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val titleWidth = baseModifier.fillMaxWidth()
                    val headerPadding = 24f
                    // The title sits 16 dp below the top inset, with 24 dp of padding on each
                    // side.
                    val titleModifier = titleWidth.padding(start = headerPadding.dp, top = (topInset + 16).dp, end = headerPadding.dp)
                    val titleColor = Color.Transparent
                    // The font size is 24 × scale sp, reusing the header padding value, and the
                    // line height is 30 × scale sp. With scale 1.5, that gives 36 sp and 45 sp.
                    val titleStyle = TextStyle.copy(
                        AppTextStyles.heading, 0L, (headerPadding * scale).sp, null, 0L, null,
                        0, (30 * scale).sp, null, null, null, 16646141
                    )
                    // The title colour is passed as Transparent, and the text alignment comes from
                    // app.codec.loweredTextAlign(3).
                    app.ui.lambdas.TextComposable.text(
                        title ?: "", titleModifier, titleColor, 0L, null, null, null, 0L, null, app.codec.loweredTextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer,
                        384, 0, 65016
                    )
                    var scrolled = composer.rememberedValue()
                    // A single scrolled flag, starting at false, is remembered for the life of
                    // this slot. The list content and the effect below share this same state
                    // object.
                    if (scrolled === empty) {
                        scrolled = androidx.compose.runtime.mutableStateOf(false)
                        composer.updateRememberedValue(scrolled)
                    }
                    val scrolledState = scrolled as androidx.compose.runtime.MutableState<Any?>
                    // weight(1f) lets the list take the column height left after the title and,
                    // when present, the bottom spacer.
                    val listModifier = with(ColumnScopeInstance) { baseModifier.fillMaxWidth().weight(1f) }
                    val horizontalPadding = 20f
                    // For example, scale 2 with five options gives 112 dp of top padding and 280
                    // dp of bottom padding for the list content.
                    val topPadding = (if (manyOptions) 56 else 25) * scale
                    val bottomPadding = if (manyOptions) 140 else 56
                    val contentPadding = PaddingValues(horizontalPadding.dp, topPadding.dp, horizontalPadding.dp, (bottomPadding * scale).dp)
                    val itemSpacing = 14f
                    val alignment = if (manyOptions) Alignment.Top else Alignment.Bottom
                    val arrangement = Arrangement.spacedBy(itemSpacing.dp, alignment)
                    // ListContent is rebuilt when the options list instance, the selected option
                    // or the click handler changes. scrolledState stays the same object, so it is
                    // not compared.
                    val contentChanged = composer.changedInstance(options) or composer.changed(selectedOption) or composer.changed(onOptionClick)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        content = ListContent(options, scrolledState, selectedOption, onOptionClick, 12)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.lazyColumn(listModifier, null, contentPadding, arrangement, null, null, false, null, content as Function1<Any?, Unit>, composer, 0, 490)
                    // EffectBlock over scrolledState is created once and passed on with the key
                    // Unit.
                    var effect = composer.rememberedValue()
                    if (effect === empty) {
                        effect = EffectBlock(scrolledState, null, 10)
                        composer.updateRememberedValue(effect)
                    }
                    n0.ComposeEffects.launchedEffect(Unit, effect as Function2<Any?, Any?, Any?>, composer)
                    // Each branch opens a replace group with its own key, even the empty branch,
                    // so switching between few and many options replaces the contents instead of
                    // mismatching the remembered slots.
                    if (!manyOptions) {
                        composer.startReplaceGroup(-29234134)
                        // With four or fewer options, a spacer reserves 64 dp plus the bottom
                        // inset at the foot of the column.
                        O.Layouts.spacer(
                            baseModifier.fillMaxWidth().height((64 + bottomInset).dp),
                            composer
                        )
                    } else {
                        composer.startReplaceGroup(-38275625)
                    }
                    composer.endReplaceGroup()
                    // This endNode closes the column. Everything after it is emitted into the
                    // enclosing box, so the fade and the submit bar are drawn over the lower part
                    // of the column.
                    composer.endNode()
                    val boxScopeInstance = androidx.compose.foundation.layout.BoxScopeInstance
                    if (manyOptions) {
                        composer.startReplaceGroup(-732819095)
                        // The fade is full width, 180 × scale dp tall and aligned to the bottom of
                        // the box, with 34 dp of padding beneath it.
                        val fadeModifier = with(boxScopeInstance) { baseModifier.fillMaxWidth().align(bottomCenter) }.height((180 * scale).dp).padding(bottom = 34.dp)
                        // The two gradient colours are built from fixed values, converted to Color
                        // and passed to Gradients.vertical in this order.
                        val topColor = Color(16051454).value.toLong()
                        val bottomColor = Color(4294241534L).value.toLong()
                        val colors = arrayOf(Color(topColor.toULong()), Color(bottomColor.toULong()))
                        O.EmptyBox.emit(Gradients.vertical(colors, fadeModifier, null, 6), composer, 0)
                    } else {
                        composer.startReplaceGroup(-742104959)
                    }
                    composer.endReplaceGroup()
                    // SubmitBar is aligned to the bottom centre, above the bottom inset. Its flag
                    // is true only when an option is selected, and onSubmit is passed on as given,
                    // possibly null.
                    SubmitBar.show(
                        with(boxScopeInstance) { baseModifier.align(bottomCenter) }.padding(bottom = bottomInset.dp),
                        selectedOption != null, false, onSubmit, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Reset sheet. Only the generic constructor produces this kind, with the login flow
            // view model, the nav controller, the session view model, the action callback and the
            // status state in extra. It has no skip check, so its whole body runs on every call.
            6 -> {
                val resetViewModel = primary as LoginFlowViewModel
                val controller = secondary as NavHostController?
                val session = tertiary as LoginViewModel?
                val onAction = quaternary as Function1<Any?, Unit>?
                val statusState: androidx.compose.runtime.State<Any?> = extra as androidx.compose.runtime.MutableState<Any?>
                val composer = composerArg as androidx.compose.runtime.Composer
                val fillMaxSize = Modifier.fillMaxSize()
                val topStart = Alignment.TopStart
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillMaxSize)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val modifier = Modifier
                // The inner sheet starts 104 dp below the top and fills the rest of the screen. It
                // has a white fill and only its top corners are rounded, by 20 dp.
                val sheetBase = modifier.padding(top = 104.dp).then(fillMaxSize)
                val sheetColor = Color.White
                val cornerRadius = 20f
                val sheetModifier = sheetBase.background(sheetColor, RoundedCornerShape(cornerRadius.dp, cornerRadius.dp, 0.dp, 0.dp))
                val sheetPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val sheetHash = composer.compositeKeyHashCode.hashCode()
                val sheetLocalMap = composer.currentCompositionLocalMap
                val sheetMaterialized = composer.materialize(sheetModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(sheetPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(sheetLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != sheetHash) {
                    runtime.ComposeNodes.updateCompositeKeyHash(sheetHash, composer, sheetHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(sheetMaterialized, setModifier)
                // ResetContent fills the sheet and receives the controller, view model, session
                // and onAction. The sheet node is closed right after it, before the banner is
                // added to the outer box.
                ResetContent.content(fillMaxSize, controller, resetViewModel, session, onAction, composer, 6)
                composer.endNode()
                // The state taken from resetViewModel.stateFlow is handed to the banner content
                // through ContentBlock.
                val messageState = n0.ComposeEffects.collectAsState(resetViewModel.stateFlow, composer, 0)
                val topCenter = Alignment.TopCenter
                val bannerModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(topCenter) }.padding(top = 59.dp)
                // The banner is shown for every status except ResetSuccess, including a null
                // status.
                val visible = (statusState.value as LoginStep?) != LoginStep.ResetSuccess
                val easing = LinearEasing
                // Fading in takes 200 ms after a 300 ms delay, and fading out takes 200 ms with no
                // delay, both linear. The banner is centred at the top, 59 dp down.
                androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibility(
                    visible, bannerModifier, androidx.compose.animation.fadeIn(TweenSpec<Float>(200, 300, easing)),
                    androidx.compose.animation.fadeOut(tween(200, 0, easing)), null, v0.ComposableLambdas.remember(-1946918788, ContentBlock(messageState, 4), composer), composer,
                    196608, 16
                )
                // Closes the full-screen outer box that was opened first in this branch.
                composer.endNode()
            }
            // Pager bar: the bar height, the page number, and the next and back callbacks.
            7 -> {
                val heightState: androidx.compose.runtime.State<Any?> = extra as androidx.compose.runtime.MutableState<Any?>
                val offset = secondary as Animatable<Float, AnimationVector1D>
                val pageController = tertiary as PageController?
                val onPageChange = quaternary as Function1<Any?, Unit>?
                val scope = primary as kotlinx.coroutines.CoroutineScope?
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // heightState must hold a Dp, and its value gives the bar height.
                    val barModifier = baseModifier.height((heightState.value as androidx.compose.ui.unit.Dp).value.dp)
                    // The page passed on is the offset value after roundToInt, plus 4.
                    val page = (offset.value as Number).toFloat().roundToInt() + 4
                    val nextChanged = composer.changedInstance(pageController) or composer.changed(onPageChange)
                    var onNext = composer.rememberedValue()
                    // NextAction is rebuilt when the page controller instance or the page-change
                    // callback changes.
                    if (nextChanged || onNext === empty) {
                        onNext = NextAction(pageController, onPageChange)
                        composer.updateRememberedValue(onNext)
                    }
                    val onNextClick = onNext as Function0<Unit>
                    // PageBackAction captures the controller, the scope and the offset animatable,
                    // and is rebuilt when any of those three instances changes.
                    val backChanged = composer.changedInstance(pageController) or composer.changedInstance(scope) or composer.changedInstance(offset)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = n0.PageBackAction(pageController, scope, offset, 10)
                        composer.updateRememberedValue(onBack)
                    }
                    // For example, an offset value of 1.6 rounds to 2, giving page 6, while 1.4
                    // rounds to 1, giving page 5.
                    PagerBar.content(page, 0, barModifier, onNextClick, onBack as Function0<Unit>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Goal editor, run for kind 8 and for any kind not matched above. It shows a
                // two-option switch and, below it, the content for whichever option is selected.
                val palette = primary as ColorScheme
                val firstOption = tertiary as String?
                val secondOption = secondary as String?
                val selectedOption = quaternary as String?
                val dialog = extra as EditGoalDialog
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        runtime.ComposeNodes.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val switchPadding = 20f
                    val switchModifier = modifier.padding(start = switchPadding.dp, top = 16.dp, end = switchPadding.dp)
                    val accent = palette.accent
                    // The switch lists firstOption and then secondOption, and either of them may
                    // be null.
                    val options = listOf(firstOption, secondOption)
                    val background = Color.White
                    // GoalAction captures the dialog and firstOption and is rebuilt when either
                    // changes. A change in secondOption alone keeps the stored action.
                    val selectChanged = composer.changedInstance(dialog) or composer.changed(firstOption)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = GoalAction(6, dialog, firstOption)
                        composer.updateRememberedValue(onSelect)
                    }
                    Widgets.segmentedSelector(switchModifier, accent, options, selectedOption, background, onSelect as Function1<Any?, Unit>, composer, 24576, 0)
                    // String equality picks the content. A selection equal to firstOption, or both
                    // being null, shows the first content. Anything else, including a value that
                    // matches neither option, shows the second. Each branch has its own group key,
                    // so switching replaces the content.
                    if (selectedOption == firstOption) {
                        composer.startReplaceGroup(1090986236)
                        // weight(1f) gives the option content all the column height left below the
                        // switch, and the same holds for the second option's content.
                        dialog.firstOptionContent(with(ColumnScopeInstance) { modifier.fillMaxWidth().weight(1f) }, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1091218364)
                        dialog.secondOptionContent(with(ColumnScopeInstance) { modifier.fillMaxWidth().weight(1f) }, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * Goal editor constructor. Its kind 8 has no case of its own, so it runs the else branch.
     * firstOption goes to tertiary and secondOption to secondary, matching the reads in that
     * branch.
     */
    constructor(
        palette: ColorScheme?,
        firstOption: String?,
        secondOption: String?,
        selectedOption: String?,
        dialog: EditGoalDialog?
    ) {
        kind = 8
        primary = palette
        tertiary = firstOption
        secondary = secondOption
        quaternary = selectedOption
        extra = dialog
    }

    /**
     * Only this constructor can produce kinds 0, 1 and 6. The four values fill primary to
     * quaternary in order, and the state goes to extra, which is the order those branches read
     * them in.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, state: androidx.compose.runtime.MutableState<Any?>?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
        extra = state
    }

    /**
     * History constructor. The items list goes to secondary and the scope to primary, so the slot
     * order differs from the parameter order.
     */
    constructor(
        items: ArrayList<*>?,
        scope: kotlinx.coroutines.CoroutineScope?,
        reportScreen: DrinkStatisticsFragment?,
        expandedState: androidx.compose.runtime.State<Any?>?,
        selectedState: androidx.compose.runtime.MutableState<Any?>?
    ) {
        kind = 4
        secondary = items
        primary = scope
        tertiary = reportScreen
        quaternary = expandedState
        extra = selectedState
    }

    /**
     * Option picker constructor. onSubmit is stored in quaternary and title in tertiary, matching
     * how branch 5 reads them.
     */
    constructor(
        options: List<*>?,
        selectedOption: HabitOption?,
        onSubmit: Function0<*>?,
        title: String?,
        onOptionClick: Function1<*, *>?
    ) {
        kind = 5
        primary = options
        secondary = selectedOption
        quaternary = onSubmit
        tertiary = title
        extra = onOptionClick
    }

    /**
     * Pager bar constructor. No argument lands in the slot its position suggests: heightState goes
     * to extra, offset to secondary, pageController to tertiary, onPageChange to quaternary and
     * scope to primary.
     */
    constructor(
        heightState: androidx.compose.runtime.MutableState<Any?>?,
        offset: Animatable<Float, AnimationVector1D>?,
        pageController: PageController?,
        onPageChange: Function1<*, *>?,
        scope: kotlinx.coroutines.CoroutineScope?
    ) {
        kind = 7
        extra = heightState
        secondary = offset
        tertiary = pageController
        quaternary = onPageChange
        primary = scope
    }

    /**
     * Week switcher constructor. selectionState goes to extra and startDateState to quaternary,
     * while the two enabled states and the report screen fill the first three slots.
     */
    constructor(
        previousEnabledState: androidx.compose.runtime.State<Any?>?,
        reportScreen: DrinkStatisticsFragment?,
        nextEnabledState: androidx.compose.runtime.State<Any?>?,
        selectionState: androidx.compose.runtime.MutableState<Any?>?,
        startDateState: androidx.compose.runtime.State<Any?>?
    ) {
        kind = 3
        primary = previousEnabledState
        secondary = reportScreen
        tertiary = nextEnabledState
        extra = selectionState
        quaternary = startDateState
    }
}
