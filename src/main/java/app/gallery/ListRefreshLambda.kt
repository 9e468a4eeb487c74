/*
 * Runs one of two coroutine bodies, picked by id. Id 0 sets a CalendarHost's selected day and
 * rebuilds its week-day list for that day; when the new day differs from the previous selection,
 * it also rewrites the week page from the distance between the two in weeks. Id 1 publishes a
 * (checked, position) pair to a GuideViewModel's toggle state. invoke gets a fresh instance from
 * create and starts it at label 0, and label then records the last step reached so a resume
 * continues after it. previousSelected carries the old selected day from the first step to the
 * page calculation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.gallery

import androidx.lifecycle.ViewModel
import app.guide2.GuideViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ListRefreshLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Selected day as it was before this run overwrote it; the page step compares it with the new
     * day.
     */
    private var previousSelected = 0

    @JvmField
    val id: Int

    @JvmField
    val viewModel: ViewModel

    @JvmField
    val position: Int

    @JvmField
    val checked: Boolean

    /**
     * Constructor for id 0; arity 2 matches invoke, which receives a scope and a continuation.
     */
    constructor(host: CalendarHost, position: Int, checked: Boolean, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        id = 0
        viewModel = host
        this.position = position
        this.checked = checked
    }

    /**
     * Ignores value and copies the captured fields into a new instance; the id 1 constructor takes
     * checked before position, so the argument order differs between the two branches.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (id) {
            0 -> ListRefreshLambda(viewModel as CalendarHost, position, checked, completion)
            else -> ListRefreshLambda(viewModel as GuideViewModel, checked, position, completion)
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (id) {
            0 -> (create(scope, completion) as ListRefreshLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as ListRefreshLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                val host = viewModel as CalendarHost
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val day = position
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val selectedDay = host.mutableSelectedDay
                        label = 1
                        // Must be read before the next line writes the new day, or the page step
                        // would see no change.
                        previousSelected = host.selectedDay.value
                        selectedDay.value = day
                        if (Unit === suspended) {
                            return suspended
                        }
                    }
                    // Labels 1 and 2 resume after a completed write and only rethrow a stored
                    // failure before continuing below.
                    1, 2 -> result.getOrThrow()
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resuming after the day list was emitted skips straight to the page update
                if (state != 2) {
                    val weekDays = host.mutableWeekDays
                    val days = host.buildWeekDays(day, checked)
                    label = 2
                    weekDays.value = days
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                val basePage = host.weekPage.value
                val selected = previousSelected
                // Offsets are measured from the first visible day. Example: first visible day 1,
                // previous selection 3 and new day 17 give offsets 2 and 16, so (16 - 2) / 7 = 2
                // and the page moves two ahead; integer division truncates toward zero, so a gap
                // of -10 moves one page back and a gap of 5 writes the unchanged base page.
                val dayOffset = day - host.getFirstVisibleDayOfWeek()
                val selectedOffset = selected - host.getFirstVisibleDayOfWeek()
                if (dayOffset != selectedOffset) {
                    val page = (dayOffset - selectedOffset) / 7 + basePage
                    val weekPage = host.mutableWeekPage
                    label = 3
                    weekPage.value = page
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val toggleState = (viewModel as GuideViewModel).mutableToggleState
                    // Pair order is checked first, then position.
                    val pair = Pair(checked, position)
                    label = 1
                    toggleState.value = pair
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Constructor for id 1; the view model is held in the same field as the CalendarHost of id 0.
     */
    constructor(guide: GuideViewModel, checked: Boolean, position: Int, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        id = 1
        viewModel = guide
        this.checked = checked
        this.position = position
    }
}
