/*
 * Runs one of thirty small actions, chosen by caseIndex, each casting target and payload to the
 * types that branch needs. Most branches share one shape: they read the value held by the
 * StateFlowHolder payload, call e() on it when it is an n_2, and otherwise call e() on target cast
 * to a screen or dialog class. The other branches forward to a single call, remove a listener
 * under a lock, walk a node chain, reset layout fields around a call, or refresh scroll-related
 * bounds. All state comes from the three constructor values, so a caseIndex paired with arguments
 * of other types fails with ClassCastException at the first cast.
 */
package app.lambdas

import D.I_2
import E0.c_2
import Z0.B0_2
import Z0.D0_2
import Z0.J_2
import Z0.T_2
import Z0.X_2
import Z0.j0_2
import app.coroutine.work.C0_2
import app.coroutine.work.C_2
import app.coroutine.work.I0_2
import app.coroutine.work.K0_2
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.n_2
import androidx.work.impl.WorkDatabase
import app.drink.statistics.DrinkStatisticsFragment
import app.login.LoginFragment
import app.login.LoginHomeFragment
import app.routine.detail.DiscoverArticleDetailFragment
import app.streak.StreakDetailFragment
import app.wheel.WheelFragment
import discover.DiscoverFavoriteSheet
import discover.DiscoverGroupFragment
import java.util.UUID
import kb.StateFlowHolder
import kotlin.jvm.internal.H_2
import kotlin.jvm.internal.Lambda
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeFragmentV2
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.routine.discover.DiscoverSearchDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import pomodoro.ui.TaskDispatcher

/**
 * Function0 that runs one of several small actions, chosen by [caseIndex],
 * on [target] and [payload].
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Branches that only cause effects return Unit. The else branch takes every caseIndex outside
     * 0 to 28, negative values included.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // The elvis falls back to target in two cases: the held value is not an n_2 (null
            // included), or its e() returns null. Cases 1, 4 to 6, 10, 13, 14, 22 to 25, 27, 28
            // and else follow the same pattern and differ only in the fallback class.
            0 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as GuideSubscribeFragmentV2).e()
            1 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as WorkoutDetailDialog).e()
            // The payload is passed to G on target as an E0.d_2, and the branch returns Unit
            // rather than G's result.
            2 -> {
                (target as c_2).G(payload as E0.d_2)
                return Unit
            }
            // The result of S0() is written into field a of target, so a caller holding the same
            // target reads the new value after invoke returns.
            3 -> { (target as H_2).a = (payload as F0.v_2).S0(); return Unit }
            4 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DrinkStatisticsFragment).e()
            5 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as SettingsFragment).e()
            6 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as StreakDetailFragment).e()
            // The payload goes to k on target as an M5.b, and any result of k is dropped.
            7 -> { (target as com.bumptech.glide.m_2).k(payload as M5.b); return Unit }
            // Removes a listener from collection e of target's field a.
            8 -> {
                with((target as S4.b).a) {
                    val listener = payload as S4.a_2
                    // The lock on c makes the removal and the emptiness check one step for all
                    // code that also synchronizes on c.
                    synchronized(c) {
                        // f() runs only when this call removed the listener and left e empty;
                        // removing a listener that is absent, or removing it a second time, skips
                        // f.
                        if (e.remove(listener) && e.isEmpty()) {
                            f()
                        }
                    }
                }
                return Unit
            }
            // Passes the payload as an A0.q_2 to d on target and returns Unit.
            9 -> { (target as T0.c_2).d(payload as A0.q_2); return Unit }
            10 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as WheelFragment).e()
            // Hands c.w a TaskDispatcher wrapping a C0.c_2 built from 22, target and the UUID
            // payload, with 7 as its second argument. After that it calls N4.i_2.b with b, c and
            // e.
            11 -> {
                with(target as N4.r_2) {
                    c.w(
                        TaskDispatcher(
                            C0.c_2(22, this, payload as UUID),
                            7,
                        ),
                    )
                    N4.i_2.b(b, c, e)
                }
                return Unit
            }
            // The only branch besides the StateFlowHolder cases and 17, 18 and 26 that returns a
            // computed value: target's invoke applied to the WorkDatabase.
            12 -> return (target as W4.i_2).invoke(payload as WorkDatabase)
            13 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as LoginFragment).e()
            14 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as LoginHomeFragment).e()
            15 -> {
                // Walks the node chain from the tail towards the head and lets every
                // node of kind 8 update the configuration held by the reference.
                val chain = (target as J_2).U
                val ref = payload as H_2
                // Walks the chain only when bit 8 is set in d of chain.g; otherwise the branch
                // returns Unit without visiting any node.
                if (((chain.g as A0.q_2).d and 8) != 0) {
                    // Starts at chain.f and follows each mediator's e until null.
                    var mediator: A0.q_2? = chain.f as D0_2
                    while (mediator != null) {
                        // Mediators without bit 8 in c are passed over without visiting anything
                        // below them.
                        if ((mediator.c and 8) != 0) {
                            var self: A0.q_2? = mediator
                            var stack: p0.b<A0.q_2>? = null
                            loop@ while (self != null) {
                                when {
                                    // J() true puts a fresh h1.k_2 with d set into ref.a. When J()
                                    // is false, ref.a must already hold an h1.k_2 or the casts
                                    // below fail.
                                    self is B0_2 -> {
                                        if (self.J()) {
                                            val config = h1.k_2()
                                            ref.a = config
                                            config.d = true
                                        }
                                        if (self.C0()) {
                                            (ref.a as h1.k_2).c = true
                                        }
                                        self.h0(ref.a as h1.k_2)
                                    }
                                    (self.c and 8) != 0 && self is Z0.m_2 -> {
                                        // Counts the children, linked through F and then f, that
                                        // have bit 8. Example: one match sets self to that child
                                        // and the loop continues. Two matches A and B go to
                                        // stack.c, and self is cleared.
                                        var current = self.F
                                        var count = 0
                                        while (current != null) {
                                            if ((current.c and 8) != 0) {
                                                count++
                                                if (count == 1) {
                                                    self = current
                                                } else {
                                                    if (stack == null) {
                                                        // The stack is created only on a second match, with
                                                        // room for 16 entries.
                                                        stack = p0.b(arrayOfNulls<A0.q_2>(16))
                                                    }
                                                    if (self != null) {
                                                        stack.c(self)
                                                        self = null
                                                    }
                                                    stack.c(current)
                                                }
                                            }
                                            current = current.f
                                        }
                                        // A single match re-enters the loop at once with that
                                        // child and leaves the stack untouched.
                                        if (count == 1) continue@loop
                                    }
                                }
                                // With zero or several matches, the next node is whatever Z0.f_2.f
                                // returns for the stack, and the walk ends when that is null.
                                self = Z0.f_2.f(stack)
                            }
                        }
                        mediator = mediator.e
                    }
                }
                return Unit
            }
            // Resets h on policy, then records each node's previous w in v and marks w as
            // Int.MAX_VALUE before calling H0().c() on the payload.
            16 -> {
                with(target as X_2) {
                    val policy = f
                    policy.h = 0
                    val nodes = policy.a.A()
                    run {
                        val content = nodes.a
                        val size = nodes.c
                        for (i in 0 until size) {
                            val q1 = ((content[i]) as J_2).V.q!!
                            q1.v = q1.w
                            q1.w = Int.MAX_VALUE
                            // Nodes still marked InLayoutBlock go back to NotUsed, so a mark
                            // survives only if the call below sets it again.
                            if (q1.z == Z0.H_2.InLayoutBlock) {
                                q1.z = Z0.H_2.NotUsed
                            }
                        }
                    }
                    val a = policy.a
                    val a1 = policy.a
                    run {
                        val b2 = a.A()
                        val content = b2.a
                        val size = b2.c
                        for (i in 0 until size) {
                            val q1 = ((content[i]) as J_2).V.q!!
                            q1.I.d = false
                        }
                    }
                    val g0 = f().g0
                    // When g0 exists, each p returned by X0() gets A set to g0.A before the call
                    // and set back to false after it. Entries where X0() returns null are skipped.
                    if (g0 != null) {
                        val isBeforeIntervalAction = g0.A
                        val list = a1.o() as I_2
                        val b4 = list.b as p0.b<J_2>
                        for (i in 0 until b4.c) {
                            val j0 = (list[i] as J_2).U.e as j0_2
                            val p =
                                app.ui.lambdas.X0() ?: continue
                            p.A = isBeforeIntervalAction
                        }
                    }
                    (payload as T_2).H0().c()
                    if (f().g0 != null) {
                        val list = a1.o() as I_2
                        val b5 = list.b as p0.b<J_2>
                        for (i in 0 until b5.c) {
                            val j0 = (list[i] as J_2).U.e as j0_2
                            val p =
                                app.ui.lambdas.X0() ?: continue
                            p.A = false
                        }
                    }
                    run {
                        val b6 = app.coroutine.work.A()
                        val content = b6.a
                        val size = b6.c
                        for (i in 0 until size) {
                            val q1 = ((content[i]) as J_2).V.q!!
                            val a3 = q1.v
                            val b7 = q1.w
                            // o0(true) runs only when w is still Int.MAX_VALUE after the call and
                            // v differs. Example: v=3 with w unchanged triggers it. v=3 with w=5
                            // does not, and neither does v=MAX with w=MAX.
                            if (!(a3 == b7 || b7 != Int.MAX_VALUE)) {
                                q1.o0(true)
                            }
                        }
                    }
                    run {
                        val b8 = app.coroutine.work.A()
                        val content = b8.a
                        val size = b8.c
                        for (i in 0 until size) {
                            val q1 = ((content[i]) as J_2).V.q!!
                            val I1 = q1.I
                            I1.e = I1.d
                        }
                    }
                }
                return Unit
            }
            // Sends the key event to the static helper c of a1.v_2 together with target and
            // returns its result.
            17 -> return a1.v_2.c(target as a1.v_2, payload as KeyEvent)
            // Same for motion events, through the helper b.
            18 -> return a1.v_2.b(target as a1.v_2, payload as MotionEvent)
            19 -> {
                // When either scroll value changed, refresh the screen bounds of the two
                // tracked nodes, invalidate the view and report the new ranges; then
                // remember the current values.
                val scheduler = payload as C_2
                val target = target as C0_2
                val startRailFky = target.e
                val endRailFky = target.f
                val startValue = target.c
                val endValue = target.d
                // A delta is computed only when both the provider and the stored value are
                // present. Example: stored 10f and provider now 12f give 2f, which triggers the
                // refresh.
                var transitionDelta = 0f
                if ((startRailFky != null) && (startValue != null)) {
                    transitionDelta = ((startRailFky.a.invoke() as Number).toFloat() - (startValue).toFloat())
                }
                var endDelta = 0f
                if ((endRailFky != null) && (endValue != null)) {
                    endDelta = ((endRailFky.a.invoke() as Number).toFloat() - (endValue).toFloat())
                }
                if ((transitionDelta != 0f) || (endDelta != 0f)) {
                    val bx = scheduler.A(target.a)
                    val aa = scheduler.t().b(scheduler.n) as h1.o_2?
                    if (aa != null) {
                        // An IllegalStateException while computing or setting the start bounds is
                        // caught. The end bounds below are handled separately, so one failure does
                        // not skip the other.
                        try {
                            val start = scheduler.p
                            if (start != null) {
                                start.a.setBoundsInScreen(scheduler.k(aa))
                            }
                        } catch (e: IllegalStateException) {
                            // bounds are left as they were
                        }
                    }
                    val end = scheduler.t().b(scheduler.o) as h1.o_2?
                    if (end != null) {
                        try {
                            val endAccessor = scheduler.q
                            if (endAccessor != null) {
                                endAccessor.a.setBoundsInScreen(scheduler.k(end))
                            }
                        } catch (e: IllegalStateException) {
                            // bounds are left as they were
                        }
                    }
                    // The view is invalidated whenever a value changed, even if neither node was
                    // found.
                    scheduler.d.invalidate()
                    // Reporting needs three things: node bx is found, its a is non-null, and a.c
                    // is non-null. Only then are the providers handed with bx to s.h and t.h, and
                    // center to w.
                    val rail = scheduler.t().b(bx) as h1.o_2?
                    if (rail != null) {
                        val start = rail.a
                        if (start != null) {
                            val center = start.c
                            if (center != null) {
                                if (startRailFky != null) {
                                    scheduler.s.h(bx, startRailFky)
                                }
                                if (endRailFky != null) {
                                    scheduler.t.h(bx, endRailFky)
                                }
                                scheduler.w(center)
                            }
                        }
                    }
                }
                // The stored values are updated on every call, changed or not. A stored null
                // therefore produces no refresh on its first call, and the next call compares
                // against the fresh value. The provider must return a Float or null here.
                if (startRailFky != null) target.c = startRailFky.a.invoke() as Float?
                if (endRailFky != null) target.d = endRailFky.a.invoke() as Float?
                return Unit
            }
            // Detaches the I0_2 listener from target's attach-state listeners and returns Unit.
            20 -> {
                (target as a1.a_2).removeOnAttachStateChangeListener(payload as I0_2)
                return Unit
            }
            21 -> {
                (target as G.B0_2).D(payload as K0_2)
                return Unit
            }
            22 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as AccountSettingsFragment).e()
            23 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverDetailDialog).e()
            24 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverArticleDetailFragment).e()
            25 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverSearchDialog).e()
            26 -> {
                // Uses the rectangle from the factory if it gives one, else the
                // node's own bounds while it is attached.
                val scopeFactory = target as Function0<*>?
                if (scopeFactory != null) {
                    (scopeFactory.invoke() as G0.c_2?)?.let { return it }
                }
                // The node's own rectangle, built with an offset of 0L from its c, is used only
                // while Z0().D_3 is true. Otherwise the branch returns null.
                val node = payload as j0_2
                val r =
                    if (!node.Z0().D_3) null
                    else E8.b.n(0L, com.bumptech.glide.e_2.d0(node.c))
                return r
            }
            27 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverFavoriteSheet).e()
            // Case 28 falls back to DiscoverGroupFragment, and the else branch after it falls back
            // to DiscoverGroupSearchDialog.
            28 ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverGroupFragment).e()
            else ->
                return ((payload as StateFlowHolder<*>)
                    .value as? n_2)
                    ?.e()
                    ?: (target as DiscoverGroupSearchDialog).e()
        }
    }
}
