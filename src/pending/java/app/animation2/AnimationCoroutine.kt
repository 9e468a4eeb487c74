/*
 * One suspend-lambda class holds five coroutine bodies, and caseIndex selects which one runs. Each
 * body is a small state machine driven by label. create builds a copy with the same arguments and
 * case for a new completion, invoke creates that copy and starts it with Unit, and invokeSuspend
 * resumes at the step stored in label. The cases do the following: pass timeArg to G.c_2.d for a
 * size animation, update an entry through the store, append a sublist to a habit checklist and
 * save it, move one of two offsets by half a packed float, or reselect the current schedule tab
 * after isCompleted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.animation2

import checklist.ChangeType
import checklist.CheckListUpdate
import checklist.SublistChange
import entry.Entry
import entry.EntryViewModel
import habit.HabitViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.schedule.db.RoomSublist
import schedule.ScheduleFragment
import schedule.ScheduleViewModel

/**
 * The types held in arg0 and arg1 depend on caseIndex. Case 0 holds SizeAnimation and
 * SizeModifier, case 1 EntryViewModel and Entry, case 2 HabitViewModel and String, case 3 two
 * G.c_2 values, and the default case ScheduleFragment and C5.i_2.
 */
class AnimationCoroutine(
    val arg0: Any?,
    val timeArg: Long,
    val arg1: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts at 0 and is set before each suspending call so that a resume continues after that
     * call. Any value that a case does not expect throws IllegalStateException.
     */
    var label = 0

    /**
     * Builds case 4. The fragment goes into arg0 and the view model into arg1, the reverse of the
     * parameter order.
     */
    constructor(
        timeArg: Long,
        fragment: ScheduleFragment,
        viewModel: C5.i_2,
        completion: Continuation<Any?>?,
    ) : this(fragment, timeArg, viewModel, completion, 4)

    /**
     * Builds case 1. The entry goes into arg1 while timeArg keeps its own field.
     */
    constructor(
        viewModel: EntryViewModel,
        entry: Entry,
        timeArg: Long,
        completion: Continuation<Any?>?,
    ) : this(viewModel, timeArg, entry, completion, 1)

    /**
     * Every case gets a fresh instance with label 0 and the same arguments. The value parameter is
     * ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> AnimationCoroutine(arg0 as SizeAnimation, timeArg, arg1 as SizeModifier, continuation, 0)
            1 -> AnimationCoroutine(arg0 as EntryViewModel, arg1 as Entry, timeArg, continuation)
            2 -> AnimationCoroutine(arg0 as HabitViewModel, timeArg, arg1 as String, continuation, 2)
            3 -> AnimationCoroutine(arg0 as G.c_2, timeArg, arg1 as G.c_2, continuation, 3)
            else -> AnimationCoroutine(timeArg, arg0 as ScheduleFragment, arg1 as C5.i_2, continuation)
        } as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AnimationCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val node = arg1 as SizeModifier
                val state = arg0 as SizeAnimation
                val outcome: Any?
                when (label) {
                    0 -> {
                        // Rethrows a failure handed in at the start before any work is done.
                        result.getOrThrow()
                        label = 1
                        // label becomes 1 before the call, so a later resume takes the branch that
                        // reads the result.
                        outcome = G.c_2.d(state.animatable, w1.l_2(timeArg), node.animationSpec, null, null, this, 12)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (outcome as G.i_2).b
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = (arg0 as EntryViewModel).store
                        val entry = arg1 as Entry
                        label = 1
                        // When update suspends, the resume lands in branch 1, which only rethrows
                        // a failure.
                        if (store.update(entry, timeArg, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val viewModel = arg0 as HabitViewModel
                val checkList = viewModel.checkList
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val items = checkList.value as Collection<Any?>
                        val title = arg1 as String
                        val now = System.currentTimeMillis()
                        val sublist = RoomSublist(timeArg, now, title)
                        val type = ChangeType.Add
                        // Builds a new list with one extra change. For example, two existing items
                        // give three.
                        val list = items + SublistChange(sublist, type, null)
                        label = 1
                        checkList.j(null, list)
                        if (Unit === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    // Resuming at label 1 continues to the save step below.
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val habit = viewModel.habit
                val items = checkList.value as List<*>
                // Wraps the current checklist value with the habit and records it under the key
                // "checkList" before saving.
                val update = CheckListUpdate(habit, items)
                viewModel.changes.put("checkList", update)
                // Set to 2 so that a resume after save ends through branch 2.
                label = 2
                if (HabitViewModel.save(viewModel, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }
            3 -> {
                val offset = arg0 as G.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The low 32 bits of timeArg carry the float delta.
                        if ((offset.e() as Number).toFloat() < 0.0f) {
                            val current = (offset.e() as Number).toFloat()
                            // For example, current -10 and delta 20 give 20/2 + -10 = 0. Delta
                            // -200 gives -110, which is clamped to -88.
                            val target = (Float.fromBits((timeArg and 0xffffffffL).toInt()) / 2.0f + current)
                                .coerceIn(-88.0f, 0.0f)
                            label = 1
                            if (offset.f(target, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        } else {
                            val other = arg1 as G.c_2
                            val current = (other.e() as Number).toFloat()
                            // For example, current 40 and delta 20 give 50, which is clamped to
                            // 48. Delta -100 gives -10, which is clamped to 0.
                            val target = (Float.fromBits((timeArg and 0xffffffffL).toInt()) / 2.0f + current)
                                .coerceIn(0.0f, 48.0f)
                            label = 2
                            if (other.f(target, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                        }
                    }
                    // Both branches only rethrow a failure and then finish.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = (arg1 as C5.i_2).value as ScheduleViewModel
                        label = 1
                        outcome = viewModel.isCompleted(timeArg, this)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only a true result reselects a tab. It passes the current page index and true,
                // so the selected page stays the same.
                if (outcome as Boolean) {
                    val fragment = arg0 as ScheduleFragment
                    val tabsModel = fragment.viewModel()
                    tabsModel.selectTab((tabsModel.state.page.value as Number).toInt(), true)
                }
                return Unit
            }
        }
    }
}
