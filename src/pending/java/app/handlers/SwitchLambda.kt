/*
 * Bundles several four-argument callbacks into one class; id picks the branch and captured holds
 * that branch's single captured value. The UI branches all follow one pattern: they fold change
 * bits into the flags passed in p3, then ask S whether to emit content, and call V to skip it
 * otherwise. Branch 1 instead builds a SQLite cursor. The default branch resolves a Typeface.
 */
package app.handlers

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.drink.statistics.TaggedAction
import app.functions.HabitDoneAnimFragment
import app.habit.GoalTimerFragment
import app.list.ListItem
import app.ui.callbacks.ActionRunner
import app.ui.common2.ColorScheme2
import app.ui.common2.ComposableLambda
import app.util3.LocaleUtils
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class SwitchLambda(val captured: Any?, val id: Int) : ComposableLambda {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (id) {
            0 -> {
        val config = captured as CoinStrategyConfig
        val itemScope = p0 as R.k_2
        val index = p1 as Int
        val composer = p2 as n0.s_2
        var li = p3 as Int
        // If bits 0x30 are clear, the flag for index is computed here: 32 if composer.d reports it
        // as changed, otherwise 16.
        if ((li and 0x30) == 0) {
            li = li or if (composer.d(index)) 32 else 16
        }
        // S receives the lowest bit and whether the masked flags differ from 144. For example, li
        // equal to 0x90 masks to 144, so the second argument is false.
        if (composer.S(li and 1, (li and 0x91) != 144)) {
            // Index 0 gives Sunday, 1 gives Monday, and so on. DayOfWeek.plus wraps modulo 7, so
            // index 8 also gives Monday.
            val name = DayOfWeek.SUNDAY.plus(index.toLong()).getDisplayName(TextStyle.FULL, LocaleUtils.getSupportedLocale())
            // Single upper-case initial of the weekday name
            val label = name.first().toString().uppercase(Locale.ROOT)
            android.support.v4.media.session.a_2.w(label, config.labelStyle, composer, 0)
        } else {
            composer.V()
        }
        Unit
            }
            1 -> {
        val holder = captured as A4.h_2
        val sqLiteDatabase = p0 as SQLiteDatabase?
        val sqLiteCursorDriver = p1 as SQLiteCursorDriver?
        val str = p2 as String?
        val sqLiteQuery = p3 as SQLiteQuery
        // The arguments match CursorFactory.newCursor. The query is handed to holder, wrapped in
        // B4.h_2, before a plain SQLiteCursor is returned.
        holder.e(B4.h_2(sqLiteQuery))
        SQLiteCursor(sqLiteCursorDriver, str, sqLiteQuery)
            }
            2 -> {
        val colors = captured as ColorScheme2
        val visible = p0 as F.m_2
        val showRight = p1 as Boolean
        val composer = p2 as n0.s_2
        p3 as Int
        val flags = GoalTimerFragment.DEFAULT_CONFIG
        // Both branches draw an icon of size 56 with the same tint. They differ only in the
        // drawable and in the group key passed to c0, and each group is closed with p(false).
        if (showRight) {
            composer.c0(-1287318827)
            val modifier = androidx.compose.foundation.layout.d_2.o(A0.o_2.a, 56)
            val painter = z6.f_2.V(2131231387, 6, composer)
            h.a_2.c(painter, null, modifier, null, null, 0.0f, H0.n_2(5, colors.iconColor), composer, 432, 56)
            composer.p(false)
        } else {
            composer.c0(-1286825834)
            val modifier = androidx.compose.foundation.layout.d_2.o(A0.o_2.a, 56)
            val painter = z6.f_2.V(2131231388, 6, composer)
            h.a_2.c(painter, null, modifier, null, null, 0.0f, H0.n_2(5, colors.iconColor), composer, 432, 56)
            composer.p(false)
        }
        Unit
            }
            3 -> {
        val action = captured as Function1<Any?, Any?>
        val measure = p0 as O.w_2
        val item = p1 as ListItem
        val composer = p2 as n0.s_2
        var li = p3 as Int
        if ((li and 0x30) == 0) {
            li = li or if (composer.f(item)) 32 else 16
        }
        if (composer.S(li and 1, (li and 0x91) != 144)) {
            val content = item.getContent()
            // The ActionRunner is rebuilt only when action or item changed or the slot still holds
            // the empty marker n0.m_2.a. Otherwise the remembered instance is reused.
            val changed = composer.f(action) or ((li and 0x70) == 32)
            var onClick = composer.P()
            if (changed || onClick === n0.m_2.a) {
                onClick = ActionRunner(action, item, 23)
                composer.n0(onClick)
            }
            m6.i_2.g(null, content, onClick as Function0<Unit>, composer, 0, 1)
        } else {
            composer.V()
        }
        Unit
            }
            4 -> {
        val resourceIds = captured as List<*>
        val state = p0 as R6.l_2
        val index = p1 as Int
        val composer = p2 as n0.s_2
        val li = p3 as Int
        var dirty = if ((li and 6) == 0) {
            (if (composer.f(state)) 4 else 2) or li
        } else {
            li
        }
        if ((li and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // The index wraps around the list: with 3 ids, index 4 reads resourceIds[1]. An empty
            // list makes the modulo throw ArithmeticException.
            val resId = (resourceIds[index % resourceIds.size] as Number).toInt()
            // TaggedAction is recreated when state or index changed, following the same remember
            // pattern as branch 3.
            val changed = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var longKey = composer.P()
            if (changed || longKey === n0.m_2.a) {
                longKey = TaggedAction(state, index, 3)
                composer.n0(longKey)
            }
            val modifier = androidx.compose.ui.graphics.a_2.a(A0.o_2.a, longKey as Function1<H0.L_2, Unit>)
            h.a_2.c(z6.f_2.V(resId, 0, composer), null, modifier, null, null, 0.0f, null, composer, 48, 120)
        } else {
            composer.V()
        }
        Unit
            }
            5 -> {
        val fragArg = captured as HabitDoneAnimFragment
        val modifier = p0 as A0.r_2
        val onClose = p1 as Function0<Unit>
        val composer = p2 as n0.s_2
        val li = p3 as Int
        val flags = HabitDoneAnimFragment.DEFAULT_FLAG
        var dirty = if ((li and 6) == 0) {
            li or (if (composer.f(modifier)) 4 else 2)
        } else {
            li
        }
        if ((li and 0x30) == 0) {
            dirty = dirty or if (composer.h(onClose)) 32 else 16
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // Masking with 0x7e forwards only the change bits for modifier and onClose.
            fragArg.HabitCompletedContent(modifier, onClose, composer, dirty and 0x7e)
        } else {
            composer.V()
        }
        Unit
            }
            else -> {
        val builder = captured as s1.c_2
        val from = p0 as o1.i_2
        val to = p1 as o1.s_2
        val enter = p2 as o1.o_2
        val exit = p3 as o1.p_2
        // If the resolved effect is not an A_2, it is wrapped with the previous builder.z in a
        // tracker that replaces builder.z, and the Typeface is read from the tracker. Otherwise
        // the Typeface is taken directly from the effect.
        val effect = (builder.e as o1.j_2).b(from, to, enter.a, exit.a)
        if (effect !is o1.A_2) {
            val tracker = k9.h_2(effect, builder.z)
            builder.z = tracker
            tracker.d as Typeface
        } else {
            effect.a as Typeface
        }
            }
        }
    }
}
