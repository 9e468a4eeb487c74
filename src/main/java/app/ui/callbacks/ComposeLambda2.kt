package app.ui.callbacks

import G.E0_2
import Ib.j0_2
import K.y0_2
import X8.u0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import calendar.CalendarViewModel
import charts.ChartViews
import drinkgoal.DrinkGoalAction
import drinkgoal.DrinkGoalDialog
import feedback.FeedbackDialog
import feedback.FeedbackViews
import filter.AllHabits
import filter.HabitFilter
import filter.TagFilter
import guide.GuideState
import habits.HabitListViewModel
import app.gallery.ItemPositionData
import help.HelpCenterViews
import home.HomeAction
import home.HomeScreenFragment
import home.HomeTab
import intro.IntroFragment
import app.ui.lambdas.z1_2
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
import reminder.ReminderDialog
import routine.RoutineViews
import settings.UserSettings
import sheets.ConfirmSheet
import sheets.PromptSheet
import stat.TaskStatAction
import tasks.HabitListAction
import tasks.HabitSheetAction
import tasks.HabitSheetDialog
import tasks.HabitSheetViews
import tasks.TaskEditDialog
import tasks.TaskOptionsAction
import tasks.TaskOptionsDialog
import tasks.TaskPickerDialog
import theme.AppTypography
import units.ImperialUnit
import units.MilliliterUnit
import units.VolumeUnit
import widget.WidgetState

/**
 * Two-argument lambda that dispatches on [kind] to one of its routines over [target].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle argument is dropped. Only target and kind are kept.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    private fun homeContent(arg0: Any?, arg1: Any?): Any {
        val screen = target as HomeScreenFragment
        val composer = arg0 as n0.s_2
        val flags = arg1 as Int
        // The body runs only when composer.S accepts the low flag bit together with the (flags and
        // 3) != 2 test. Otherwise V is called and nothing below is reached. The same gate guards
        // every branch that takes a composer and flags.
        if (composer.S(flags and 1, (flags and 3) != 2)) {
            var scopeSlot = composer.P()
            val empty = n0.m_2.a
            // Both the coroutine scope and the drag progress are created only when the slot reads
            // back as the sentinel. They have no inputs to watch, so they are built once and then
            // reused.
            if (scopeSlot === empty) {
                scopeSlot = n0.c_2.o(EmptyCoroutineContext, composer)
                composer.n0(scopeSlot)
            }
            val scope = scopeSlot as Ib.D_2
            var dragSlot = composer.P()
            if (dragSlot === empty) {
                // Drag progress starts at 0.0f. At that value the content is unscaled and the fade
                // factor is 1.
                dragSlot = G.d_2.a(0.0f)
                composer.n0(dragSlot)
            }
            val dragProgress = dragSlot as G.c_2<*, *>
            // The back callback is rebuilt whenever scope, dragProgress or screen reports a
            // change, and also when its slot is still the sentinel. In every other case the stored
            // HomeAction is reused.
            val backChanged = composer.h(scope) or composer.h(dragProgress) or composer.h(screen)
            var backSlot = composer.P()
            if (backChanged || backSlot === empty) {
                backSlot = HomeAction(scope, dragProgress, screen, 1)
                composer.n0(backSlot)
            }
            // The back callback is built with index 1. The add button below uses the same three
            // inputs with index 0.
            D8.a_2.a(0, 1, backSlot as Function0<Unit>, composer, false)
            val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
            // The factor is 1 minus drag progress. A drag of 0 gives 1.0, 0.25 gives 0.75, and a
            // full drag gives 0.0.
            val fadedModifier = R0.c_2.n(fillMax, 1.0f - (dragProgress.e() as Number).toFloat())
            // Outer box node
            val boxPolicy = O.p_2.d(A0.d_2.a, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = A0.a_2.c(fadedModifier, composer)
            val constructor = Z0.i_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = Z0.i_2.e
            n0.c_2.C(boxPolicy, setMeasurePolicy, composer)
            val setLocals = Z0.i_2.d
            n0.c_2.C(boxLocals, setLocals, composer)
            val setKeyHash = Z0.i_2.f
            // The key hash is written when S is set, or when the value read back differs from the
            // current hash.
            if (composer.S || composer.P() != boxHash) {
                A5.e_2.x(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = Z0.i_2.c
            n0.c_2.C(boxModifier, setModifier, composer)
            val unit = Unit
            // The refresh task depends only on screen, so it is rebuilt only when screen reports a
            // change.
            val refreshChanged = composer.h(screen)
            var refreshSlot = composer.P()
            if (refreshChanged || refreshSlot === empty) {
                refreshSlot = A1.a_2(9, screen, null)
                composer.n0(refreshSlot)
            }
            n0.c_2.h(unit, refreshSlot as Function2<Any?, Any?, Any?>, composer)
            var enterSlot = composer.P()
            if (enterSlot === empty) {
                // Enter progress starts at 0.0f. It feeds the content offset, the pager factor and
                // the add button factor.
                enterSlot = G.d_2.a(0.0f)
                composer.n0(enterSlot)
            }
            val enterProgress = enterSlot as G.c_2<*, *>
            val enterChanged = composer.h(enterProgress)
            var enterTaskSlot = composer.P()
            if (enterChanged || enterTaskSlot === empty) {
                // The enter task depends only on enterProgress, so the same task is kept across
                // runs until that state object changes.
                enterTaskSlot = AnimationTask(enterProgress, null, 11)
                composer.n0(enterTaskSlot)
            }
            n0.c_2.h(unit, enterTaskSlot as Function2<Any?, Any?, Any?>, composer)
            screen.Background(null, composer, 0)
            val currentTab = screen.currentTab()
            val todayTab = HomeTab.TODAY.index()
            val base = A0.o_2.a
            // The banner appears only on the today tab, or while previewing on any tab. It is
            // placed with an 80 top inset.
            if (currentTab != todayTab && !screen.isPreviewing()) {
                composer.c0(-1458057368)
                composer.p(false)
            } else {
                composer.c0(-1451944974)
                screen.Banner(y6.d_2.d0(base, 0.0f, 80f, 0.0f, 0.0f, 13), composer, 0)
                composer.p(false)
            }
            val insetModifier = O.e_2.h(fillMax)
            val one = 1f
            // The vertical offset is 80 × (1 − enter progress). It is 80 at 0, 40 at 0.5 and 0
            // once enter progress reaches 1.
            val offsetModifier = androidx.compose.foundation.layout.a_2.i(insetModifier, 0.0f,
                80 * (one - (enterProgress.e() as Number).toFloat()), 1)
            // The scale is 1 − drag × 0.1. A drag of 0 gives 1.0, 0.5 gives 0.95, and a full drag
            // gives 0.9 on both axes.
            val scale = one - (dragProgress.e() as Number).toFloat() * 0.1f
            val scaledModifier = u0_2.H(offsetModifier, scale, scale)
            // Content column node
            val columnPolicy = O.t.a(O.k_2.b, A0.d_2.C, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = A0.a_2.c(scaledModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }
            n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
            n0.c_2.C(columnLocals, setLocals, composer)
            if (composer.S || composer.P() != columnHash) {
                A5.e_2.x(columnHash, composer, columnHash, setKeyHash)
            }
            n0.c_2.C(columnModifier, setModifier, composer)
            screen.Header(null, composer, 0)
            val centerHorizontally = A0.d_2.D
            screen.DateStrip(HorizontalAlignElement(centerHorizontally), composer, 0)
            // The tab is read again from screen here rather than reusing currentTab.
            // selectedDate.value must be a non-null LocalDate or the cast throws.
            screen.DayPager(R0.c_2.n(base, (enterProgress.e() as Number).toFloat()), screen.currentTab(),
                screen.selectedDate.value as LocalDate, composer, 0)
            O.e_2.b(O.w_2.b(base, 1.0f), composer)
            // The add button fades with enter progress, using the same factor as the day pager.
            val addModifier = H1.k_2.d(centerHorizontally, R0.c_2.n(base, (enterProgress.e() as Number).toFloat()))
            val addChanged = composer.h(scope) or composer.h(dragProgress) or composer.h(screen)
            var addSlot = composer.P()
            if (addChanged || addSlot === empty) {
                addSlot = HomeAction(scope, dragProgress, screen, 0)
                composer.n0(addSlot)
            }
            screen.AddButton(addModifier, addSlot as Function0<Unit>, composer, 0)
            // These two closes pair with the column and then the outer box opened above, in
            // reverse order of opening.
            composer.p(true)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * This is the body for kind 28. The target must be a SubscribeInappDialog.
     */
    private fun subscribeContent(arg0: Any?, arg1: Any?): Any {
        val dialog = target as SubscribeInappDialog
        val composer = arg0 as n0.s_2
        val flags = arg1 as Int
        if (composer.S(flags and 1, (flags and 3) != 2)) {
            val closeChanged = composer.h(dialog)
            var closeSlot = composer.P()
            val empty = n0.m_2.a
            // The close, plan and purchase callbacks each depend only on dialog. Close and
            // purchase are SubscribeAction with indexes 1 and 2, and plan is a
            // SubscribePlanAction.
            if (closeChanged || closeSlot === empty) {
                closeSlot = SubscribeAction(dialog, 1)
                composer.n0(closeSlot)
            }
            val onClose = closeSlot as Function0<Unit>
            val planChanged = composer.h(dialog)
            var planSlot = composer.P()
            if (planChanged || planSlot === empty) {
                planSlot = SubscribePlanAction(dialog, 1)
                composer.n0(planSlot)
            }
            val onPlan = planSlot as Function1<Any?, Unit>
            val purchaseChanged = composer.h(dialog)
            var purchaseSlot = composer.P()
            if (purchaseChanged || purchaseSlot === empty) {
                purchaseSlot = SubscribeAction(dialog, 2)
                composer.n0(purchaseSlot)
            }
            dialog.Content(onClose, onPlan, purchaseSlot as Function0<Unit>, composer, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Every branch casts target and both arguments to the types its kind expects. Pairing a kind
     * with the wrong target or arguments throws ClassCastException. Any kind not listed, negative
     * ones included, falls to the last branch, which needs a v0.c_2 target.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Only kind 21 reads emissionParent. It is declared here and starts as null on every call.
        var emissionParent: j0_2? = null
        val empty = n0.m_2.a
        // forced is always false, so the "if … else forced" tests used by some kinds reduce to the
        // plain (flags and 3) != 2 test used by the others.
        val forced = false
        when (kind) {
            0 -> {
                val fragment = target as ScreenFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(fragment)
                    var slot = composer.P()
                    if (changed || slot === empty) {
                        slot = TargetAction(fragment, 2)
                        composer.n0(slot)
                    }
                    ScreenViews.Screen(slot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val dialog = target as DrinkGoalDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val fillMax: FillElement = androidx.compose.foundation.layout.d_2.c
                    val topStart = A0.d_2.a
                    // Root box node
                    val rootPolicy = O.p_2.d(topStart, false)
                    val rootHash = composer.T.hashCode()
                    val rootLocals = composer.l()
                    val rootModifier = A0.a_2.c(fillMax, composer)
                    val constructor = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = Z0.i_2.e
                    n0.c_2.C(rootPolicy, setMeasurePolicy, composer)
                    val setLocals = Z0.i_2.d
                    n0.c_2.C(rootLocals, setLocals, composer)
                    val setKeyHash = Z0.i_2.f
                    if (composer.S || composer.P() != rootHash) {
                        A5.e_2.x(rootHash, composer, rootHash, setKeyHash)
                    }
                    val setModifier = Z0.i_2.c
                    n0.c_2.C(rootModifier, setModifier, composer)
                    val base = A0.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    val panelAlignment = A0.d_2.v
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val alignedPanel = boxScope.a(fullWidth, panelAlignment)
                    val gap = 8f
                    val paddedPanel = y6.d_2.d0(O.e_2.h(y6.d_2.c0(alignedPanel, gap, 0.0f, 2)), 0.0f, 0.0f, 0.0f, gap, 7)
                    val white = H0.u.e
                    val panelBackground = androidx.compose.foundation.a_2.b(paddedPanel, white, W.h_2.b(26f))
                    val cornerRadius = 20f
                    val panelPadding = y6.d_2.c0(panelBackground, cornerRadius, 0.0f, 2)
                    // Panel box node
                    val panelPolicy = O.p_2.d(topStart, false)
                    val panelHash = composer.T.hashCode()
                    val panelLocals = composer.l()
                    val panelModifier = A0.a_2.c(panelPadding, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(panelPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(panelLocals, setLocals, composer)
                    if (composer.S || composer.P() != panelHash) {
                        A5.e_2.x(panelHash, composer, panelHash, setKeyHash)
                    }
                    n0.c_2.C(panelModifier, setModifier, composer)
                    val contentWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    val top = O.k_2.b
                    val start = A0.d_2.C
                    // Picker column node
                    val contentPolicy = O.t.a(top, start, composer, 0)
                    val contentHash = composer.T.hashCode()
                    val contentLocals = composer.l()
                    val contentModifier = A0.a_2.c(contentWidth, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(contentPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(contentLocals, setLocals, composer)
                    if (composer.S || composer.P() != contentHash) {
                        A5.e_2.x(contentHash, composer, contentHash, setKeyHash)
                    }
                    n0.c_2.C(contentModifier, setModifier, composer)
                    val fadeWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    val fadeTop = 70f
                    // The top fade runs white to light gray. The bottom fade below uses the same
                    // sizes with the colors reversed, so the picker is framed symmetrically.
                    val topFade = R0.c_2.n(androidx.compose.foundation.layout.a_2.c(y6.d_2.c0(y6.d_2.d0(fadeWidth, 0.0f,
                        fadeTop, 0.0f, 0.0f, 13), gap, 0.0f, 2), 3.7875f), 0.5f)
                    val topColors = arrayOfNulls<H0.u>(2)
                    topColors[0] = H0.u(white)
                    val lightGray = H0.q_2.d(244, 244, 244, 255)
                    topColors[1] = H0.u(lightGray)
                    O.p_2.a(androidx.compose.foundation.a_2.a(topFade, m8.e_2.j(listOf(*topColors)),
                        W.h_2.b(cornerRadius), 4), composer, 0)
                    val pickerModifier = android.support.v4.media.session.a_2.O(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(y6.d_2.c0(base,
                        0.0f, 12f, 1), 1.0f), 3.9875f), 6f, W.h_2.b(cornerRadius), 0L, 0L, 28)
                    // Only the exact string "ML" selects milliliters. Any other value, null
                    // included, gives the imperial unit.
                    val volumeUnit: VolumeUnit = if (UserSettings.volumeUnit == "ML") MilliliterUnit else ImperialUnit
                    var labelSlot = composer.P()
                    if (labelSlot === empty) {
                        // The label and both picker callbacks have no watched inputs, so they are
                        // created once, when the slot is still the sentinel.
                        labelSlot = PickerLabel(1)
                        composer.n0(labelSlot)
                    }
                    val label = labelSlot as Function1<Int, String>
                    // The bounds 600 and 2400 are fixed here and do not follow volumeUnit. Only
                    // the unit passed alongside them changes.
                    val range = PickerRange(600, 2400, 1, volumeUnit, label)
                    var startSlot = composer.P()
                    if (startSlot === empty) {
                        startSlot = PickerAction(1)
                        composer.n0(startSlot)
                    }
                    val onPickStart = startSlot as Function0<Unit>
                    var endSlot = composer.P()
                    if (endSlot === empty) {
                        endSlot = PickerAction(2)
                        composer.n0(endSlot)
                    }
                    y6.d_2.o(pickerModifier, range, onPickStart, endSlot as Function0<Unit>, false, 0.0f, composer, 200064, 16)
                    val bottomFade = R0.c_2.n(androidx.compose.foundation.layout.a_2.c(y6.d_2.c0(y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(base,
                        1.0f), 0.0f, fadeTop, 0.0f, 0.0f, 13), gap, 0.0f, 2), 3.7875f), 0.5f)
                    val bottomColors = arrayOfNulls<H0.u>(2)
                    val lightGrayStart = H0.q_2.d(244, 244, 244, 255)
                    bottomColors[0] = H0.u(lightGrayStart)
                    bottomColors[1] = H0.u(white)
                    O.p_2.a(androidx.compose.foundation.a_2.a(bottomFade, m8.e_2.j(listOf(*bottomColors)),
                        W.h_2.b(cornerRadius), 4), composer, 0)
                    // This closes the picker column. The title that follows is placed inside the
                    // panel box.
                    composer.p(true)
                    val title = C1.a_2.O(2131952583, composer)
                    val titleModifier = boxScope.a(y6.d_2.d0(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 0.0f, 32f, 0.0f,
                        0.0f, 13), A0.d_2.b)
                    val boldStyle = AppTypography.bold
                    val black = H0.u.b
                    val titleStyle = app.codec.O_2.b(boldStyle, black, com.bumptech.glide.f_2.M(26), null, 0L, null, 0, 0L, null, null,
                        null, 16777212)
                    z1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer,
                        0, 0, 65020)
                    // The actions column is aligned with the same panelAlignment as the panel
                    // itself.
                    val actionsWidth = boxScope.a(androidx.compose.foundation.layout.d_2.d(base, 1.0f), panelAlignment)
                    // Actions column node
                    val actionsPolicy = O.t.a(top, start, composer, 0)
                    val actionsHash = composer.T.hashCode()
                    val actionsLocals = composer.l()
                    val actionsModifier = A0.a_2.c(actionsWidth, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(actionsPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(actionsLocals, setLocals, composer)
                    if (composer.S || composer.P() != actionsHash) {
                        A5.e_2.x(actionsHash, composer, actionsHash, setKeyHash)
                    }
                    n0.c_2.C(actionsModifier, setModifier, composer)
                    val buttonSize = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(base,
                        1.0f), 5.9074073f)
                    val confirmChanged = composer.h(dialog)
                    var confirmSlot = composer.P()
                    if (confirmChanged || confirmSlot === empty) {
                        // Index 0 is the confirm action on the filled button. Index 1, further
                        // down, is the secondary text action.
                        confirmSlot = DrinkGoalAction(dialog, 0)
                        composer.n0(confirmSlot)
                    }
                    val buttonBackground = androidx.compose.foundation.a_2.b(o6.c_2.C(3, buttonSize, confirmSlot as Function0<Unit>, false),
                        H0.q_2.d(126, 76, 238, 255), W.h_2.b(100f))
                    // Button box node
                    val buttonPolicy = O.p_2.d(topStart, false)
                    val buttonHash = composer.T.hashCode()
                    val buttonLocals = composer.l()
                    val buttonModifier = A0.a_2.c(buttonBackground, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(buttonPolicy, setMeasurePolicy, composer)
                    n0.c_2.C(buttonLocals, setLocals, composer)
                    if (composer.S || composer.P() != buttonHash) {
                        A5.e_2.x(buttonHash, composer, buttonHash, setKeyHash)
                    }
                    n0.c_2.C(buttonModifier, setModifier, composer)
                    z1_2.b(C1.a_2.O(2131952582, composer), boxScope.a(base, A0.d_2.e), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        app.codec.O_2.b(boldStyle, white, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    // This closes the button box only. The actions column is still open.
                    composer.p(true)
                    val secondaryText = C1.a_2.O(2131953850, composer)
                    val secondaryPadding = y6.d_2.d0(base, 0.0f, 15f, 0.0f, 21f, 5)
                    val secondaryModifier = H1.k_2.d(A0.d_2.D, secondaryPadding)
                    val secondaryChanged = composer.h(dialog)
                    var secondarySlot = composer.P()
                    if (secondaryChanged || secondarySlot === empty) {
                        secondarySlot = DrinkGoalAction(dialog, 1)
                        composer.n0(secondarySlot)
                    }
                    z1_2.b(secondaryText, o6.c_2.D(3, secondaryModifier, secondarySlot as Function0<Unit>, false), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        app.codec.O_2.b(AppTypography.regular, H0.u.c(0.7f, black), com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L,
                            null, null, null, 16777212), composer, 0, 0, 65532)
                    // These three closes end the actions column, the panel box and the root box,
                    // in that order.
                    A5.e_2.A(composer, true, true, true)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val sheet = target as ConfirmSheet
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(sheet)
                    var slot = composer.P()
                    if (changed || slot === empty) {
                        slot = TargetAction(sheet, 9)
                        composer.n0(slot)
                    }
                    sheet.Content(slot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> {
                val sheet = target as PromptSheet
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(sheet)
                    var slot = composer.P()
                    if (changed || slot === empty) {
                        slot = TargetAction(sheet, 11)
                        composer.n0(slot)
                    }
                    sheet.Content(null, slot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> {
                val viewModel = target as CalendarViewModel
                // Only a selection updates the calendar. A false flag is ignored and the date is
                // dropped.
                val selected = arg0 as Boolean
                val date = arg1 as LocalDate
                if (selected) {
                    viewModel.selectDate(date)
                }
                return Unit
            }
            5 -> {
                val fragment = target as IntroFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    fragment.Content(null, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> {
                val viewModel = target as HabitListViewModel
                val habit = arg0 as Habit
                val position = arg1 as ItemPositionData
                // The position is stored under habit.record.id, so a later report for the same id
                // replaces the earlier one.
                viewModel.itemPositions.put(habit.record.id, position)
                val step = GuideState.step
                // Guide step 1 shows the guide for this habit with false and moves to step 2. Step
                // 3 shows it with true and moves to step 4. Every other step only records the
                // position.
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
                val content = target as G.H_2
                val composer = arg0 as n0.s_2
                // This branch reads no flags and ignores arg1. Kinds 8, 23 and 25, and the default
                // branch, do the same.
                content.a(n0.c_2.F(1), composer)
                return Unit
            }
            8 -> {
                val content = target as z2.k_2
                val composer = arg0 as n0.s_2
                com.bumptech.glide.c_2.j(content, composer, n0.c_2.F(1))
                return Unit
            }
            9 -> {
                val state = target as n0.d0_2
                val value = arg0 as Float
                // arg0 must be a Float, and arg1 is not used.
                state.h(value)
                return Unit
            }
            10 -> {
                val dialog = target as ReminderDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val selectChanged = composer.h(dialog)
                    var selectSlot = composer.P()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = TargetCallback(dialog, 9)
                        composer.n0(selectSlot)
                    }
                    val onSelect = selectSlot as Function1<Any?, Unit>
                    val firstChanged = composer.h(dialog)
                    var firstSlot = composer.P()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = ReminderAction(dialog, 0)
                        composer.n0(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.h(dialog)
                    var secondSlot = composer.P()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = ReminderAction(dialog, 1)
                        composer.n0(secondSlot)
                    }
                    val secondAction = secondSlot as Function0<Unit>
                    val thirdChanged = composer.h(dialog)
                    var thirdSlot = composer.P()
                    if (thirdChanged || thirdSlot === empty) {
                        thirdSlot = ReminderAction(dialog, 2)
                        composer.n0(thirdSlot)
                    }
                    android.support.v4.media.session.a_2.r(null, onSelect, firstAction, secondAction, thirdSlot as Function0<Unit>, composer,
                        0)
                } else {
                    composer.V()
                }
                return Unit
            }
            11 -> {
                val dialog = target as HelpCenterDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, if ((flags and 3) != 2) true else forced)) {
                    var linkSlot = composer.P()
                    if (linkSlot === empty) {
                        // The link callback has no watched input, so it is built once, when the
                        // slot is the sentinel.
                        linkSlot = E0_2(26)
                        composer.n0(linkSlot)
                    }
                    val onLink = linkSlot as Function1<Any?, Unit>
                    val closeChanged = composer.h(dialog)
                    var closeSlot = composer.P()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = TargetAction(dialog, 25)
                        composer.n0(closeSlot)
                    }
                    HelpCenterViews.HelpCenter(48, null, closeSlot as Function0<Unit>, onLink, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            12 -> {
                val dialog = target as TaskOptionsDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val firstChanged = composer.h(dialog)
                    var firstSlot = composer.P()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TaskOptionsAction(dialog, 0)
                        composer.n0(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.h(dialog)
                    var secondSlot = composer.P()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TaskOptionsAction(dialog, 1)
                        composer.n0(secondSlot)
                    }
                    dialog.Content(null, firstAction, secondSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            13 -> {
                val dialog = target as TaskPickerDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(dialog)
                    var slot = composer.P()
                    if (changed || slot === empty) {
                        slot = TargetCallback(dialog, 15)
                        composer.n0(slot)
                    }
                    dialog.Content(null, slot as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            14 -> {
                val fragment = target as RoutineSettingsFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, if ((flags and 3) != 2) true else forced)) {
                    val settingsFlow = fragment.settingsFlow
                    val changeChanged = composer.h(fragment)
                    var changeSlot = composer.P()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = TargetCallback(fragment, 16)
                        composer.n0(changeSlot)
                    }
                    val onChange = changeSlot as Function1<Any?, Unit>
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.P()
                    if (backChanged || backSlot === empty) {
                        backSlot = TargetAction(fragment, 28)
                        composer.n0(backSlot)
                    }
                    RoutineViews.RoutineSettings(null, settingsFlow, 2131953547, onChange, backSlot as Function0<Unit>, composer, 384)
                } else {
                    composer.V()
                }
                return Unit
            }
            15 -> {
                val sheet = target as HabitSheetDialog
                // habitListModel is read before the gate. Its value is cast to HabitListViewModel
                // separately for each of the two flows.
                val habitListModel = sheet.habitListModel
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val habitsState = n0.c_2.n((habitListModel.value as HabitListViewModel).habitsFlow, composer, 0)
                    val selectedState = n0.c_2.n((habitListModel.value as HabitListViewModel).selectedIndexFlow, composer, 0)
                    val filter = n0.c_2.n(sheet.filterFlow.value as Lb.P_2<*>, composer, 0).value as HabitFilter
                    val habits = habitsState.value as List<*>
                    val visible = ArrayList<Any?>()
                    for (item in habits) {
                        val habit = item as Habit
                        // A habit is kept when the filter is AllHabits, or when it is a TagFilter
                        // whose tagId is in habit.tagIds. Any other filter type drops every habit.
                        // For example, with habits tagged [1], [2] and [1, 3], a TagFilter for tag
                        // 1 keeps the first and third.
                        if (filter !is AllHabits
                            && (filter !is TagFilter || !habit.tagIds.contains(filter.tagId))) {
                            continue
                        }
                        visible.add(item)
                    }
                    // When nothing passes the filter, sheet.e0() is called and the branch returns
                    // before building any callbacks or the sheet.
                    if (visible.isEmpty()) {
                        sheet.e0()
                        return Unit
                    }
                    val selectedIndex = (selectedState.value as Number).toInt()
                    val modeFlow = sheet.modeFlow
                    val closeChanged = composer.h(sheet)
                    var closeSlot = composer.P()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = HabitSheetAction(sheet, 1)
                        composer.n0(closeSlot)
                    }
                    val onClose = closeSlot as Function0<Unit>
                    // Both list actions capture the filtered list. They are rebuilt when either
                    // the sheet or that list reports a change.
                    val firstChanged = composer.h(sheet) or composer.h(visible)
                    var firstSlot = composer.P()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = HabitListAction(sheet, visible, 0)
                        composer.n0(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.h(sheet) or composer.h(visible)
                    var secondSlot = composer.P()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = HabitListAction(sheet, visible, 1)
                        composer.n0(secondSlot)
                    }
                    val secondAction = secondSlot as Function0<Unit>
                    // The filter is checked with f, not h. The action is rebuilt when that check
                    // or the sheet reports a change.
                    val filterChanged = composer.f(filter) or composer.h(sheet)
                    var filterSlot = composer.P()
                    if (filterChanged || filterSlot === empty) {
                        filterSlot = FilterAction(21, filter, sheet)
                        composer.n0(filterSlot)
                    }
                    HabitSheetViews.HabitSheet(null, visible, selectedIndex, modeFlow, onClose, firstAction, secondAction,
                        filterSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            16 -> {
                val dialog = target as TaskEditDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val closeChanged = composer.h(dialog)
                    var closeSlot = composer.P()
                    if (closeChanged || closeSlot === empty) {
                        closeSlot = TargetAction(dialog, 29)
                        composer.n0(closeSlot)
                    }
                    val onClose = closeSlot as Function0<Unit>
                    val changeChanged = composer.h(dialog)
                    var changeSlot = composer.P()
                    if (changeChanged || changeSlot === empty) {
                        changeSlot = TargetCallback(dialog, 17)
                        composer.n0(changeSlot)
                    }
                    dialog.Content(onClose, changeSlot as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            17 -> {
                val fragment = target as ChooseLanguageFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val selectChanged = composer.h(fragment)
                    var selectSlot = composer.P()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = TargetCallback(fragment, 18)
                        composer.n0(selectSlot)
                    }
                    val onSelect = selectSlot as Function1<Any?, Unit>
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.P()
                    if (backChanged || backSlot === empty) {
                        backSlot = ProfileAction(fragment, 1)
                        composer.n0(backSlot)
                    }
                    D7.b.a(0, null, backSlot as Function0<Unit>, onSelect, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val node: A0.q_2 = target as y0_2
                val x = arg0 as Float
                val y = arg1 as Float
                // True is returned right after the ScrollTask is handed over, regardless of what
                // the call does with it.
                Ib.G_2.B(node.F0(), null, null, ScrollTask(node, x, y, null, 3), 3)
                return true
            }
            19 -> {
                val dialog = target as FeedbackDialog
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(dialog)
                    var slot = composer.P()
                    if (changed || slot === empty) {
                        slot = ProfileAction(dialog, 4)
                        composer.n0(slot)
                    }
                    FeedbackViews.FeedbackContent(null, slot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // Kind 20 builds the home screen body.
            20 -> return homeContent(arg0, arg1)
            21 -> {
                // Counts matching context elements and rejects emissions from a foreign coroutine
                val collector = target as Mb.q_2
                var count = arg0 as Int
                val element = arg1 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                val collectElement = collector.b.get(key)
                // For the job element, the walk starts at the emitting job and climbs through
                // parents for as long as each job is an Nb.q_2. It stops at the first job that is
                // either the collector's own job or not an Nb.q_2. That job becomes
                // emissionParent, and it must be the same instance as collectJob or the call
                // throws.
                if (key === Ib.A_2.b) {
                    val collectJob = collectElement as j0_2?
                    var job = element as j0_2?
                    while (job != null) {
                        // Nb.q_2 jobs are stepped over, so an emission made inside one of them
                        // still counts as coming from collectJob. Any other job type ends the walk
                        // at once, even when it is not collectJob.
                        if (job === collectJob || job !is Nb.q_2) {
                            emissionParent = job
                            break
                        }
                        // The parent is reached only through the handle read from Ib.u0_2.b_3.
                        // When there is no handle, the walk ends with emissionParent left null.
                        // That passes only when collectJob is also null.
                        val handle = Ib.u0_2.b_3.get(job) as Ib.p_2?
                        if (handle != null) {
                            job = handle.parent
                            continue
                        }
                        job = null
                    }
                    // This is a reference comparison. Two nulls pass, so a context with no job on
                    // either side is accepted.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionParent + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // The job element adds to the count only when the collector's context holds a
                    // job too. Otherwise it leaves the count unchanged.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Any other element that is not the very instance in the collector's context
                    // sets the count to Int.MIN_VALUE. Later increments in the same fold leave it
                    // deeply negative, so it cannot come back up to a real element count.
                    count = Int.MIN_VALUE
                } else {
                    // Elements that match by identity add one. With three matching elements and a
                    // job present on both sides, the fold ends at 4.
                    count++
                }
                return count
            }
            22 -> {
                val fragment = target as ChooseStatTaskFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, if ((flags and 3) != 2) true else forced)) {
                    val backChanged = composer.h(fragment)
                    var backSlot = composer.P()
                    if (backChanged || backSlot === empty) {
                        backSlot = ProfileAction(fragment, 5)
                        composer.n0(backSlot)
                    }
                    val onBack = backSlot as Function0<Unit>
                    val selectChanged = composer.h(fragment)
                    var selectSlot = composer.P()
                    if (selectChanged || selectSlot === empty) {
                        selectSlot = TargetCallback(fragment, 22)
                        composer.n0(selectSlot)
                    }
                    fragment.ChooseTaskScreen(0, null, onBack, selectSlot as Function1<Any?, Unit>, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                val state = target as WidgetState
                val composer = arg0 as n0.s_2
                F7.e_2.f(state, composer, n0.c_2.F(1))
                return Unit
            }
            24 -> {
                val fragment = target as TaskStatFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    val firstChanged = composer.h(fragment)
                    var firstSlot = composer.P()
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TaskStatAction(fragment, 0)
                        composer.n0(firstSlot)
                    }
                    val firstAction = firstSlot as Function0<Unit>
                    val secondChanged = composer.h(fragment)
                    var secondSlot = composer.P()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TaskStatAction(fragment, 1)
                        composer.n0(secondSlot)
                    }
                    fragment.TaskStatScreen(null, firstAction, secondSlot as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            25 -> {
                val map = target as Map<*, *>
                val composer = arg0 as n0.s_2
                ChartViews.Chart(map, composer, n0.c_2.F(1))
                return Unit
            }
            26 -> {
                val alignment = target as A0.e_2
                val size = arg0 as w1.l_2
                val direction = arg1 as w1.m_2
                // The offset is computed from a zero size to size.a, in the given layout
                // direction.
                val offset = alignment.a(0L, size.a, direction)
                return w1.j_2(offset)
            }
            27 -> {
                val fragment = target as PremiumFragment
                val composer = arg0 as n0.s_2
                val flags = arg1 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    fragment.Content(null, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // Kind 28 builds the subscription dialog body.
            28 -> return subscribeContent(arg0, arg1)
            else -> {
                val content = target as v0.c_2
                val composer = arg0 as n0.s_2
                S.A_2.c(content, composer, n0.c_2.F(7))
                return Unit
            }
        }
    }
}
