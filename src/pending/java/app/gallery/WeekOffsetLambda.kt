/*
 * Moves a CalendarHost's week view, with two bodies picked by id. Id 0 jumps to today: it sets the
 * week page to a fixed value, selects today's index through selectDay and writes that index as the
 * selected day. Id 1 moves to a target page: it shifts the selected day by whole weeks and selects
 * it before writing the page. For id 0 the roles of the fields swap, so page tracks the resume
 * step and label keeps today's index across a resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.gallery

import app.util3.DateUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class WeekOffsetLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    @JvmField
    val id: Int

    @JvmField
    val host: CalendarHost

    // Target week page; the id 0 body keeps its resume state here instead
    @JvmField
    var page = 0

    /**
     * Constructor for id 1; page is the week page to move to.
     */
    constructor(page: Int, host: CalendarHost, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        id = 1
        this.host = host
        this.page = page
    }

    /**
     * Ignores value; id 0 copies only host, id 1 also copies the target page, and either way the
     * new instance starts at step 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (id) {
            0 -> WeekOffsetLambda(host, completion)
            else -> WeekOffsetLambda(page, host, completion)
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        return when (id) {
            0 -> (create(scope, completion) as WeekOffsetLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as WeekOffsetLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = page
                val today: Int
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // On resume, today's index comes back from label, where the first step stored
                    // it.
                    today = label
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    today = DateUtils.getTodayIndex()
                    val weekPage = host.mutableWeekPage
                    label = today
                    page = 1
                    weekPage.value = 1073741823
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                host.selectDay(today, false)
                val selectedDay = host.mutableSelectedDay
                label = today
                page = 2
                selectedDay.value = today
                if (Unit === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val targetPage = page
                val weekPage = host.mutableWeekPage
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val basePage = host.weekPage.value
                    var day = host.selectedDay.value
                    // Example with first visible day 1: target 5, base 3 and selected day 10 give
                    // 2 * 7 + 10 - 1 = 23, while target 2 gives -7 + 10 + 6 - 1 = 8, because the
                    // extra 6 applies only when moving back. An equal page leaves the day
                    // unchanged.
                    if (targetPage > weekPage.value) {
                        val shifted = (targetPage - basePage) * 7 + day
                        day = shifted - host.getFirstVisibleDayOfWeek()
                    } else if (targetPage < weekPage.value) {
                        val shifted = (targetPage - basePage) * 7 + day + 6
                        day = shifted - host.getFirstVisibleDayOfWeek()
                    }
                    host.selectDay(day, false)
                    label = 1
                    weekPage.value = targetPage
                    if (Unit === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Constructor for id 0; page starts at 0, which this body reads as its first step.
     */
    constructor(host: CalendarHost, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        id = 0
        this.host = host
    }
}
