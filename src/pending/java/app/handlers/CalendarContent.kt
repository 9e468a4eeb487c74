/*
 * Renders one lazy-list item per call of c: caseIndex picks how the untyped target, callback,
 * state and items are cast, and which row function receives the values. Each case runs the same
 * sequence: fill the scope and position slots of a dirty mask, let S decide whether to run, read
 * items[position], open c0 and close it with p(false), build the click lambda or take it from P(),
 * and call the row function. When S says no, V is called instead. The fields are vals, so one
 * instance serves one list kind, and a caseIndex that does not match the field types fails at its
 * casts.
 */
package app.handlers

import alarm.schedule.repeat.SubtaskData
import alarm.ui.AlarmActionCallback
import app.coroutine.DispatchLambda
import app.habit.ComposeContentLambda
import app.habit.GoalTimerFragment
import app.habit.detail.HabitItemViewModel
import alarm.schedule.edit.ValueToggleThunk
import app.ui.AppUtils
import java.time.LocalDate
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import motivation.MotivationTheme
import app.core2.O0_2
import app.core2.Z_2

// Item content shared by several lazy lists; caseIndex selects which list it renders.
class CalendarContent(
    val caseIndex: Int,
    val target: Any?,
    val callback: Any?,
    val state: Any?,
    val items: List<Any?>,
) : xb.d_2 {
    /**
     * Every argument arrives untyped and is cast inside its case. So scope must be the type that
     * case expects (R.k_2 for cases 0 and 3, the lazy a_2 otherwise), index must be a Number
     * within the bounds of items, and changed must be a Number.
     */
    override fun c(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Each case compares the result of P() with this value by identity to decide whether to
        // construct a new lambda.
        val empty = n0.m_2.a
        // The values 0 to 3 pick their own case; every other value, negative ones included, falls
        // to the SubtaskData check rows.
        when (caseIndex) {
            0 -> {
                val itemScope = scope as R.k_2
                val position = (index as Number).toInt()
                val composerImpl = composer as n0.s_2
                val flags = (changed as Number).toInt()
                val callback = this.callback as Function2<*, *, *>
                val config = this.target as CalendarConfig
                // Bits 6 and bits 0x30 of flags each form a two-bit slot. An empty slot is filled
                // from f(itemScope) as 4 or 2, and from d(position) as 32 or 16. For example,
                // flags 0 with f true and d false gives dirty 4 or 16, which is 20.
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composerImpl.f(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
                }
                // S gets the low bit and whether the 0x93 bits of dirty differ from 146. With
                // flags 128 and both f and d false, dirty is 146, so the second argument is false.
                // With dirty 20 the mask gives 16, so the second argument is true.
                if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val it = items[position] as LocalDate
                    composerImpl.c0(1162028887)
                    // Matches the first entry whose day equals the date's dayOfMonth, but only
                    // while the date's month equals the month of state. A date from any other
                    // month matches nothing, so it gets defaultContent and is not clickable.
                    val dayState = config.dayConfigs.find { day ->
                        it.month == (this.state as LocalDate).month && day.day == it.dayOfMonth
                    }
                    val dayOfMonth = it.dayOfMonth
                    val displayContent = if (dayState != null) dayState.content else config.defaultContent
                    val isClickable = if (dayState != null) dayState.clickable else false
                    // Uses Boolean or instead of || so that both f and h run on every pass.
                    val invalid = composerImpl.f(callback) or composerImpl.h(it)
                    var remembered = composerImpl.P()
                    // A new CallbackLambda holding callback and this date is made and passed to n0
                    // when either check is true or P() returned the empty value. Otherwise the
                    // result of P() is passed on unchanged.
                    if (invalid || remembered === empty) {
                        remembered = CallbackLambda(0, callback, it)
                        composerImpl.n0(remembered)
                    }
                    android.support.v4.media.session.a_2.d(
                        null,
                        dayOfMonth,
                        displayContent,
                        isClickable,
                        remembered as Function1<*, *>,
                        composerImpl,
                        0
                    )
                    // Closes the c0 group opened above; each run branch ends this way.
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val position = (index as Number).toInt()
                val composerImpl = composer as n0.s_2
                val flags = (changed as Number).toInt()
                // These three casts happen before S is asked, so a wrong type fails even on passes
                // that end in V.
                val target = this.target as GoalTimerFragment
                val state = this.state as HabitItemViewModel
                val callback = this.callback as Ib.D_2
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composerImpl.f(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
                }
                if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val it = items[position]
                    // Keeps bits 0x02 to 0x40 of dirty. Shifted right by 3 and masked with 0xe,
                    // the position slot moves to 2 or 4. Dirty 20 gives 2; with f and d both true,
                    // dirty 36 gives 4, and the scope bit is dropped.
                    val itemFlags = dirty and 0x7e
                    val subtask = it as SubtaskData
                    composerImpl.c0(1716073236)
                    // Only items after the first make the O.p_2.a call. Position 0 opens a
                    // different c0 group with no call inside, and the p(false) below closes
                    // whichever group was opened.
                    if (position > 0) {
                        composerImpl.c0(1716068368)
                        O.p_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.d(
                                        y6.d_2.d0(A0.o_2.a, 2f, 0f, 14f, 0f, 10),
                                        1f
                                    ),
                                    1f
                                ),
                                H0.q_2.c(439102510),
                                H0.q_2.b_3
                            ),
                            composerImpl,
                            0
                        )
                    } else {
                        composerImpl.c0(1692672699)
                    }
                    composerImpl.p(false)
                    // Non-short-circuit or, so all three h checks run. Any true result rebuilds
                    // ComposeContentLambda from callback, state and target.
                    val r = composerImpl.h(callback) or composerImpl.h(state) or composerImpl.h(target)
                    var p = composerImpl.P()
                    if (r || p === empty) {
                        p = ComposeContentLambda(callback, state, target, 0)
                        composerImpl.n0(p)
                    }
                    // target both supplies subtaskItem and is captured in the lambda p that
                    // subtaskItem receives.
                    target.subtaskItem(
                        position,
                        subtask,
                        null,
                        p as Function2<*, *, *>,
                        composerImpl,
                        itemFlags shr 3 and 0xe
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
            2 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val position = (index as Number).toInt()
                val composerImpl = composer as n0.s_2
                val flags = (changed as Number).toInt()
                val callback = this.callback as Function1<*, *>
                val state = this.state as Z_2
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composerImpl.f(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
                }
                if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val num = (items[position] as Number).toInt()
                    composerImpl.c0(-2122878166)
                    val s: String
                    // Zero gets a label from p0.c_2.h alone. Any other count is written as the
                    // number, a space, and the string from C1.a_2.O.
                    if (num == 0) {
                        s = p0.c_2.h(composerImpl, -2122859226, 2131951837, composerImpl, false)
                    } else {
                        composerImpl.c0(-2122780300)
                        s = "$num ${C1.a_2.O(2131951806, composerImpl)}"
                        composerImpl.p(false)
                    }
                    // This cast sits inside the run branch, so it is skipped whenever S returns
                    // false.
                    val target = this.target as AudioTimerDialog
                    // state.value must be a Number. With num 15 and state.value 15, this option is
                    // selected; any other value leaves it unselected.
                    val isSelected = num == (state.value as Number).toInt()
                    // AlarmActionCallback is rebuilt from num, callback and state when d(num) or
                    // f(callback) reports true, or when P() holds the empty value.
                    val invalid = composerImpl.d(num) or composerImpl.f(callback)
                    var callback2 = composerImpl.P()
                    if (invalid || callback2 === empty) {
                        callback2 = AlarmActionCallback(num, callback, state)
                        composerImpl.n0(callback2)
                    }
                    target.timerOption(
                        null,
                        s,
                        isSelected,
                        callback2 as Function0<*>,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
            3 -> {
                val itemScope = scope as R.k_2
                val position = (index as Number).toInt()
                val composerImpl = composer as n0.s_2
                val flags = (changed as Number).toInt()
                val dialog = this.target as MotivationThemeDialog
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composerImpl.f(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
                }
                if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val it = items[position] as MotivationTheme
                    composerImpl.c0(-447950761)
                    val target = this.target as MotivationThemeDialog
                    val callback = this.callback as O0_2
                    // When the value of callback is true, only the theme with key theme_random is
                    // selected. Otherwise the theme equal to the value of state is selected, and a
                    // null value selects none.
                    val isSelected = if (callback.value as Boolean) {
                        it.themeKey == "theme_random"
                    } else {
                        it == ((this.state as O0_2).value as MotivationTheme?)
                    }
                    // dialog and target are the same this.target, cast twice. Only h(dialog)
                    // decides whether DispatchLambda(dialog, 16) is rebuilt.
                    val invalid = composerImpl.h(dialog)
                    var callback2 = composerImpl.P()
                    if (invalid || callback2 === empty) {
                        callback2 = DispatchLambda(dialog, 16)
                        composerImpl.n0(callback2)
                    }
                    target.themeItem(
                        null,
                        it,
                        isSelected,
                        callback2 as Function1<*, *>,
                        composerImpl,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
            else -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val position = (index as Number).toInt()
                val composerImpl = composer as n0.s_2
                val flags = (changed as Number).toInt()
                val target = this.target as Function1<*, *>
                var dirty = if ((flags and 6) == 0) {
                    flags or (if (composerImpl.f(itemScope)) 4 else 2)
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.d(position)) 32 else 16)
                }
                if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                    // Every item here must be a SubtaskData; its subtask title and isFinished flag
                    // fill the row.
                    val item = items[position] as SubtaskData
                    composerImpl.c0(1063795527)
                    val s = y6.d_2.c0(A0.o_2.a, 14f, 0f, 2)
                    // The value of callback must be a List. Its size is read on each pass, so
                    // every row receives the list length along with its own position.
                    val listSize = ((this.callback as O0_2).value as List<*>).size
                    val name = item.subtask.title
                    val isChecked = item.isFinished
                    // Keeps bits 0x10 to 0x40 of dirty. These are passed unshifted as the last
                    // argument of subtaskCheckRow.
                    val indexFlags = dirty and 0x70
                    // True when the 0x30 bits of dirty equal exactly 32. It is also true when the
                    // 0x70 bits are 0 or include 0x40 and d(position) returns true. For values 16,
                    // 32 and 48, d is not called: 32 gives true, while 16 and 48 give false.
                    val indexChanged = !((((indexFlags xor 0x30) <= 32) || !composerImpl.d(position)) &&
                        (dirty and 0x30) != 32)
                    // Any change in target, in position as worked out above, or in item rebuilds
                    // ValueToggleThunk with position, target, item and state.
                    val invalid = composerImpl.f(target) or indexChanged or composerImpl.f(item)
                    var callback2 = composerImpl.P()
                    if (invalid || callback2 === empty) {
                        callback2 = ValueToggleThunk(position, target, item, this.state as Z_2)
                        composerImpl.n0(callback2)
                    }
                    AppUtils.subtaskCheckRow(
                        s,
                        position,
                        listSize,
                        name,
                        isChecked,
                        callback2 as Function0<*>,
                        composerImpl,
                        indexFlags
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V()
                }
            }
        }
        // Every case returns Unit, so callers get no result from c.
        return Unit
    }
}
