/*
 * Turns one two-argument function object into any of twenty-nine numbered behaviours plus a
 * fallback, chosen by the kind fixed at construction. Most kinds read the first argument as a
 * Compose Composer and the second as change flags. They remember callback objects in the
 * composer's slot table, rebuilding them when the target instance changes, and pass them to the
 * target's screen content. Kinds 1 and 20 build box and column layout nodes by hand. The remaining
 * kinds are plain callbacks that write a state or flow, record a list item position, launch a
 * scroll coroutine, compute an alignment offset or check a coroutine context during flow emission.
 * Target is held as Any? and cast per kind, so whoever constructs an instance must pair each kind
 * with a matching target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.callbacks

import G.HelpLinkOpener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.ui.draw.scale
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.internal.ComposableLambda
import focus.StatsViewModel
import charts.ChartViews
import animation.PopBackAction
import animation.DrinkHomeAddFragment
import feedback.FeedbackDialog
import feedback.FeedbackViews
import app.discover.AllHabits
import app.discover.ScreenTitle
import app.discover.TagFilter
import guide.GuideState
import habits.HabitListViewModel
import app.gallery.ItemPositionData
import help.HelpCenterViews
import home.HomeAction
import home.HomeScreenFragment
import home.HomeView
import intro.IntroFragment
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import life.enerjoy.alarm.main.profile.help.HelpCenterDialog
import life.enerjoy.alarm.main.profile.language.ChooseLanguageFragment
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import model.Habit
import picker.PickerRange
import picker.ScrollTask
import premium.PremiumFragment
import profile.ProfileAction
import purchase.SubscribeAction
import purchase.SubscribePlanAction
import reminder.AnimationTask
import reminder.ReminderAction
import app.header.HabitHeaderFormatter
import routine.RoutineViews
import app.progress2.DrinkDataManager
import app.dispatch.CustomGoalDialogFragment
import app.dispatch.ReminderEditFragment
import stat.TaskStatAction
import tasks.HabitListAction
import tasks.HabitSheetAction
import tasks.HabitSheetDialog
import tasks.HabitSheetViews
import app.actions.ScreenshotFragment
import app.actions.DeferredAction as TaskOptionsAction
import app.actions.OnboardingFragment as TaskOptionsDialog
import app.actions.RoutineItemFragment
import app.ui.theme.AppTextStyles
import app.drink.ImperialUnits
import app.drink.MetricUnits
import app.drink.DrinkAmountCalculator
import widget.WidgetState
import androidx.compose.ui.Alignment
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import app.ui.modifier.buttonClickable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.columnMeasurePolicy
import app.compose.compose
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.updateChangedFlags
import life.enerjoy.alarm.R
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.unit.IntOffset

/**
 * Two-argument lambda that dispatches on [kind] to one of its routines over [target].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that drops its middle Int and keeps only target and kind, so two
     * instances that differ only in that value behave the same.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Builds the home screen for kind 20. A full-size box fades, and its inner column shrinks, as
     * a drag progress grows, while the column slides up and fades in with an enter progress.
     * Remembered values are read back by position in the slot table, so the sequence of
     * rememberedValue calls here must stay the same on every run. Inserting, removing or
     * reordering one would hand a slot the object that belongs to another.
     */
    private fun homeContent(arg0: Any?, arg1: Any?): Any {
        // The target must be a HomeScreenFragment. As in every composable kind, the composer and
        // flags come from the two arguments, and a wrong type throws ClassCastException.
        val screen = target as HomeScreenFragment
        val composer = arg0 as Composer
        val flags = arg1 as Int
        // The body runs only when composer.inserting accepts the low flag bit together with the (flags and
        // 3) != 2 test. Otherwise V is called and nothing below is reached. The same gate guards
        // every branch that takes a composer and flags.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            // First slot: a coroutine scope tied to this composition. It is created once, while
            // the slot still holds Composer.Empty, and reused afterwards. Both HomeAction
            // instances below receive it.
            var scopeSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (scopeSlot === empty) {
                scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            // Second slot: the drag Animatable, starting at 0. It has no key and is never
            // re-created, so its value carries across recompositions and drives the fade and scale
            // below.
            var dragSlot = composer.rememberedValue()
            if (dragSlot === empty) {
                dragSlot = Animatable(0.0f)
                composer.updateRememberedValue(dragSlot)
            }
            val dragProgress = dragSlot as Animatable<*, *>
            // The back callback is rebuilt when the scope, the drag progress or the screen is a
            // different instance from the previous run, compared by identity. Otherwise the
            // remembered HomeAction with mode 1 is reused.
            val backChanged = composer.changedInstance(scope) or composer.changedInstance(dragProgress) or composer.changedInstance(screen)
            var backSlot = composer.rememberedValue()
            if (backChanged || backSlot === empty) {
                backSlot = HomeAction(scope, dragProgress, screen, 1)
                composer.updateRememberedValue(backSlot)
            }
            composer.compose { BackHandler(onBack = backSlot as Function0<Unit>) }
            val fillMax: Modifier = Modifier.fillMaxSize()
            // Alpha falls as the drag grows: progress 0 gives alpha 1, progress 0.25 gives 0.75,
            // and progress 1 gives 0, a fully transparent box.
            val fadedModifier = fillMax.alpha(1.0f - (dragProgress.value as Number).toFloat())
            // Outer box node
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // The compound key hash identifies this position in the composition. Further down it
            // is written to the node only when inserting or when it differs from the remembered
            // copy.
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(fadedModifier)
            val constructor = ComposeUiNode.Constructor
            // Opens a reusable node. When inserting, a fresh ComposeUiNode is created from the
            // constructor; otherwise the node already at this position is reused and only its
            // properties are refreshed below. Every startReusableNode needs exactly one matching
            // endNode, which for this box comes at the very end of the body.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the measure policy, and then the resolved locals, only when
            // inserting or when the value differs from the remembered one. Repeated runs with
            // equal inputs therefore do no node writes.
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The same compare-then-apply pattern as Updater.set, written out: the hash is kept in
            // its own slot and pushed to the node only when it is new.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash)
                composer.apply(boxHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            // The modifier is set last, after policy, locals and key hash. It is the materialized
            // form, so composed modifiers have already been resolved against this composer.
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val unit = Unit
            // The effect block in this slot is rebuilt only when the screen is a different
            // instance. Either way it is handed to a LaunchedEffect keyed on Unit.
            val refreshChanged = composer.changedInstance(screen)
            var refreshSlot = composer.rememberedValue()
            if (refreshChanged || refreshSlot === empty) {
                refreshSlot = A1.HomeRefreshTask(9, screen, null)
                composer.updateRememberedValue(refreshSlot)
            }
            // With a constant Unit key, the effect starts once, when this point first enters the
            // composition. It is not restarted on recomposition, even if the remembered block was
            // replaced meanwhile.
            composer.compose { LaunchedEffect(unit, refreshSlot as suspend CoroutineScope.() -> Unit) }
            // Enter progress also starts at 0 and is remembered without a key, so the entry
            // animation state lasts as long as this composition position does.
            var enterSlot = composer.rememberedValue()
            if (enterSlot === empty) {
                enterSlot = Animatable(0.0f)
                composer.updateRememberedValue(enterSlot)
            }
            val enterProgress = enterSlot as Animatable<*, *>
            val enterChanged = composer.changedInstance(enterProgress)
            var enterTaskSlot = composer.rememberedValue()
            if (enterChanged || enterTaskSlot === empty) {
                // AnimationTask receives the enter Animatable. Like the refresh block, it runs
                // from a Unit-keyed LaunchedEffect and so starts only once.
                enterTaskSlot = AnimationTask(enterProgress, null, 11)
                composer.updateRememberedValue(enterTaskSlot)
            }
            composer.compose { LaunchedEffect(unit, enterTaskSlot as suspend CoroutineScope.() -> Unit) }
            // Background is called first inside the outer box, ahead of the banner and the content
            // column.
            screen.Background(null, composer, 0)
            val currentTab = screen.currentTab()
            val todayTab = HomeView.TODAY.index()
            val base = Modifier
            // The banner appears only on the today tab or while previewing. Example: on another
            // tab with previewing false, the first branch runs and emits nothing. Each branch
            // opens its own replace group with a distinct key, so switching tabs swaps the whole
            // group instead of mixing slot contents between the two shapes.
            if (currentTab != todayTab && !screen.isPreviewing()) {
                composer.startReplaceGroup(-1458057368)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1451944974)
                // The banner sits 80dp below the top of the outer box.
                screen.Banner(base.padding(top = 80.dp), composer, 0)
                composer.endReplaceGroup()
            }
            // The column modifier starts from the full-size modifier, then adds navigation bar
            // padding, the enter offset and the drag scale, in that order.
            val insetModifier = fillMax.navigationBarsPadding()
            val one = 1f
            // The column slides up as the entry runs: progress 0 gives an 80dp downward offset,
            // 0.5 gives 40dp, and 1 gives none.
            val offsetModifier = insetModifier.offset(y = (80 * (one - (enterProgress.value as Number).toFloat())).dp)
            // Scale shrinks by at most a tenth. Progress 0 gives 1.0, 0.5 gives 0.95 and 1 gives
            // 0.9, and the same factor is applied to both axes.
            val scale = one - (dragProgress.value as Number).toFloat() * 0.1f
            val scaledModifier = offsetModifier.scale(scale, scale)
            // Content column node
            val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(scaledModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            screen.Header(null, composer, 0)
            val centerHorizontally = Alignment.CenterHorizontally
            // The date strip is centered by passing a HorizontalAlignElement directly as its
            // modifier.
            screen.DateStrip(HorizontalAlignElement(centerHorizontally), composer, 0)
            // The day pager fades in with the enter progress. It also receives the current tab and
            // the selected date, which is cast to LocalDate, so any other value in selectedDate
            // throws.
            screen.DayPager(base.alpha((enterProgress.value as Number).toFloat()), screen.currentTab(),
                screen.selectedDate.value as LocalDate, composer, 0)
            // A weight-1 spacer takes up whatever height is left between the pager and the add
            // button, which pushes the button to the bottom of the column.
            composer.compose { Spacer(with(ColumnScopeInstance) { base.weight(1.0f) }) }
            // The add button fades with the same enter progress and is centered horizontally
            // within the column.
            val addModifier = with(ColumnScopeInstance) { base.alpha((enterProgress.value as Number).toFloat()).align(centerHorizontally) }
            // Same three-way identity check as the back callback. The add button gets HomeAction
            // with mode 0, while back uses mode 1.
            val addChanged = composer.changedInstance(scope) or composer.changedInstance(dragProgress) or composer.changedInstance(screen)
            var addSlot = composer.rememberedValue()
            if (addChanged || addSlot === empty) {
                addSlot = HomeAction(scope, dragProgress, screen, 0)
                composer.updateRememberedValue(addSlot)
            }
            screen.AddButton(addModifier, addSlot as Function0<Unit>, composer, 0)
            // The first endNode closes the content column and the second closes the outer box.
            // They mirror the two startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        } else {
            // When the gate rejects, the group's previous output and all its remembered slots are
            // left as they were.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 28: builds three remembered callbacks bound to the dialog and passes them to Content as
     * close, plan selection and purchase. Each is rebuilt only when the dialog instance changes,
     * and the slot order must stay fixed.
     */
    private fun subscribeContent(arg0: Any?, arg1: Any?): Any {
        val dialog = target as SubscribeInappDialog
        val composer = arg0 as Composer
        val flags = arg1 as Int
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val closeChanged = composer.changedInstance(dialog)
            var closeSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (closeChanged || closeSlot === empty) {
                // SubscribeAction with mode 1 becomes the close callback here, and with mode 2 the
                // purchase callback below.
                closeSlot = SubscribeAction(dialog, 1)
                composer.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as Function0<Unit>
            val planChanged = composer.changedInstance(dialog)
            var planSlot = composer.rememberedValue()
            if (planChanged || planSlot === empty) {
                // The plan callback takes one argument and is cast to Function1. Although it is
                // also built with mode 1, it belongs to a different class from the close action.
                planSlot = SubscribePlanAction(dialog, 1)
                composer.updateRememberedValue(planSlot)
            }
            val onPlan = planSlot as Function1<Any?, Unit>
            val purchaseChanged = composer.changedInstance(dialog)
            var purchaseSlot = composer.rememberedValue()
            if (purchaseChanged || purchaseSlot === empty) {
                purchaseSlot = SubscribeAction(dialog, 2)
                composer.updateRememberedValue(purchaseSlot)
            }
            dialog.Content(onClose, onPlan, purchaseSlot as Function0<Unit>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Every branch casts target and both arguments to the types its kind expects. Pairing a kind
     * with the wrong target or arguments throws ClassCastException. Any kind not listed, negative
     * ones included, falls to the last branch, which needs a ComposableLambda target.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Only kind 21 writes this: it ends up holding the job at which the parent walk stops.
        var emissionParent: Job? = null
        // Marker a slot holds before its first write. Every remember step below compares against
        // it by identity.
        val empty = Composer.Empty
        // Always false, so the if-expressions in kinds 11, 14 and 22 reduce to the plain (flags
        // and 3) != 2 test used by the other kinds.
        val forced = false
        when (kind) {
            0 -> {
                // Kind 0 hands one remembered TargetAction with mode 2, bound to the fragment, to
                // ScreenViews.Screen. The fragment itself is not passed on.
                val fragment = target as ReflectionRecordListFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changedInstance(fragment)
                    var slot = composer.rememberedValue()
                    if (changed || slot === empty) {
                        slot = TargetAction(fragment, 2)
                        composer.updateRememberedValue(slot)
                    }
                    ScreenViews.Screen(slot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 lays out the add-drink sheet: a full-size root box holds a white panel at
                // the bottom. Inside the panel are a column with two gradient fades around a
                // volume picker, a title pinned to the panel top, and a bottom column with a
                // confirm button and a secondary text action. Nodes are opened and closed by hand,
                // so each startReusableNode must keep its matching endNode.
                val dialog = target as DrinkHomeAddFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val fillMax: Modifier = Modifier.fillMaxSize()
                    val topStart = Alignment.TopStart
                    // Root box node
                    val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val rootHash = composer.compoundKeyHash.hashCode()
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootModifier = composer.materialize(fillMax)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rootHash) {
                        composer.updateRememberedValue(rootHash)
                        composer.apply(rootHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rootModifier, setModifier)
                    val base = Modifier
                    // The panel is aligned to the bottom center of the root box, inset 8dp on each
                    // side, lifted above the navigation bars and then given another 8dp below.
                    // Example: with a 48dp navigation bar, the panel's bottom edge sits 56dp above
                    // the screen bottom.
                    val fullWidth = base.fillMaxWidth(1.0f)
                    val panelAlignment = Alignment.BottomCenter
                    val boxScope = BoxScopeInstance
                    val alignedPanel = with(boxScope) { fullWidth.align(panelAlignment) }
                    val gap = 8f
                    val paddedPanel = alignedPanel.padding(horizontal = gap.dp).navigationBarsPadding().padding(bottom = gap.dp)
                    val white = Color.White
                    // The white fill uses a 26dp rounded shape. It comes after the outer padding
                    // in the chain, so the padded margin stays uncovered and only the panel itself
                    // is filled.
                    val panelBackground = paddedPanel.background(white, RoundedCornerShape(26.dp))
                    val cornerRadius = 20f
                    // The value named cornerRadius, 20, serves here as horizontal inner padding,
                    // and below as the corner radius of both fades and of the picker shadow.
                    val panelPadding = panelBackground.padding(horizontal = cornerRadius.dp)
                    // Panel box node
                    val panelPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val panelHash = composer.compoundKeyHash.hashCode()
                    val panelLocals = composer.currentCompositionLocalMap
                    val panelModifier = composer.materialize(panelPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(panelPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(panelLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != panelHash) {
                        composer.updateRememberedValue(panelHash)
                        composer.apply(panelHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(panelModifier, setModifier)
                    val contentWidth = base.fillMaxWidth(1.0f)
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    // Picker column node
                    val contentPolicy = composer.compose { columnMeasurePolicy(top, start) }
                    val contentHash = composer.compoundKeyHash.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentModifier = composer.materialize(contentWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        composer.updateRememberedValue(contentHash)
                        composer.apply(contentHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentModifier, setModifier)
                    val fadeWidth = base.fillMaxWidth(1.0f)
                    val fadeTop = 70f
                    // The top fade sits 70dp below the column top, inset 8dp on each side. It
                    // keeps a fixed width-to-height ratio, so its height follows the panel width,
                    // and it is drawn at half opacity.
                    val topFade = fadeWidth.padding(top = fadeTop.dp).padding(horizontal = gap.dp).aspectRatio(3.7875f).alpha(0.5f)
                    // Both array entries are set before the map below reads them, white first and
                    // the light grey second, so the non-null assertions there never meet a null.
                    val topColors = arrayOfNulls<Color>(2)
                    topColors[0] = white
                    val lightGray = Color(244, 244, 244, 255)
                    topColors[1] = lightGray
                    // A vertical gradient runs from the first colour at the top to the second at
                    // the bottom. The bottom fade uses the same two colours in reverse order.
                    composer.compose { Box(topFade.background(Brush.verticalGradient(topColors.map { it!! }), RoundedCornerShape(cornerRadius.dp))) }
                    // The picker gets 12dp of vertical padding, full width, its own aspect ratio
                    // and a 6dp shadow in the same 20dp rounded shape.
                    val pickerModifier = base.padding(vertical = 12.dp).fillMaxWidth(1.0f).aspectRatio(3.9875f).shadow(6.dp, shape = RoundedCornerShape(cornerRadius.dp))
                    // Exact string match: only a volumeUnit of "ML" picks MetricUnits. Any other
                    // value, a different letter case included, picks ImperialUnits.
                    val volumeUnit: DrinkAmountCalculator = if (DrinkDataManager.volumeUnit == "ML") MetricUnits else ImperialUnits
                    // The label formatter and both picker callbacks are remembered with no key, so
                    // each is created once and kept for the life of this position, even if the
                    // dialog instance changes.
                    var labelSlot = composer.rememberedValue()
                    if (labelSlot === empty) {
                        labelSlot = PickerLabel(1)
                        composer.updateRememberedValue(labelSlot)
                    }
                    val label = labelSlot as Function1<Int, String>
                    // The range is rebuilt on every run with the current unit and the remembered
                    // label, so a changed volumeUnit takes effect on the next recomposition.
                    val range = PickerRange(600, 2400, 1, volumeUnit, label)
                    var startSlot = composer.rememberedValue()
                    if (startSlot === empty) {
                        startSlot = PickerAction(1)
                        composer.updateRememberedValue(startSlot)
                    }
                    val onPickStart = startSlot as Function0<Unit>
                    var endSlot = composer.rememberedValue()
                    if (endSlot === empty) {
                        endSlot = PickerAction(2)
                        composer.updateRememberedValue(endSlot)
                    }
                    // PickerAction 1 and PickerAction 2 go in as the two callbacks, in that order,
                    // followed by a false flag and 0f.
                    y6.Pickers.volumeWheelPicker(pickerModifier, range, onPickStart, endSlot as Function0<Unit>, false, 0.0f, composer, 200064, 16)
                    // The bottom fade repeats the top fade's modifier chain, including its 70dp
                    // top padding, and reverses the gradient so it runs from grey to white.
                    val bottomFade = base.fillMaxWidth(1.0f).padding(top = fadeTop.dp).padding(horizontal = gap.dp).aspectRatio(3.7875f).alpha(0.5f)
                    val bottomColors = arrayOfNulls<Color>(2)
                    val lightGrayStart = Color(244, 244, 244, 255)
                    bottomColors[0] = lightGrayStart
                    bottomColors[1] = white
                    composer.compose { Box(bottomFade.background(Brush.verticalGradient(bottomColors.map { it!! }), RoundedCornerShape(cornerRadius.dp))) }
                    // Closes the picker column. The title and the actions column that follow
                    // become children of the panel box, not of this column.
                    composer.endNode()
                    val title = composer.compose { stringResource(R.string.drink_home_add_title) }
                    // The title is centered across the panel width, 32dp from the panel top. It
                    // uses BoxScope.align because its parent is the panel box.
                    val titleModifier = with(boxScope) { base.fillMaxWidth(1.0f).padding(top = 32.dp).align(Alignment.TopCenter) }
                    val boldStyle = AppTextStyles.bold
                    val black = Color.Black
                    // copy keeps the rest of the bold style and overrides only the colour and the
                    // font size.
                    val titleStyle = boldStyle.copy(color = black, fontSize = 26.sp)
                    composer.compose { Text(title, modifier = titleModifier, textAlign = TextAlign.Center, style = titleStyle) }
                    // The actions column is pinned to the bottom center of the panel box, placed
                    // independently of the picker column.
                    val actionsWidth = with(boxScope) { base.fillMaxWidth(1.0f).align(panelAlignment) }
                    // Actions column node
                    val actionsPolicy = composer.compose { columnMeasurePolicy(top, start) }
                    val actionsHash = composer.compoundKeyHash.hashCode()
                    val actionsLocals = composer.currentCompositionLocalMap
                    val actionsModifier = composer.materialize(actionsWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsHash) {
                        composer.updateRememberedValue(actionsHash)
                        composer.apply(actionsHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(actionsModifier, setModifier)
                    // The confirm button spans the full width with a fixed aspect ratio, so its
                    // height follows its width.
                    val buttonSize = base.fillMaxWidth(1.0f).aspectRatio(5.9074073f)
                    val confirmChanged = composer.changedInstance(dialog)
                    var confirmSlot = composer.rememberedValue()
                    // PopBackAction with mode 0 handles the confirm click and mode 1 the secondary
                    // text click. Both are rebuilt only when the dialog instance changes.
                    if (confirmChanged || confirmSlot === empty) {
                        confirmSlot = PopBackAction(dialog, 0)
                        composer.updateRememberedValue(confirmSlot)
                    }
                    // buttonClickable comes before background in the chain, and both take the same
                    // full-width bounds, so the whole rounded fill responds to clicks.
                    val buttonBackground = buttonSize.buttonClickable(onClick = confirmSlot as Function0<Unit>).background(Color(126, 76, 238, 255), RoundedCornerShape(100.dp))
                    // Button box node
                    val buttonPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonHash = composer.compoundKeyHash.hashCode()
                    val buttonLocals = composer.currentCompositionLocalMap
                    val buttonModifier = composer.materialize(buttonBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        composer.updateRememberedValue(buttonHash)
                        composer.apply(buttonHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(buttonModifier, setModifier)
                    // The confirm label is white, bold and 16sp, centered in the button box
                    // through BoxScope.align.
                    composer.compose { Text(composer.compose { stringResource(R.string.drink_home_add_confirm) }, modifier = with(boxScope) { base.align(Alignment.Center) }, style = boldStyle.copy(color = white, fontSize = 16.sp)) }
                    // Closing the button box makes the secondary text the next child of the
                    // actions column.
                    composer.endNode()
                    val secondaryText = composer.compose { stringResource(R.string.drink_home_add_later) }
                    // 15dp above and 21dp below the secondary text separate it from the button and
                    // from the bottom of the panel.
                    val secondaryPadding = base.padding(top = 15.dp, bottom = 21.dp)
                    val secondaryModifier = with(ColumnScopeInstance) { secondaryPadding.align(Alignment.CenterHorizontally) }
                    val secondaryChanged = composer.changedInstance(dialog)
                    var secondarySlot = composer.rememberedValue()
                    if (secondaryChanged || secondarySlot === empty) {
                        secondarySlot = PopBackAction(dialog, 1)
                        composer.updateRememberedValue(secondarySlot)
                    }
                    // The secondary text is clickable without a ripple and drawn in black at 70
                    // percent opacity with the regular style.
                    composer.compose { Text(secondaryText, modifier = secondaryModifier.noRippleClickable(onClick = secondarySlot as Function0<Unit>), style = AppTextStyles.regular.copy(color = black.copy(alpha = 0.7f), fontSize = 15.sp)) }
                    // These three closes end the actions column, the panel box and the root box,
                    // in that order.
                    composer.endNode(); composer.endNode(); composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Kinds 2 and 3 differ only in the target class and the TargetAction mode, 9 and
                // 11. ReminderEditFragment.Content also takes a leading null argument.
                val sheet = target as CustomGoalDialogFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changedInstance(sheet)
                    var slot = composer.rememberedValue()
                    if (changed || slot === empty) {
                        slot = TargetAction(sheet, 9)
                        composer.updateRememberedValue(slot)
                    }
                    sheet.Content(slot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val sheet = target as ReminderEditFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changedInstance(sheet)
                    var slot = composer.rememberedValue()
                    if (changed || slot === empty) {
                        slot = TargetAction(sheet, 11)
                        composer.updateRememberedValue(slot)
                    }
                    sheet.Content(null, slot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Kind 4 is a plain callback, not a composable: arg0 is a Boolean and arg1 a date.
                // The start date flow is written only when the Boolean is true; a false call
                // changes nothing and still returns Unit.
                val viewModel = target as StatsViewModel
                val selected = arg0 as Boolean
                val date = arg1 as LocalDate
                if (selected) {
                    viewModel.startDateFlow.value = date
                }
                return Unit
            }
            5 -> {
                // Kinds 5 and 27 pass no callbacks: they only apply the gate and call the target's
                // Content.
                val fragment = target as IntroFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    fragment.Content(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Kind 6 records where a habit row sits and advances the guide. put overwrites any
                // position already stored under the same record id, so only the latest one is
                // kept.
                val viewModel = target as HabitListViewModel
                val habit = arg0 as Habit
                val position = arg1 as ItemPositionData
                viewModel.itemPositions.put(habit.record.id, position)
                // The guide advances only from step 1 or step 3. Example: at step 1 the guide is
                // shown for this habit with false and the step becomes 2; at step 3 it is shown
                // with true and the step becomes 4. At 0, 2, 4 or any other step, only the
                // position is recorded. Because the step changes right after a match, a second
                // callback at the same step does not show the guide again.
                val step = GuideState.step
                if (step != 1) {
                    if (step == 3) {
                        viewModel.showGuide(habit, true)
                        GuideState.step = 4
                    }
                } else {
                    viewModel.showGuide(habit, false)
                    GuideState.step = 2
                }
                return Unit
            }
            7 -> {
                // Kinds 7, 8, 23 and 25 ignore arg1. Instead of the caller's flags, they pass a
                // flag value built by updateChangedFlags from the constant 1.
                val content = target as G.KeyedContentHolder
                val composer = arg0 as Composer
                content.draw(updateChangedFlags(1), composer)
                return Unit
            }
            8 -> {
                val content = target as kotlin.Function2<androidx.compose.runtime.Composer, Int, Unit>
                val composer = arg0 as Composer
                content(composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                // Kind 9 copies a Float into the MutableFloatState. arg1 is not read.
                val state = target as androidx.compose.runtime.MutableFloatState
                val value = arg0 as Float
                state.floatValue = value
                return Unit
            }
            10 -> {
                // Kind 10 remembers one selection callback and three ReminderAction callbacks,
                // modes 0 to 2, each rebuilt only when the target instance changes. They are
                // passed to reminderChoiceDialog in slot order.
                val dialog = target as HabitHeaderFormatter
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val selectChanged = composer.changedInstance(dialog)
                    var selectSlot = composer.rememberedValue()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = DispatchLambda(dialog, 9)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onSelect = selectSlot as Function1<Any?, Unit>
                    val firstChanged = composer.changedInstance(dialog)
                    var firstSlot = composer.rememberedValue()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = ReminderAction(dialog, 0)
                        composer.updateRememberedValue(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var secondSlot = composer.rememberedValue()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = ReminderAction(dialog, 1)
                        composer.updateRememberedValue(secondSlot)
                    }
                    val secondAction = secondSlot as Function0<Unit>
                    val thirdChanged = composer.changedInstance(dialog)
                    var thirdSlot = composer.rememberedValue()
                    if (thirdChanged || thirdSlot === empty) {
                        thirdSlot = ReminderAction(dialog, 2)
                        composer.updateRememberedValue(thirdSlot)
                    }
                    reminderChoiceDialog(null, onSelect, firstAction, secondAction, thirdSlot as Function0<Unit>, composer,
                        0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val dialog = target as HelpCenterDialog
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute(if ((flags and 3) != 2) true else forced, flags and 1)) {
                    // The link opener is remembered with no key, so it is built once and never
                    // tied to the dialog. Only the close action follows the dialog's identity.
                    var linkSlot = composer.rememberedValue()
                    if (linkSlot === empty) {
                        linkSlot = HelpLinkOpener(26)
                        composer.updateRememberedValue(linkSlot)
                    }
                    val onLink = linkSlot as Function1<Any?, Unit>
                    val closeChanged = composer.changedInstance(dialog)
                    var closeSlot = composer.rememberedValue()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = TargetAction(dialog, 25)
                        composer.updateRememberedValue(closeSlot)
                    }
                    HelpCenterViews.HelpCenter(48, null, closeSlot as Function0<Unit>, onLink, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Kind 12 passes TaskOptionsAction modes 0 and 1 to ComposeContent as its first
                // and second callbacks.
                val dialog = target as TaskOptionsDialog
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val firstChanged = composer.changedInstance(dialog)
                    var firstSlot = composer.rememberedValue()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TaskOptionsAction(dialog, 0)
                        composer.updateRememberedValue(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(dialog)
                    var secondSlot = composer.rememberedValue()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TaskOptionsAction(dialog, 1)
                        composer.updateRememberedValue(secondSlot)
                    }
                    dialog.ComposeContent(null, firstAction, secondSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Kind 13 hands one DispatchLambda of kind 15 to the fragment's Content as its
                // single-argument callback.
                val dialog = target as RoutineItemFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changedInstance(dialog)
                    var slot = composer.rememberedValue()
                    if (changed || slot === empty) {
                        slot = DispatchLambda(dialog, 15)
                        composer.updateRememberedValue(slot)
                    }
                    dialog.Content(null, slot as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val fragment = target as RoutineSettingsFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute(if ((flags and 3) != 2) true else forced, flags and 1)) {
                    // uiState is read once and passed on unchanged, together with the settings
                    // title string id, a change callback and a back callback.
                    val settingsFlow = fragment.uiState
                    val changeChanged = composer.changedInstance(fragment)
                    var changeSlot = composer.rememberedValue()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = DispatchLambda(fragment, 16)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onChange = changeSlot as Function1<Any?, Unit>
                    val backChanged = composer.changedInstance(fragment)
                    var backSlot = composer.rememberedValue()
                    if (backChanged || backSlot === empty) {
                        backSlot = TargetAction(fragment, 28)
                        composer.updateRememberedValue(backSlot)
                    }
                    RoutineViews.RoutineSettings(null, settingsFlow, R.string.settings_routine, onChange, backSlot as Function0<Unit>, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Kind 15 collects three flows as state, filters the habit list by the current
                // filter, and then either ends early or shows the sheet with the filtered list.
                // habitListModel is read before the gate, so it is read even when the body is
                // skipped.
                val sheet = target as HabitSheetDialog
                val habitListModel = sheet.habitListModel
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Each collectAsState call keeps its own remembered state. These three calls
                    // must stay in this order and must come before the remember slots below.
                    val habitsState = composer.compose { (habitListModel.value as HabitListViewModel).habitsFlow.collectAsState() }
                    val selectedState = composer.compose { (habitListModel.value as HabitListViewModel).selectedIndexFlow.collectAsState() }
                    // The filter's current value is cast to ScreenTitle. AllHabits and TagFilter
                    // are the only two subtypes the loop below tests for.
                    val filter = composer.compose { (sheet.filterFlow.value as StateFlow<*>).collectAsState() }.value as ScreenTitle
                    val habits = habitsState.value as List<*>
                    val visible = ArrayList<Any?>()
                    // A habit is kept when the filter is AllHabits, or when the filter is a
                    // TagFilter whose tag is among the habit's tagIds. Example: with a TagFilter
                    // on tag 7 and habits tagged {7}, {3} and {}, only the first survives. Any
                    // other ScreenTitle removes every habit.
                    for (item in habits) {
                        val habit = item as Habit
                        if (filter !is AllHabits
                            && (filter !is TagFilter || !habit.tagIds.contains(filter.tag))) {
                            continue
                        }
                        visible.add(item)
                    }
                    // With nothing to show, e0 is called on the sheet and the method returns
                    // before the remaining slots are reached, while the three collected states
                    // stay in place.
                    if (visible.isEmpty()) {
                        sheet.e0()
                        return Unit
                    }
                    // Converted through Number, so any numeric type in the flow is accepted as the
                    // index.
                    val selectedIndex = (selectedState.value as Number).toInt()
                    val modeFlow = sheet.modeFlow
                    val closeChanged = composer.changedInstance(sheet)
                    var closeSlot = composer.rememberedValue()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = HabitSheetAction(sheet, 1)
                        composer.updateRememberedValue(closeSlot)
                    }
                    val onClose = closeSlot as Function0<Unit>
                    // visible is a new ArrayList on every run, so this identity check is true each
                    // time, and both HabitListAction callbacks are rebuilt whenever this body
                    // executes.
                    val firstChanged = composer.changedInstance(sheet) or composer.changedInstance(visible)
                    var firstSlot = composer.rememberedValue()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = HabitListAction(sheet, visible, 0)
                        composer.updateRememberedValue(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(sheet) or composer.changedInstance(visible)
                    var secondSlot = composer.rememberedValue()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = HabitListAction(sheet, visible, 1)
                        composer.updateRememberedValue(secondSlot)
                    }
                    val secondAction = secondSlot as Function0<Unit>
                    // The filter is compared with changed, which uses equality, while the sheet is
                    // compared by instance identity. A new but equal filter therefore keeps the
                    // remembered FilterAction.
                    val filterChanged = composer.changed(filter) or composer.changedInstance(sheet)
                    var filterSlot = composer.rememberedValue()
                    if (filterChanged || filterSlot === empty) {
                        filterSlot = FilterAction(21, filter, sheet)
                        composer.updateRememberedValue(filterSlot)
                    }
                    HabitSheetViews.HabitSheet(null, visible, selectedIndex, modeFlow, onClose, firstAction, secondAction,
                        filterSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Kind 16 remembers TargetAction mode 29 as the close callback and DispatchLambda
                // kind 18's neighbour, kind 17, as the change callback for the fragment's Content.
                val dialog = target as ScreenshotFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val closeChanged = composer.changedInstance(dialog)
                    var closeSlot = composer.rememberedValue()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = TargetAction(dialog, 29)
                        composer.updateRememberedValue(closeSlot)
                    }
                    val onClose = closeSlot as Function0<Unit>
                    val changeChanged = composer.changedInstance(dialog)
                    var changeSlot = composer.rememberedValue()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = DispatchLambda(dialog, 17)
                        composer.updateRememberedValue(changeSlot)
                    }
                    dialog.Content(onClose, changeSlot as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // Kind 17 builds the selection callback, DispatchLambda kind 18, before the back
                // callback, ProfileAction mode 1. languageList receives them in the opposite
                // order, back before select.
                val fragment = target as ChooseLanguageFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val selectChanged = composer.changedInstance(fragment)
                    var selectSlot = composer.rememberedValue()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = DispatchLambda(fragment, 18)
                        composer.updateRememberedValue(selectSlot)
                    }
                    val onSelect = selectSlot as Function1<Any?, Unit>
                    val backChanged = composer.changedInstance(fragment)
                    var backSlot = composer.rememberedValue()
                    if (backChanged || backSlot === empty) {
                        backSlot = ProfileAction(fragment, 1)
                        composer.updateRememberedValue(backSlot)
                    }
                    languageList(0, null, backSlot as Function0<Unit>, onSelect, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Kind 18 launches a ScrollTask on the node's coroutine scope with the two float
                // arguments. It returns true at once, without waiting for the launched coroutine.
                val node: Modifier.Node = target as Modifier.Node
                val x = arg0 as Float
                val y = arg1 as Float
                node.coroutineScope.launch(block = ScrollTask(node, x, y, null, 3))
                return true
            }
            19 -> {
                val dialog = target as FeedbackDialog
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val changed = composer.changedInstance(dialog)
                    var slot = composer.rememberedValue()
                    if (changed || slot === empty) {
                        slot = ProfileAction(dialog, 4)
                        composer.updateRememberedValue(slot)
                    }
                    FeedbackViews.FeedbackContent(null, slot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 20 hands off to homeContent, which casts target and both arguments itself and
            // does not use the locals declared at the top of invoke.
            20 -> return homeContent(arg0, arg1)
            21 -> {
                // Counts matching context elements and rejects emissions from a foreign coroutine
                val collector = target as Mb.SafeCollector
                // count is the running total passed in for this element, and the branch returns
                // the updated total.
                var count = arg0 as Int
                val element = arg1 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                // The collector's own element under the same key, or null when its context has
                // none.
                val collectElement = collector.collectContext.get(key)
                // For the job element, the walk starts at the emitting job and climbs through
                // parents for as long as each job is an Nb.ScopeCoroutine. It stops at the first job that is
                // either the collector's own job or not an Nb.ScopeCoroutine. That job becomes
                // emissionParent, and it must be the same instance as collectJob or the call
                // throws.
                if (key === Job) {
                    // A null collectJob is allowed, but then the walk must also end at null for
                    // the check below to pass.
                    val collectJob = collectElement as Job?
                    var job = element as Job?
                    while (job != null) {
                        // Nb.ScopeCoroutine jobs are stepped over, so an emission made inside one of them
                        // still counts as coming from collectJob. Any other job type ends the walk
                        // at once, even when it is not collectJob.
                        if (job === collectJob || job !is Nb.ScopeCoroutine) {
                            emissionParent = job
                            break
                        }
                        // The parent is reached only through the handle read from Ib.JobParentHandles.b_3.
                        // When there is no handle, the walk ends with emissionParent left null.
                        // That passes only when collectJob is also null.
                        val handle = Ib.JobParentHandles.b_3.get(job) as Ib.ParentLink?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // Example: with collector job C, emitting from an Nb.ScopeCoroutine S whose
                    // parent is C steps over S, stops at C and passes. Emitting from an unrelated
                    // job X that is not an Nb.ScopeCoroutine stops at X, and since X is not C, the
                    // call throws.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionParent + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // The job element adds 1 only when the collector has a job. When both the
                    // collector job and the walk's end are null, the total is returned unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A non-job element that is not the very instance the collector holds drops
                    // the total to Int.MIN_VALUE. Example: a later matching element adds 1, giving
                    // Int.MIN_VALUE + 1, which is still far below zero.
                    count = Int.MIN_VALUE
                } else {
                    // Same instance as the collector's element: one more match.
                    count++
                }
                return count
            }
            22 -> {
                val fragment = target as ChooseStatTaskFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute(if ((flags and 3) != 2) true else forced, flags and 1)) {
                    // Kind 22 uses ProfileAction mode 5 as the back callback and DispatchLambda
                    // kind 22 as the selection callback, both rebuilt only when the fragment
                    // instance changes.
                    val backChanged = composer.changedInstance(fragment)
                    var backSlot = composer.rememberedValue()
                    if (backChanged || backSlot === empty) {
                        backSlot = ProfileAction(fragment, 5)
                        composer.updateRememberedValue(backSlot)
                    }
                    val onBack = backSlot as Function0<Unit>
                    val selectChanged = composer.changedInstance(fragment)
                    var selectSlot = composer.rememberedValue()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = DispatchLambda(fragment, 22)
                        composer.updateRememberedValue(selectSlot)
                    }
                    fragment.ChooseTaskScreen(0, null, onBack, selectSlot as Function1<Any?, Unit>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val state = target as WidgetState
                val composer = arg0 as Composer
                // widgetSummary receives the widget state as its own first argument. The caller's
                // flags are not used.
                widgetSummary(state, composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val fragment = target as TaskStatFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val firstChanged = composer.changedInstance(fragment)
                    var firstSlot = composer.rememberedValue()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TaskStatAction(fragment, 0)
                        composer.updateRememberedValue(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.changedInstance(fragment)
                    var secondSlot = composer.rememberedValue()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TaskStatAction(fragment, 1)
                        composer.updateRememberedValue(secondSlot)
                    }
                    fragment.TaskStatScreen(null, firstAction, secondSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // The map is passed whole to ChartViews.Chart. The cast checks only that the
                // target is a Map, not its key or value types.
                val map = target as Map<*, *>
                val composer = arg0 as Composer
                ChartViews.Chart(map, composer, updateChangedFlags(1))
                return Unit
            }
            26 -> {
                // Kind 26 returns the position a zero-size item would take inside an area of the
                // given size under this alignment.
                val alignment = target as Alignment
                val size = arg0 as androidx.compose.ui.unit.IntSize
                val direction = arg1 as androidx.compose.ui.unit.LayoutDirection
                // The offset is computed from a zero size to size, in the given layout
                // direction.
                val offset = alignment.align(androidx.compose.ui.unit.IntSize.Zero, size, direction).packedValue
                // The packed Long holds x in its high 32 bits and y in its low 32 bits: shifting
                // right by 32 recovers x, and toInt keeps the low half for y. Example:
                // Alignment.Center over a 100 by 40 area gives x 50 and y 20.
                return IntOffset((offset shr 32).toInt(), offset.toInt())
            }
            27 -> {
                val fragment = target as PremiumFragment
                val composer = arg0 as Composer
                val flags = arg1 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same shape as kind 5, with a PremiumFragment as the target.
                    fragment.Content(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 28 hands off to subscribeContent in the same way.
            28 -> return subscribeContent(arg0, arg1)
            else -> {
                // arg1 is ignored here. The lambda receives the composer together with a flag
                // value built by updateChangedFlags from 7, not from the caller's flags.
                val content = target as ComposableLambda
                val composer = arg0 as Composer
                content(composer, updateChangedFlags(7))
                return Unit
            }
        }
    }
}
