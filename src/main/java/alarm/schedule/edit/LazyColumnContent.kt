/*
 * Supplies the content lambda of a LazyColumn for three screens: a routine edit list, a login list
 * and a focus timer statistics list. Each constructor fixes caseIndex and stores its arguments in
 * the same shared fields. invoke then casts those fields back by case before adding items to the
 * LazyListScope it receives. The meaning of a field therefore depends on which constructor filled
 * it, and every cast in invoke must match that constructor's assignments or it throws
 * ClassCastException.
 */
package alarm.schedule.edit

import app.auth.LoginViewModel
import app.ui.callbacks.ComposeBlock2
import app.ui.callbacks.ScreenLambda2
import composables.TrackedLambda
import app.detail.compose.DiscoverLambda
import androidx.navigation.NavHostController
import animation.LazyItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import app.ui.login.LoginFormContent
import app.ui.login.LoginScreensKt
import app.routine.edit.RoutineEditViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import focus.FocusUi
import focus.TimerStatsFragment
import lazylist.LazyColumnItems
import kotlinx.coroutines.CoroutineScope

/**
 * Fills a LazyColumn with the items of one of three screens; [caseIndex] picks the screen.
 */
class LazyColumnContent : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke: 0 for the routine edit constructor, 1 for the login one and 2
     * for the timer statistics one; any value other than 0 or 1 takes the timer branch.
     */
    val caseIndex: Int
    /**
     * Holds the title String, the RoutineEditViewModel or the TimerStatsFragment, depending on
     * caseIndex.
     */
    val payload: Any
    val settings: MutableState<Any?>
    val flags: State<Any?>
    val secondary: State<Any?>
    val tertiary: State<Any?>
    val source: Any
    val extra: Any
    val dataState: State<Any?>
    /**
     * Holds the second label String in case 1 and a MutableIntState in cases 0 and 2.
     */
    val scope: Any
    /**
     * Holds a MutableState in case 1, the NavHostController in case 0 and a second MutableIntState
     * in case 2.
     */
    val extraState: Any

    /**
     * In the login case, the first label and state triple fills secondary, extra and tertiary, and
     * the second fills dataState, scope and extraState.
     */
    constructor(
        title: String,
        settings: MutableState<Any?>,
        flagState: MutableState<Any?>,
        loginViewModel: LoginViewModel,
        firstState: MutableState<Any?>,
        firstLabel: String,
        firstExtraState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        secondLabel: String,
        secondExtraState: MutableState<Any?>,
    ) {
        this.caseIndex = 1
        this.payload = title
        this.settings = settings
        this.flags = flagState
        this.source = loginViewModel
        this.secondary = firstState
        this.extra = firstLabel
        this.tertiary = firstExtraState
        this.dataState = secondState
        this.scope = secondLabel
        this.extraState = secondExtraState
    }

    /**
     * In the routine edit case, settings, dataState, flagState, secondaryState and intState later
     * reach GoalRowItem as its isEnabled, loadingState, itemsState, detailState and stateHolder.
     */
    constructor(
        routineEdit: RoutineEditViewModel,
        settings: MutableState<Any?>,
        pagerState: PagerState,
        coroutineScope: CoroutineScope,
        dataState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        intState: MutableIntState,
        routineViewModel: NavHostController,
        tertiaryState: MutableState<Any?>,
    ) {
        this.caseIndex = 0
        this.payload = routineEdit
        this.settings = settings
        this.source = pagerState
        this.extra = coroutineScope
        this.dataState = dataState
        this.flags = flagState
        this.secondary = secondaryState
        this.scope = intState
        this.extraState = routineViewModel
        this.tertiary = tertiaryState
    }

    /**
     * In the timer case, sourceState must hold a List, because invoke checks whether it is empty.
     */
    constructor(
        intState: MutableIntState,
        timerStats: TimerStatsFragment,
        dataState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        secondaryState: MutableState<Any?>,
        tertiaryState: MutableState<Any?>,
        sourceState: MutableState<Any?>,
        extraListState: MutableState<Any?>,
        settings: MutableState<Any?>,
        otherIntState: MutableIntState,
    ) {
        this.caseIndex = 2
        this.scope = intState
        this.payload = timerStats
        this.dataState = dataState
        this.flags = flagState
        this.secondary = secondaryState
        this.tertiary = tertiaryState
        this.source = sourceState
        this.extra = extraListState
        this.settings = settings
        this.extraState = otherIntState
    }

    /**
     * p1 is the LazyListScope receiver; each branch wraps its content lambdas in TrackedLambda
     * with a fixed integer key of its own and returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val plan = payload as RoutineEditViewModel
                val pagerState = source as PagerState
                val coroutineScope = extra as CoroutineScope
                val flagState = flags as MutableState<Any?>
                val secondaryState = secondary as MutableState<Any?>
                val intState = scope as MutableIntState
                val routineViewModel = extraState as NavHostController
                val tertiaryState = tertiary as MutableState<Any?>
                val lazyScope = p1 as LazyListScope
                // Because GoalRowItem reads settings as a Boolean and flagState as a ColorScheme,
                // those states must hold those types by the time the row composes.
                val goalRow = GoalRowItem(plan, settings, pagerState, coroutineScope, dataState, flagState, secondaryState, intState)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(-448501211, true, goalRow), 3)
                val block = ContentBlock(3, plan, routineViewModel)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(504742286, true, block), 3)
                val composeBlock = ComposeBlock2(plan, 2)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(333902829, true, composeBlock), 3)
                // OwnerFragment is built twice with the same plan and int state in opposite order,
                // so the two calls reach different constructors; the second is the only item in
                // this class added with a key, "GoalTips".
                val owner = OwnerFragment(plan, intState)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(163063372, true, owner), 3)
                val tips = OwnerFragment(intState, plan)
                LazyColumnItems.addItem(lazyScope, "GoalTips", TrackedLambda(-7776085, true, tips), 2)
                val screenLambda = ScreenLambda2(plan, coroutineScope, tertiaryState, settings, 1)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(-178615542, true, screenLambda), 3)
                return Unit
            }
            1 -> {
                val title = payload as String
                val flagState = flags as MutableState<Any?>
                val loginViewModel = source as LoginViewModel
                val firstState = secondary as MutableState<Any?>
                val firstLabel = extra as String
                val firstExtraState = tertiary as MutableState<Any?>
                val secondState = dataState as MutableState<Any?>
                val secondLabel = scope as String
                val secondExtraState = extraState as MutableState<Any?>
                val lazyScope = p1 as LazyListScope
                // The header is passed as a ready value rather than wrapped in TrackedLambda.
                LazyColumnItems.addItem(lazyScope, null, LoginScreensKt.header, 3)
                val discover = DiscoverLambda(title, settings, flagState, 5)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(180582537, true, discover), 3)
                // Both forms share the LoginViewModel and differ only in their state, label, extra
                // state and final argument.
                val firstForm = LoginFormContent(loginViewModel, firstState, firstLabel, firstExtraState, 0)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(-2054462262, true, firstForm), 3)
                val secondForm = LoginFormContent(loginViewModel, secondState, secondLabel, secondExtraState, 1)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(5460235, true, secondForm), 3)
                return Unit
            }
            else -> {
                val intState = scope as MutableIntState
                val timerStats = payload as TimerStatsFragment
                val sourceList = source as State<Any?>
                val extraList = extra as State<Any?>
                val otherIntState = extraState as MutableIntState
                val lazyScope = p1 as LazyListScope
                val defaultIndex = TimerStatsFragment.INDEX_DEFAULT
                LazyColumnItems.addItem(lazyScope, null, FocusUi.header, 3)
                val composeBlock = ComposeBlock2(intState, 17)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(-1713285869, true, composeBlock), 3)
                val discover = DiscoverLambda(timerStats, dataState, flags, 10)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(1744886484, true, discover), 3)
                // Here ContentBlock receives the secondary and tertiary states, while case 0
                // passes it the plan and the NavHostController together with a different first
                // argument.
                val block = ContentBlock(26, secondary, tertiary)
                LazyColumnItems.addItem(lazyScope, null, TrackedLambda(908091541, true, block), 3)
                // Both conditional sections, each with its own header, are added only when the
                // list held in sourceList is non-empty; the list is read from the state again for
                // each check.
                if ((sourceList.value as List<*>).isNotEmpty()) {
                    LazyColumnItems.addItem(lazyScope, null, FocusUi.secondHeader, 3)
                    val screenLambda = ScreenLambda2(extraList, settings, otherIntState, timerStats)
                    LazyColumnItems.addItem(lazyScope, null, TrackedLambda(-216351506, true, screenLambda), 3)
                }
                if ((sourceList.value as List<*>).isNotEmpty()) {
                    LazyColumnItems.addItem(lazyScope, null, FocusUi.thirdHeader, 3)
                    val itemContent = LazyItemContent(sourceList, 5)
                    LazyColumnItems.addItem(lazyScope, null, TrackedLambda(1807337445, true, itemContent), 3)
                }
                return Unit
            }
        }
    }
}
