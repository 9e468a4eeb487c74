/*
 * Applies one single-argument update, chosen by the selector fixed at construction, to the shared
 * state object. Most branches cast the argument and store it, some after filtering or converting
 * it. Two branches return a DisposableEffectResult wrapping the same state, and one reads the
 * state without writing it. A cast throws ClassCastException when the argument does not fit the
 * branch.
 */
package app.ui.dialog

import H0.L_2
import X0.x_2
import android.animation.ValueAnimator
import app.charrange.MathUtils
import app.discover.ScreenTitle
import app.discover.AllHabits
import app.guide.beforeafter.DisposableEffectResult
import items.TagFilter
import app.options.SelectableOption
import app.common.AppResources
import java.time.LocalDate
import java.time.YearMonth
import life.enerjoy.alarm.R
import app.core2.Z_2
import w1.f_2

class StateUpdater(val selector: Int, val state: Z_2) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (selector) {
            0 -> {
                // Selectors 0 to 3 are identical: the argument and an f_2 rebuilt from the current
                // a go to MathUtils.clamp, and the result's a is wrapped again before it is
                // stored.
                val f = p1 as f_2
                val a1 = (state.value as f_2).a
                state.value = f_2((MathUtils.clamp(f, f_2(a1)) as f_2).a)
            }
            1 -> {
                val f = p1 as f_2
                val a1 = (state.value as f_2).a
                state.value = f_2((MathUtils.clamp(f, f_2(a1)) as f_2).a)
            }
            2 -> {
                val f = p1 as f_2
                val a1 = (state.value as f_2).a
                state.value = f_2((MathUtils.clamp(f, f_2(a1)) as f_2).a)
            }
            3 -> {
                val f = p1 as f_2
                val a1 = (state.value as f_2).a
                state.value = f_2((MathUtils.clamp(f, f_2(a1)) as f_2).a)
            }
            4 -> state.value = p1 as String
            // Selectors 5 and 23 return a DisposableEffectResult holding this state, with 0 and 2
            // as first argument; the other branches return Unit.
            5 -> return DisposableEffectResult(0, state)
            6 -> state.value = false
            7 -> {
                val s = p1 as String
                state.value = s
            }
            8 -> {
                state.value = false
            }
            9 -> state.value = p1 as x_2
            10 -> state.value = p1 as x_2
            11 -> {
                val s = p1 as String
                // trimStart removes only leading whitespace, so "  ab " is stored as "ab ".
                state.value = s.trimStart().toString()
            }
            12 -> state.value = p1 as String
            13 -> state.value = p1 as x_2
            14 -> {
                val a = p1 as ScreenTitle
                state.value = a
            }
            15 -> {
                val a = p1 as ScreenTitle
                // AllHabits is matched by equality. A TagFilter is matched against strings
                // resolved from resources at call time, so its tag must hold that resolved text.
                // Anything unmatched maps to ALL.
                state.value = if (a == AllHabits) {
                    TagFilter.ALL
                } else if (a is app.discover.TagFilter) {
                    when (a.tag) {
                        AppResources.getStringRes(R.string.tag_routine) -> TagFilter.Routine
                        AppResources.getStringRes(R.string.tag_article) -> TagFilter.Article
                        AppResources.getStringRes(R.string.tag_test) -> TagFilter.Test
                        else -> TagFilter.ALL
                    }
                } else TagFilter.ALL
            }
            16 -> {
                val s = p1 as String
                state.value = s
            }
            17 -> {
                val coordinates = p1 as x_2
                val d = coordinates.d(0L)
                // The high and low 32 bits are each read as Float bits and truncated, so a high
                // half holding 12.7f stores 12 first.
                state.value = Pair(Float.fromBits((d shr 32).toInt()).toInt(), Float.fromBits((d and 4294967295L).toInt()).toInt())
            }
            18 -> {
                val s = p1 as String
                // The string is ignored; any call sets true.
                state.value = true
            }
            19 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            20 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            21 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            22 -> {
                val coordinates = p1 as x_2
                // Unlike case 17, the high bits are taken as an integer: k() = 0x0000006400000000
                // stores 100.0f.
                state.value = (coordinates.k() shr 32).toInt().toFloat()
            }
            23 -> return DisposableEffectResult(2, state)
            24 -> {
                val animator = p1 as ValueAnimator
                // The state turns true once the fraction passes 0.85 and is never reset here;
                // exactly 0.85 changes nothing.
                if (animator.animatedFraction > 0.85f) state.value = true
            }
            25 -> {
                val s = p1 as String
                // Strings over 50 characters are dropped and the old value is kept; exactly 50 is
                // stored.
                if (s.length <= 50) state.value = s
            }
            // The state is read, not written, and 1f for true or 0f for false goes to L_2.b.
            26 -> (p1 as L_2).b(if (state.value as Boolean) 1f else 0f)
            // Only true is stored; false leaves an earlier true in place.
            27 -> { if (p1 as Boolean) state.value = true }
            28 -> {
                val date = p1 as LocalDate
                // Every day of a month gives an equal YearMonth.
                state.value = YearMonth.from(date)
            }
            else -> {
                // Any selector outside 0 to 28 lands here and needs a SelectableOption.
                val q = p1 as SelectableOption
                state.value = q
            }
        }
        return Unit
    }
}
