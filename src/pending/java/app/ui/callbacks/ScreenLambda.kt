/*
 * Funnels many two-argument callbacks through one class: each instance holds three captured values
 * and an integer kind, and invoke casts the captures and its two arguments to the types that kind
 * expects. Most kinds forward to a screen function with the captures, arg1 and a fixed n0.c_2.F
 * value, ignoring arg2. The other kinds act on their arguments: they pick a date, toggle a habit,
 * launch work through Ib.G_2.B, track drag movement, total scroll consumption or handle a SKU
 * choice. The secondary constructors fix kind for kinds 2, 3 and 14 and reorder their parameters
 * into the three slots.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import alarm.schedule.edit.EditScreens
import alarm.schedule.edit.FilterContent
import animation.ActionTask
import app.actions.RoutineItemFragment
import app.actions.ScreenshotFragment
import app.alarm.edit.HabitEditViewModel
import app.alarm.edit.HabitScheduleViewModel
import app.animation.StartupCoroutine
import app.base.GuideAction
import app.compat.Bundles
import app.coroutine3.DrinkCountViewModel
import app.dispatch.ReminderEditFragment
import app.drink.statistics.DrinkStatisticsFragment
import app.drink.statistics.HistoryData
import app.fade.Label
import app.gallery.RoutineViewModel
import app.gallery.ToggleAction
import app.habit.GoalTimerFragment
import habit.model.HabitItemData
import app.habit.detail.HabitItemViewModel
import app.helpcenter.ItemListBase
import app.helpcenter.QuestionItem
import app.helpcenter.QuizComposables
import app.helpcenter.VerticalAnswerFragment
import app.image.VideoController
import app.list.SettingsComponents
import app.list.SettingsOptionData
import app.onboarding.OnboardingComponents
import app.resources.ImageResources
import app.routine.edit.RoutineEditViewModel
import app.search.guide.CalendarScreens
import app.streak.StreakProDialog
import app.ui.AppUtils
import app.ui.common.RenderProfileScreen
import app.ui.common2.ComposeUiHelpers
import app.ui.rows.renderExpandableRow
import app.util.ToastUtils
import guide.subscribe.SkuItemInfo
import java.time.LocalDate
import java.time.Year
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.routine.data.configs.Video

// Shared Function2 implementation; kind selects which callback body runs.
class ScreenLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is discarded, and kind comes before the captures here, unlike the primary
     * constructor where it is last.
     */
    constructor(unused: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    /**
     * The record data goes to third and the content goes to first, which is the slot layout that
     * kind 2 reads back.
     */
    constructor(second: ReflectionRecordDetailFragment?, third: ReflectionRecordData?, first: TextContent?) :
        this(first, second, third, 2)

    /**
     * The trailing Int is ignored; kind 14 later uses second as the receiver of
     * renderExpandableRow.
     */
    constructor(second: String?, first: Boolean?, third: Function0<*>?, unused: Int) : this(first, second, third, 14)

    /**
     * The trailing Int is ignored; the prebuilt callback lands in second, where kind 3 expects it.
     */
    constructor(second: Function0<*>?, third: ReflectionRecordData?, first: TextContent?, unused: Int) :
        this(first, second, third, 3)

    /**
     * Captures are only cast here, so an instance built with the wrong values for its kind throws
     * ClassCastException when invoked, not when constructed.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        // arg1 is cast to n0.s_2 and arg2 is unused, the same as in every branch that passes
        // n0.c_2.F as the last argument.
        0 -> {
            MoodScreens.drawContentOrPlaceholder(
                first as TextContent,
                second as String,
                third as Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        1 -> {
            MoodScreens.drawSubscribeList(
                first as Function0<Unit>,
                second as ArrayList<*>,
                third as Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // Unlike kind 3, which receives its callback ready-made, this kind builds the callback
        // itself from the fragment held in second.
        2 -> {
            val fragment = second as ReflectionRecordDetailFragment
            val recordData = third as ReflectionRecordData
            val content = first as TextContent
            val composer = arg1 as n0.s_2
            val changedFlags = arg2 as Int
            // The test passes bit 0 of changedFlags and whether the two low bits differ from 2, so
            // flags 2 gives (0, false) and flags 3 gives (1, true).
            if (composer.S(changedFlags and 1, (changedFlags and 3) != 2)) {
                val changed = composer.h(fragment)
                var callback = composer.P()
                // Reuse the remembered callback unless the fragment changed
                if (changed || callback == n0.m_2.a) {
                    callback = DispatchFunction(fragment, 1)
                    composer.n0(callback)
                }
                // The flags argument passed down here is a literal 0, not the n0.c_2.F(1) that the
                // other drawing kinds pass.
                MoodScreens.drawRalvoRaDetail(callback as Function0<Unit>, recordData, content, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        3 -> {
            MoodScreens.drawRalvoRaDetail(
                second as Function0<Unit>,
                third as ReflectionRecordData,
                first as TextContent,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // The fragment in first is the receiver, so second and third become the first two
        // arguments of ReminderScreen.
        4 -> {
            (first as ReminderEditFragment).ReminderScreen(
                second as A0.r_2,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // Kinds 5 and 26 pass n0.c_2.F(385), while most other drawing kinds pass n0.c_2.F(1).
        5 -> EditScreens.TextInput(
            first as A0.r_2,
            second as String,
            third as Function1<Any?, Unit>,
            arg1 as n0.s_2,
            n0.c_2.F(385)
        )
        6 -> {
            FilterContent(
                first as RoutineEditViewModel,
                second as Function0<Unit>,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // This is a date click handler: arg1 says whether the clicked date may be chosen and arg2
        // is the date itself.
        7 -> {
            val context = first as Context
            val schedule = second as HabitScheduleViewModel
            val selectedDate: app.core2.O0_2<*> = third as app.core2.Z_2<*>
            val selected = arg1 as Boolean
            val date = arg2 as LocalDate
            when {
                // The branch order matters. Clicking the date already held in selectedDate does
                // nothing, even if it is not selectable. For example, with the 5th selected,
                // clicking the 5th is ignored, clicking the 7th with selected false shows the
                // toast, and only a selectable new date reaches selectDate.
                date == selectedDate.value -> Unit
                !selected -> ToastUtils.showToast(R.string.future_date_toast, 0, context)
                else -> schedule.selectDate(date)
            }
            Unit
        }
        8 -> EditScreens.TimeSection(
            first as A0.r_2,
            second as RoutineEditViewModel,
            third as HabitEditViewModel,
            arg1 as n0.s_2,
            n0.c_2.F(1)
        )
        9 -> {
            ComposeUiHelpers.VideoCard(
                first as A0.r_2,
                second as Video,
                third as
                        Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // The lazy holder's value is read on each call that takes the first branch, whereas kind
        // 11 receives the view model already resolved.
        10 -> {
            val fragment = first as GoalTimerFragment
            val selectedHabit = second as HabitItemData
            val viewModelLazy = third as C5.i_2<*>
            val composer = arg1 as n0.s_2
            val changedFlags = arg2 as Int
            if (composer.S(changedFlags and 1, (changedFlags and 3) != 2)) {
                fragment.Content(selectedHabit, viewModelLazy.value as HabitItemViewModel, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        11 -> (first as GoalTimerFragment).Content(
            second as HabitItemData,
            third as HabitItemViewModel,
            arg1 as n0.s_2,
            n0.c_2.F(1)
        )
        // arg1 is ignored here; the fragment, the incoming history data and the state holder are
        // packed into a SuspendWorkerBlock and handed to Ib.G_2.B along with scope.
        12 -> {
            val scope = first as Ib.D_2
            val fragment = second as DrinkStatisticsFragment
            val historyState = third as app.core2.Z_2<*>
            val historyData = arg2 as HistoryData
            Ib.G_2.B(scope, null, null, SuspendWorkerBlock(
                    fragment,
                    historyData,
                    historyState,
                    null,
                    7
                ), 3)
            Unit
        }
        // This kind handles a habit toggle; activity may be null and is passed on unchanged to
        // StartupCoroutine.
        13 -> {
            val viewModel = first as RoutineViewModel
            val scope = second as Ib.D_2
            val activity = third as Activity?
            val selectedHabit = arg1 as HabitItemData
            val complete = arg2 as Boolean
            // Count mode is checked before timer mode, so a habit flagged as both opens the
            // keyboard popup. When complete is false, every habit takes the else path; for
            // example, complete true with only isTimerMode set calls showTaskTimer with
            // ToggleAction variant 1.
            when {
            complete && selectedHabit.isCountMode ->
                        viewModel.showKeyboardPopup(selectedHabit, "homepage", ToggleAction(viewModel, selectedHabit, 0))
            complete && selectedHabit.isTimerMode ->
                        viewModel.showTaskTimer(selectedHabit, "homepage", ToggleAction(viewModel, selectedHabit, 1))
                else -> Ib.G_2.B(
                        scope,
                        null,
                        null,
                        StartupCoroutine(viewModel, selectedHabit, complete, activity, null),
                        3
                    )
                }
            Unit
        }
        14 -> {
            (second as String).renderExpandableRow(
                first as Boolean?,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        15 -> RenderProfileScreen(
            first as A0.r_2,
            second as app.navigation.B_2,
            third as DrinkCountViewModel,
            arg1 as n0.s_2,
            n0.c_2.F(7)
        )
        16 -> AppUtils.BottomNavigation(first as A0.r_2, second as
                app.navigation.B_2, third as Function1<Any?, Unit>, arg1 as n0.s_2, n0.c_2.F(1))
        17 -> {
            QuizComposables.QuestionPage(
                first as A0.r_2,
                second as QuestionItem,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        18 -> (first as
                VerticalAnswerFragment).ScreenContent(
            second as ItemListBase,
            third as Function0<Unit>,
            arg1 as n0.s_2,
            n0.c_2.F(1)
        )
        19 -> {
            (first as RoutineItemFragment).renderContent(
                second as A0.r_2,
                third as Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        20 -> {
            (first as ScreenshotFragment).ShowTagList(
                second as Function0<Unit>,
                third as Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // previousPosition is a LongRef shared by every call on this instance, so the position
        // survives between invocations.
        21 -> {
            val node = first as K.I_2
            val previousPosition = second as Ref.LongRef
            val dragScope = third as N7.l_2
            val target = arg1 as T0.q_2
            val offset = arg2 as G0.b
            val position = Z0.f_2.u(node).s(0L)
            // Shift the stored offset by how far the node moved since the last call
            if (!G0.b.b(position, previousPosition.element)) {
                val delta = G0.b.d(position, previousPosition.element)
                node.N = G0.b.e(node.N, delta)
            }
            // The position is stored only after the comparison, so the next call's delta covers
            // only the movement since this call; without this line, the whole movement since the
            // first call would be reapplied each time.
            previousPosition.element = position
            com.bumptech.glide.e_2.t(dragScope, target, node.N)
            node.K_3?.c(K.l_2(offset.a))
            Unit
        }
        // consumedTotal is shared across calls, so value is treated as a running total, and only
        // the part not yet consumed is requested.
        22 -> {
            val consumedTotal = first as Ref.FloatRef
            val logic = second as K.F0_2
            val scrollScope = third as K.D0_2
            val value = arg1 as Float
            // For example, with consumedTotal at 10 and value 25, the difference 15 goes through
            // logic.d and then logic.h. Whatever amount comes back from inner.c, after logic.g and
            // logic.d, is added to the total, so a later call with value 30 asks only for the
            // remainder.
            val delta = logic.h(logic.d(value - consumedTotal.element))
            val inner = scrollScope.a
            val consumed = logic.d(logic.g(inner.c(inner.k, delta, 1)))
            consumedTotal.element += consumed
            Unit
        }
        23 -> {
            SettingsComponents.SettingsOptionRow(
                first as A0.r_2,
                second as SettingsOptionData,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        // The fragment is the receiver, and SettingsContent's result becomes the result of invoke.
        24 -> {
            val fragment = first as SettingsFragment
            (fragment.SettingsContent(second as A0.r_2, third as app.navigation.B_2, arg1 as n0.s_2, n0.c_2.F(1)))
        }
        25 -> {
            (first as StreakProDialog).DialogContent(
                second as A0.r_2,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
        26 -> {
            CalendarScreens.YearPicker(
                first as A0.r_2,
                second as Year,
                third as Function1<Any?, Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(385)
            )
        }
        // A SKU pick: both state holders and the SKU go straight to handleSkuSelection, while
        // onSelected is wrapped in an ActionTask together with the SKU and the GuideAction from
        // arg2.
        27 -> {
            val onSelected = first as Function2<*, *, *>
            val firstState = second as app.core2.Z_2<*>
            val secondState = third as app.core2.Z_2<*>
            val sku = arg1 as SkuItemInfo
            val timing = arg2 as GuideAction
            ImageResources.handleSkuSelection(firstState, secondState, sku,
                ActionTask(onSelected, sku, timing, 12))
            Unit
                }
        // This kind passes n0.c_2.F(9), and the controller comes first in the argument list rather
        // than a first argument of type A0.r_2.
        28 -> {
            OnboardingComponents.VideoGuideScreen(first as
                    VideoController, second as A0.r_2, third as Function0<Unit>, arg1 as n0.s_2, n0.c_2.F(9))
        }
        else -> {
            // Every kind without its own branch, including negative values and values above 28,
            // ends up here, so an unexpected kind fails with a cast error rather than doing
            // nothing.
            Bundles.LabelScreen(
                first as A0.r_2,
                second as Label,
                third as Function0<Unit>,
                arg1 as n0.s_2,
                n0.c_2.F(1)
            )
        }
    }
}
