/*
 * Runs one of many suspendable bodies, chosen by coroutineIndex. Each body is written as a state
 * machine over label: it stores the next step in label, calls a function with this instance as
 * continuation, and returns ob.a_2.COROUTINE_SUSPENDED when that call did, so the next
 * invokeSuspend re-enters at the stored step. A template instance holds captured values in the
 * slots first to fifth. invoke asks create for a fresh copy, often with invoke's first argument
 * placed in fourth, and starts it with invokeSuspend(Unit). The same slots also keep locals that
 * must outlive a suspension, so bodies write them just before suspending and read them back on
 * resume.
 */
package anim.core

import G.T_2
import G.b0_2
import G.c_2
import G.d_2
import G.m_2
import G.t
import G.w0
import K.Q0_2
import K.S0_2
import K.U0_2
import actions.UpdatePositionTask
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import app.billing3.BillingManager
import billing.CancelAction
import billing.RetryAction
import effects.AnimatableTask
import effects.RetryTask
import imaging.BitmapRequest
import imaging.BitmapSource
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import life.enerjoy.push.db.RoomPush
import life.enerjoy.push.notification.LocalPushReceiver
import logging.Logger
import motion.AnimateTask
import placement.PrepareTask
import purchase.AlreadyOwned
import purchase.BillingUnavailable
import purchase.ConnectionError
import purchase.GeneralError
import purchase.ItemUnavailable
import purchase.NetworkError
import purchase.PurchaseFailed
import purchase.PurchaseResult
import purchase.PurchaseStatus
import purchase.PurchaseSucceeded
import purchase.ServiceDisconnected
import purchase.ServiceTimeout
import purchase.ServiceUnavailable
import purchase.UserCanceled
import reminder.LocalPush
import reminder.PushScheduler
import reminder.SimpleAction
import reminderdb.PushDao
import reminderdb.PushQuery
import screen.PositionFragment
import session.SessionController
import session.SessionScreen
import strings.TextResources
import support.AssetStore
import support.PurchaseDialogs
import timeutil.Clock
import timeutil.TimeOfDay

/**
 * Passes 2 to the pb.i_2 constructor and implements Function2, so one class serves every index;
 * the unchecked casts read the untyped slots back as the types each body expects.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask : pb.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body: 0 on first entry, then set to the next step's number just
     * before each call that may suspend; a value a body has no branch for throws the
     * resume-before-invoke error.
     */
    @JvmField
    var label = 0

    /**
     * Chooses the body that invokeSuspend runs and the shape of copy that create builds; create
     * keeps it as is for 0 to 20 and turns any other value into 21.
     */
    @JvmField
    val coroutineIndex: Int

    /**
     * third and fifth are read-only captured values that create copies unchanged; first, second
     * and fourth are also captured values but some bodies overwrite them as save slots.
     */
    @JvmField
    val third: Any?

    @JvmField
    var fourth: Any? = null

    /**
     * For index 12 only whether fifth is null matters; other bodies cast it to their own type.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    var second: Any? = null

    /**
     * Bodies 0, 8 and 9 and runRecomposer keep a local here across a suspension, which is why the
     * constructors used for indices 8, 9 and 17 leave it unset.
     */
    @JvmField
    var first: Any? = null

    /**
     * Template for index 0: third holds the state object, fourth the target and fifth the
     * transition; first and second stay null until the body stores lock and owner there.
     */
    constructor(state: b0_2, target: Any?, transition: w0, completion: nb.c_2?) : super(2, completion) {
        coroutineIndex = 0
        third = state
        fourth = target
        fifth = transition
    }

    /**
     * Body for index 17. On first entry it stores the job taken from the scope in fourth into
     * second's d, registers an observer, adds second's y to a shared set, runs t() on each item
     * from z(), and then passes a block built from third and fifth to Ib.G_2.m. Whether that call
     * returns, throws, or finishes later under label 1, the same cleanup at the end runs before
     * any error is rethrown.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        val job: Ib.j0_2
        val unregister: y0.e_2
        // Keeps an error from the guarded part so the cleanup can run first; it is rethrown only
        // after d is cleared and y has gone to V_2.b.
        var failure: Throwable? = null
        when (label) {
            0 -> {
                m6.g_2.V(result)
                job = Ib.G_2.s((fourth as Ib.D_2).K())
                val recomposer = second as n0.v0_2
                // Checks and assignment share the lock c, so two starters cannot both see d as
                // null; every failed check throws before d is written, so those paths skip the
                // cleanup at the end.
                synchronized(recomposer.c) {
                    val closeCause = recomposer.e
                    if (closeCause != null) {
                        throw closeCause
                    }
                    // Any state that compares at or below ShuttingDown is refused.
                    if ((recomposer.u.value as n0.t0_2) <= n0.t0_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.d != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    // w() runs right after d is set, still under the lock, and runs again after d
                    // is cleared in the cleanup.
                    recomposer.d = job
                    recomposer.w()
                }
                // The observer goes into y0.n_2.h under the lock y0.n_2.c; unregister is built
                // from the same observer, kept in first across a suspension and called once in the
                // cleanup.
                val observer = gf.f0_2(second as n0.v0_2, 12)
                y0.n_2.f(y0.n_2.a)
                synchronized(y0.n_2.c) {
                    y0.n_2.h = y0.n_2.h + observer
                }
                unregister = y0.g_2(observer, 0)
                val info = (second as n0.v0_2).y
                // Adds this recomposer to the shared set of running ones, retrying until the swap succeeds.
                while (true) {
                    // running.value is read fresh on every pass; when j reports that the swap did
                    // not happen, the loop rebuilds updated from the new value.
                    val running = n0.v0_2.z
                    var current: Any? = running.value
                    val set = current as t0.b
                    var updated = set
                    val empty = u0.b.a
                    val links = set.d
                    // When info is already present, updated stays the very object read, and the
                    // identity check below ends the loop without a write.
                    if (!links.containsKey(info)) {
                        if (set.isEmpty()) {
                            // An empty set gets info at both ends, with a link whose two values
                            // are both the empty marker.
                            updated = t0.b(info, info, links.i(info, t0.a_2(empty, empty)))
                        } else {
                            // Otherwise info goes after the last element c: c's link keeps its
                            // first value and gains info as its second, and info's link has c
                            // first and the empty marker second.
                            val last = set.c
                            val lastLink = links.get(last) as t0.a_2
                            updated = t0.b(
                                set.b_3,
                                info,
                                links.i(last, t0.a_2(lastLink.a, info)).i(info, t0.a_2(last, empty))
                            )
                        }
                    }
                    if (current === updated) {
                        break
                    }
                    // A null read is swapped for Mb.b.b before the compare, so the expected value
                    // passed to j is never null.
                    if (current == null) {
                        current = Mb.b.b
                    }
                    if (running.j(current, updated)) {
                        break
                    }
                }
                try {
                    val active = second as n0.v0_2
                    // z() is called under the lock c; its result is walked after the lock is
                    // released, calling t() on each element from index 0 to size - 1.
                    val known = synchronized(active.c) {
                        active.z()
                    }
                    val size = known.size
                    for (index in 0 until size) {
                        (known[index] as n0.y_2).t()
                    }
                    val block = fg.r_2(third as n0.u0_2, fifth as app.core2.W_2, null, 11)
                    // job and unregister move into fourth and first so the label 1 branch can
                    // restore them after a suspension.
                    fourth = job
                    first = unregister
                    label = 1
                    // If Ib.G_2.m returns without suspending, control falls through to the cleanup
                    // with failure still null.
                    if (Ib.G_2.m(block, this) === suspended) {
                        return suspended
                    }
                } catch (error: Throwable) {
                    failure = error
                }
            }
            1 -> {
                unregister = first as y0.e_2
                job = fourth as Ib.j0_2
                try {
                    // A failure delivered on resume is caught here and handled like one from the
                    // first pass.
                    m6.g_2.V(result)
                } catch (error: Throwable) {
                    failure = error
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // d is cleared only if it still holds this body's job, so a job stored by a later start is
        // kept; w() and V_2.b then run whatever the outcome.
        unregister.a()
        val recomposer = second as n0.v0_2
        synchronized(recomposer.c) {
            if (recomposer.d === job) {
                recomposer.d = null
            }
            recomposer.w()
        }
        app.core2.V_2.b((second as n0.v0_2).y)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Body for index 18. If fifth's number is not 0 it does nothing. Otherwise it calls
     * setRunning(false), possibly calls c_2.d on second with 0.0f and d_2.s(450, 6, null), calls
     * c_2.d on third with 1.0f, invokes the callback in fourth, makes the 1000L call and applies
     * SessionController.initialState. After a resume, stage picks where to go on: label 1
     * continues with third, label 2 goes on to the callback, label 3 only applies the state.
     */
    private fun runResetSequence(result: Any?): Any? {
        val controller = first as SessionController
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        // stage starts at 1 so that a resume under label 1, which leaves stage alone, continues
        // with the step for third.
        var stage = 1
        when (label) {
            0 -> {
                m6.g_2.V(result)
                val mode = fifth as app.core2.Z_2
                // fifth is read as a Number, so any non-zero value, for example 1, ends the body
                // before setRunning(false) is called.
                if ((mode.value as Number).toInt() != 0) {
                    return Unit
                }
                controller.setRunning(false)
                // The step for second is skipped when second.e() is 0.0 or less; because the
                // comparison is negated, NaN is skipped as well.
                if (!(((second as c_2).e() as Number).toFloat() > 0.0f)) {
                    stage = 1
                } else {
                    val fading = second as c_2
                    label = 1
                    if (c_2.d(fading, 0.0f, d_2.s(450, 6, null), null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> m6.g_2.V(result)
            2 -> {
                m6.g_2.V(result)
                stage = 2
            }
            3 -> {
                m6.g_2.V(result)
                // Resume after the 1000L call: the callback already ran, so only applyState
                // remains.
                controller.applyState(SessionController.initialState.value)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (stage == 1) {
            val target = third as c_2
            label = 2
            if (c_2.d(target, 1.0f, null, null, null, this, 14) === suspended) {
                return suspended
            }
        }
        (fourth as Function0<Any?>).invoke()
        // The callback in fourth has just run once; label 3 sends a resume straight to applyState,
        // so it is not invoked again.
        label = 3
        if (Ib.G_2.n(1000L, this) === suspended) {
            return suspended
        }
        controller.applyState(SessionController.initialState.value)
        return Unit
    }

    /**
     * Body for index 20, the same steps as index 16 but with a BitmapRequest in first. It loads
     * with the Context in second and publishes into fifth only if Ib.G_2.w(scope) is true and
     * third still equals the request; otherwise the bitmap is recycled. An Exception while loading
     * is printed and ends the body with Unit, leaving fifth unchanged.
     */
    private fun loadBitmap(result: Any?): Any? {
        val request = first as BitmapRequest
        val scope = fourth as Ib.D_2
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        var loaded: Any? = null
        when (label) {
            0 -> {
                m6.g_2.V(result)
                try {
                    val context = second as Context
                    // The scope is written back into fourth before the call so it is still there
                    // when a resume reads fourth again.
                    fourth = scope
                    label = 1
                    loaded = request.load(context)
                    if (loaded === suspended) {
                        return suspended
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    return Unit
                }
            }
            1 -> try {
                m6.g_2.V(result)
                // On resume the loaded value is the result passed to invokeSuspend.
                loaded = result
            } catch (error: Exception) {
                error.printStackTrace()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // A null result passes the same check, so a current request can set fifth to null.
            val bitmap = loaded as Bitmap?
            if (Ib.G_2.w(scope) && (third as app.core2.Z_2).value == request) {
                (fifth as app.core2.Z_2).value = bitmap
            } else {
                // The request is stale, so the bitmap is released right away.
                bitmap?.recycle()
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        return Unit
    }

    /**
     * Builds the instance that actually runs: a new SuspendTask with the same index and the given
     * completion, starting at label 0 with this template's slots. Indices 1, 3, 4, 5, 9, 13 to 17,
     * 20 and 21 put value into fourth in place of the captured one; the other indices copy fourth
     * and ignore value. Indices 0, 8, 9 and 17 do not copy first, and index 0 does not copy second
     * either, since those bodies use them as save slots.
     */
    override fun create(value: Any?, completion: nb.c_2): nb.c_2 {
        when (coroutineIndex) {
            0 -> return SuspendTask(third as b0_2, fourth, fifth as w0, completion)
            1 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 1)
                task.fourth = value
                return task
            }
            2 -> return SuspendTask(first, second, third, fourth, fifth, completion, 2)
            3 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 3)
                task.fourth = value
                return task
            }
            4 -> {
                val task = SuspendTask(first as T0.u, second as xb.c_2, third as Function1<*, *>, fifth as K.k0_2, completion)
                task.fourth = value
                return task
            }
            5 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 5)
                task.fourth = value
                return task
            }
            6 -> return SuspendTask(first, second, third, fourth, fifth, completion, 6)
            7 -> return SuspendTask(first, second, third, fourth, fifth, completion, 7)
            8 -> return SuspendTask(second as LocalPush, third as Context?, fourth as Function0<*>, fifth as SimpleAction, completion)
            9 -> {
                val task = SuspendTask(second, third, fifth, completion, 9)
                task.fourth = value
                return task
            }
            10 -> return SuspendTask(first, second, third, fourth, fifth, completion, 10)
            11 -> return SuspendTask(first, second, third, fourth, fifth, completion, 11)
            12 -> return SuspendTask(first, second, third, fourth, fifth, completion, 12)
            13 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 13)
                task.fourth = value
                return task
            }
            14 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 14)
                task.fourth = value
                return task
            }
            15 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 15)
                task.fourth = value
                return task
            }
            16 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 16)
                task.fourth = value
                return task
            }
            17 -> {
                val task = SuspendTask(second, third, fifth, completion, 17)
                task.fourth = value
                return task
            }
            18 -> return SuspendTask(first, second, third, fourth, fifth, completion, 18)
            19 -> return SuspendTask(first, second, third, fourth, fifth, completion, 19)
            20 -> {
                val task = SuspendTask(first, second, third, fifth, completion, 20)
                task.fourth = value
                return task
            }
            else -> {
                val task = SuspendTask(first, second, third, fifth, completion, 21)
                task.fourth = value
                return task
            }
        }
    }

    /**
     * p1 becomes fourth for the indices that create fills, and p2 must be the completion. The
     * fresh copy runs its first step at once and returns either the body's result or the suspended
     * marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (coroutineIndex == 14) {
            // This task only ends by throwing, so the caller always sees a suspension.
            (create(p1, p2 as nb.c_2) as SuspendTask).invokeSuspend(Unit)
            return ob.a_2.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as nb.c_2) as SuspendTask).invokeSuspend(Unit)
    }

    /**
     * Dispatches on coroutineIndex. Inside each branch, label picks the resume point. A branch
     * that gets the suspended marker from a call returns it at once, having already stored the
     * next label and any locals it will need.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        when (coroutineIndex) {
            0 -> {
                // Index 0 moves the state in third to the target in fourth. If target differs from
                // c.value, it first zeroes W, gives target to the transition, records the old
                // value through J and writes target into c. Then, between A's f and e(null), it
                // reads e. Unless e already equals target, it waits through F or R and runs Q.
                // After that it rebuilds E from the current fraction when needed and runs O,
                // J(target) and P in order.
                val snapSpec = b0_2.J
                val transition = fifth as w0
                // velocity starts as b0_2.I and changes only when the rebuild below computes one.
                var velocity = b0_2.I
                val target = fourth
                val state = third as b0_2
                var stage: Int
                lateinit var owner: b0_2
                lateinit var mutex: Rb.a_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val current = state.c.value
                        if (target != current) {
                            b0_2.N(state)
                            state.W(0.0f)
                            transition.p(target)
                            transition.n(0L)
                            state.J(current)
                            state.c.value = target
                        }
                        val lock = state.A
                        // lock and state go into first and second so the label 1 branch can
                        // restore them; stage then joins the fresh path and the resumed path.
                        first = lock
                        second = state
                        label = 1
                        if (lock.f(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                        owner = state
                        stage = 1
                    }
                    1 -> {
                        owner = second as b0_2
                        mutex = first as Rb.c_2
                        m6.g_2.V(result)
                        stage = 1
                    }
                    2 -> {
                        m6.g_2.V(result)
                        stage = 2
                    }
                    3 -> {
                        m6.g_2.V(result)
                        stage = 3
                    }
                    4 -> {
                        m6.g_2.V(result)
                        stage = 4
                    }
                    5 -> {
                        m6.g_2.V(result)
                        state.W(0.0f)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (stage == 1) {
                    val settled: Any?
                    try {
                        // e is read inside try so that mutex.e(null) in finally runs even if the
                        // read throws; the comparison with target happens after the finally.
                        settled = owner.e
                    } finally {
                        mutex.e(null)
                    }
                    // When e already equals target, the waiting and Q steps are skipped and the
                    // body goes straight to the stage 3 check.
                    if (target == settled) {
                        stage = 3
                    } else {
                        // first and second are cleared here because no later step reads them.
                        first = null
                        second = null
                        label = 2
                        // A C equal to Long.MIN_VALUE takes the n0.c_2.u(context) path with F; any
                        // other C uses state.R.
                        val awaited = if (state.C == Long.MIN_VALUE) {
                            n0.c_2.u(context).f(state.F, this)
                        } else {
                            state.R(this)
                        }
                        if (awaited === suspended) {
                            return suspended
                        }
                        stage = 2
                    }
                }
                if (stage == 2) {
                    label = 3
                    if (b0_2.Q(state, this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                if (stage == 3) {
                    val currentState = state.d
                    val fraction = state.w
                    // If d.value already equals target, the body ends here, skipping J, P and the
                    // final W(0.0f).
                    if (currentState.value == target) {
                        return Unit
                    }
                    // E is touched only while fraction.f() is below 1; at 1 or more the body goes
                    // on to O with E unchanged.
                    if (fraction.f() < 1.0f) {
                        var animation = state.E
                        // An existing E whose b is null is kept as it is; a null E, or one with b
                        // set, is rebuilt below.
                        if (animation == null || animation.b != null) {
                            if (animation != null) {
                                val spec = animation.b
                                if (spec != null) {
                                    val previous = animation.f
                                    // velocity comes from b.c with E's a and e, the J spec and E's
                                    // f, or the current default when f is null.
                                    velocity = spec.c(animation.a, animation.e, snapSpec, previous ?: velocity) as m_2
                                } else if (animation.a != 0L) {
                                    val duration = animation.g
                                    // g, or state.i when g is Long.MIN_VALUE, is divided by 1E9:
                                    // for example 300000000 gives 0.3 and a velocity of about
                                    // 3.33, while 0 or a negative value leaves velocity as it was.
                                    val seconds = (if (duration == Long.MIN_VALUE) state.i else duration) / 1E9f
                                    if (!(seconds <= 0.0f)) {
                                        velocity = m_2(1.0f / seconds)
                                    }
                                }
                            }
                            if (animation == null) {
                                animation = T_2()
                            }
                            val initial = animation.e
                            animation.b = null
                            animation.c = false
                            // The rebuilt E starts from the current fraction: d and e's first
                            // value get fraction.f(), a is reset to 0, and g takes state.i.
                            animation.d = fraction.f()
                            initial.e(fraction.f(), 0)
                            val duration = state.i
                            animation.g = duration
                            animation.a = 0L
                            animation.f = velocity
                            // h covers the rest of the duration: with fraction 0.25 and i of 400,
                            // zb.c_2.c receives 300.0.
                            animation.h = zb.c_2.c((1.0 - fraction.f()) * duration)
                            state.E = animation
                        }
                    }
                    first = null
                    second = null
                    label = 4
                    if (b0_2.O(state, this) === suspended) {
                        return suspended
                    }
                }
                // J(target) runs after O and before P; the label 5 branch repeats only the final
                // W(0.0f), because J has already run by then.
                state.J(target)
                label = 5
                if (b0_2.P(state, this) === suspended) {
                    return suspended
                }
                state.W(0.0f)
                return Unit
            }
            // Index 1 combines the scope passed to invoke with second, third, the block in first
            // and the AtomicReference in fifth through I2.v_2, then calls the block with the
            // result. The block's own return value, or the suspended marker, is passed back
            // unchanged, and a later resume returns the resumed result.
            1 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val scope = fourth as Ib.D_2
                        val session = I2.v_2(
                            scope,
                            second as E8.i_2,
                            third as Ib.D_2,
                            first as Function2<Any?, Any?, Any?>,
                            fifth as AtomicReference<*>
                        )
                        val block = first as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(session, this)
                    }
                    1 -> {
                        m6.g_2.V(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                // Switches the flags on one after another with short pauses in between.
                var stage: Int
                // label records which flag comes next: 1 means first, 2 second, 3 third, 4 fourth
                // and 5 fifth, so a resume under label 3 sets third and goes on from there. The
                // call before first gets 1000L; each call between flags gets 50L.
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        label = 1
                        if (Ib.G_2.n(1000L, this) === suspended) {
                            return suspended
                        }
                        stage = 1
                    }
                    1 -> {
                        m6.g_2.V(result)
                        stage = 1
                    }
                    2 -> {
                        m6.g_2.V(result)
                        stage = 2
                    }
                    3 -> {
                        m6.g_2.V(result)
                        stage = 3
                    }
                    4 -> {
                        m6.g_2.V(result)
                        stage = 4
                    }
                    // fifth is set here when the last call suspended; otherwise the end of the
                    // chain sets it.
                    5 -> {
                        m6.g_2.V(result)
                        (fifth as app.core2.Z_2).value = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (stage == 1) {
                    (first as app.core2.Z_2).value = true
                    label = 2
                    if (Ib.G_2.n(50L, this) === suspended) {
                        return suspended
                    }
                    stage = 2
                }
                if (stage == 2) {
                    (second as app.core2.Z_2).value = true
                    label = 3
                    if (Ib.G_2.n(50L, this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                if (stage == 3) {
                    (third as app.core2.Z_2).value = true
                    label = 4
                    if (Ib.G_2.n(50L, this) === suspended) {
                        return suspended
                    }
                }
                (fourth as app.core2.Z_2).value = true
                // Stage 4 has no block of its own: a label 4 resume, or the end of stage 3, falls
                // through to the fourth flag set just above.
                label = 5
                if (Ib.G_2.n(50L, this) === suspended) {
                    return suspended
                }
                (fifth as app.core2.Z_2).value = true
                return Unit
            }
            // Index 3 stores K.g_2.R0(second, third) in the node's e. It then calls node.a with
            // one callback from Bf.b, built from the node, the job in fifth and the receiver
            // passed to invoke, and another from Af.i_2, built from second, the node and third.
            // The body ends when that call finishes.
            3 -> {
                val handler = third as K.c_2
                val gestures = second as K.g_2
                val node = first as U0_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val receiver = fourth as K.D0_2
                        node.e = K.g_2.R0(gestures, handler)
                        val job = fifth as Ib.j0_2
                        val onStart = Bf.b(gestures, node, job, receiver)
                        val onEnd = Af.i_2(gestures, node, handler, 11)
                        label = 1
                        if (node.a(onStart, onEnd, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Index 4 combines the scope passed to invoke with the captured handler, block and
            // config through K.y_2, and passes the result with the input in first to Q0_2.c; the
            // body ends when that call does.
            4 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val scope = fourth as Ib.D_2
                        val input = first as T0.u
                        val handler = K.y_2(scope, second as xb.c_2, third as Function1<Any?, Any?>, fifth as K.k0_2, null)
                        label = 1
                        if (Q0_2.c(input, handler, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Index 5 runs in order: a 2250L call; AnimatableTask objects for second and third
            // handed to Ib.G_2.B on the scope; a 150L call; c_2.d on first with 6.3f and
            // d_2.s(750, 2, t(0.33, 0, 0.67, 1)); and last an AnimatableTask for fifth. After a
            // resume, stage skips the steps already done.
            5 -> {
                val scope = fourth as Ib.D_2
                var stage: Int
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        // The scope is written back into fourth before every suspension because
                        // each entry reads it from fourth at the top of this branch.
                        fourth = scope
                        label = 1
                        if (Ib.G_2.n(2250L, this) === suspended) {
                            return suspended
                        }
                        stage = 1
                    }
                    1 -> {
                        m6.g_2.V(result)
                        stage = 1
                    }
                    2 -> {
                        m6.g_2.V(result)
                        stage = 2
                    }
                    3 -> {
                        m6.g_2.V(result)
                        stage = 3
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (stage == 1) {
                    Ib.G_2.B(scope, null, null, AnimatableTask(second as c_2, null, 8), 3)
                    Ib.G_2.B(scope, null, null, AnimatableTask(third as c_2, null, 9), 3)
                    fourth = scope
                    label = 2
                    if (Ib.G_2.n(150L, this) === suspended) {
                        return suspended
                    }
                    stage = 2
                }
                if (stage == 2) {
                    val rotation = first as c_2
                    val spec = d_2.s(750, 2, t(0.33f, 0.0f, 0.67f, 1.0f))
                    fourth = scope
                    label = 3
                    if (c_2.d(rotation, 6.3f, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                Ib.G_2.B(scope, null, null, AnimatableTask(fifth as c_2, null, 10), 3)
                return Unit
            }
            // Index 6 reports a purchase status. The callback in first receives
            // PurchaseResult(second, third) before anything else, even when the activity turns out
            // to be finishing. For BillingUnavailable while BillingManager.isReady is false,
            // billingDataSource.refresh runs before the UI step.
            6 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        (first as Function1<Any?, Any?>).invoke(PurchaseResult(second as PurchaseStatus, third as String))
                        // This compares second with the BillingUnavailable object by equality,
                        // while the checks below use is.
                        if (second == BillingUnavailable && !BillingManager.isReady) {
                            val dataSource = BillingManager.billingDataSource
                            label = 1
                            if (dataSource.refresh(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val activity = fourth as x2.w_2
                val status = second as PurchaseStatus
                val productId = third as String
                val origin = fifth as String
                val onResult = first as Function1<Any?, Any?>
                // onRetry is built from the status, activity, product id, origin and callback; it
                // and onCancel are used only by the retry dialog.
                val onRetry = RetryTask(status, activity, productId, origin, onResult, 1)
                val onCancel = CancelAction(5)
                // UI is shown only while the activity in fourth is neither finishing nor
                // destroyed. NetworkError shows a toast. ServiceUnavailable, ServiceTimeout,
                // ConnectionError, BillingUnavailable, ItemUnavailable and GeneralError show the
                // retry dialog. AlreadyOwned and ServiceDisconnected show a simple dialog, and
                // UserCanceled shows nothing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (status is NetworkError) {
                        Toast.makeText(activity, activity.getString(2131951824), Toast.LENGTH_SHORT).show()
                    } else if (status !is ServiceUnavailable && status !is ServiceTimeout && status !is ConnectionError
                        && status !is BillingUnavailable && status !is ItemUnavailable && status !is GeneralError) {
                        if (status is AlreadyOwned) {
                            val builder = s.e_2(activity)
                            val params = builder.a
                            params.f = params.a.getText(2131951942)
                            builder.create().show()
                        } else if (status !is UserCanceled) {
                            if (status !is ServiceDisconnected) {
                                // A status outside the listed kinds ends here with
                                // NoWhenBranchMatchedException, after the callback in first has
                                // already run.
                                throw NoWhenBranchMatchedException()
                            }
                            val builder = s.e_2(activity)
                            builder.a.f = "Server disconnected"
                            builder.create().show()
                        }
                    } else {
                        PurchaseDialogs.showRetryDialog(activity, 2131951944, 2131951943, onRetry, onCancel)
                    }
                }
                return Unit
            }
            // Index 7 reports a PurchaseFailed through the callback in second. Then, if fourth
            // holds a PurchaseDialogs, it shows that object's error dialog with the failure
            // message, a RetryAction and CancelAction(6).
            7 -> {
                val failure = third as PurchaseFailed
                val onResult = second as Function1<Any?, Any?>
                val startedAt = first as Long?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        // Waits so the failure is not reported within two seconds of the start.
                        if (startedAt != null && Clock.now() - startedAt < 2000L) {
                            // The call gets the fixed 2000L, not the part of the two seconds that
                            // remains; a null startedAt, or 2000 or more elapsed, skips it.
                            label = 1
                            if (Ib.G_2.n(2000L, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                onResult.invoke(failure)
                val dialogs = fourth as PurchaseDialogs?
                if (dialogs != null) {
                    val activity = fifth as x2.w_2
                    dialogs.showError(activity, failure.message, RetryAction(activity, dialogs, onResult, 0), CancelAction(6))
                }
                return Unit
            }
            // Index 8 schedules a LocalPush. It takes the result of a_2.I with PushQuery(1,
            // relatedId, type) as a RoomPush? and cancels that row's alarm, saves the push, runs
            // the S0_2 step with the saved row, sets the alarm and finally invokes the callback in
            // fourth. stage 3 marks any caught Exception: the body then ends with Unit and skips
            // every later step, including the callback.
            8 -> {
                val context = third as Context?
                val localPush = second as LocalPush
                val type = localPush.type
                val relatedId = localPush.relatedId
                val rule = localPush.rule
                var stage = 0
                lateinit var dao: PushDao
                var saved: Any? = null
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        try {
                            val existingDao = PushScheduler.database().pushDao()
                            val existing = android.support.v4.media.session.a_2.I(
                                existingDao.database, true, false, PushQuery(1, relatedId, type)
                            ) as RoomPush?
                            if (existing != null && context != null) {
                                PushScheduler.cancelAlarm(context, existing.type, existing.relatedId)
                            }
                            dao = PushScheduler.database().pushDao()
                            // dao is kept in first across the savePush suspension and cleared
                            // before the next one.
                            first = dao
                            label = 1
                            saved = PushScheduler.savePush(localPush, this)
                            if (saved === suspended) {
                                return suspended
                            }
                            stage = 1
                        } catch (error: Exception) {
                            stage = 3
                        }
                    }
                    1 -> {
                        dao = first as PushDao
                        try {
                            m6.g_2.V(result)
                            saved = result
                            stage = 1
                        } catch (error: Exception) {
                            stage = 3
                        }
                    }
                    2 -> try {
                        m6.g_2.V(result)
                        stage = 2
                    } catch (error: Exception) {
                        stage = 3
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // saved is the row returned by savePush, possibly null, and it goes to S0_2
                // together with the dao.
                if (stage == 1) {
                    try {
                        val stored = saved as RoomPush?
                        first = null
                        label = 2
                        if (android.support.v4.media.session.a_2.J(this, dao.database, false, true, S0_2(22, dao, stored)) === suspended) {
                            return suspended
                        }
                        stage = 2
                    } catch (error: Exception) {
                        stage = 3
                    }
                }
                if (stage == 2) {
                    try {
                        val appContext = context!!
                        val systemService = appContext.getSystemService("alarm")
                        val manager = systemService as AlarmManager
                        val intent = Intent(appContext, LocalPushReceiver::class.java)
                        intent.putExtra("type", type)
                        intent.putExtra("relatedId", relatedId)
                        val time = rule.time
                        // The request code is (type + relatedId).hashCode() times 100, with Int
                        // overflow wrapping, so the same type and relatedId always give the same
                        // code.
                        val broadcast = PendingIntent.getBroadcast(appContext, (type + relatedId).hashCode() * 100, intent, 201326592)
                        if (!rule.repeating) {
                            val millis = TimeOfDay.toEpochMillis(time)
                            // The trigger time is dayOffset days after the millis from TimeOfDay:
                            // a dayOffset of 2 adds 2 * 86400 * 1000 = 172800000. The repeating
                            // form uses 86400000, one day, as its interval.
                            manager.set(0, rule.dayOffset * 86400 * 1000L + millis, broadcast)
                        } else {
                            val millis = TimeOfDay.toEpochMillis(time)
                            manager.setRepeating(0, rule.dayOffset * 86400 * 1000L + millis, 86400000L, broadcast)
                        }
                        (fourth as Function0<Any?>).invoke()
                    } catch (error: Exception) {
                        // Scheduling errors are ignored.
                    }
                }
                return Unit
            }
            // Index 9 creates two values with Ib.G_2.g on the scope passed to invoke: one from
            // K.a0_2 with the activity and dialogs, and one from PrepareTask. It calls l on the
            // first and then await on the second. If AssetStore.isReady() it reports
            // PurchaseSucceeded; otherwise it reports PurchaseFailed("asset empty") and shows an
            // error dialog when dialogs is non-null.
            9 -> {
                val dialogs = third as PurchaseDialogs?
                val activity = fifth as x2.w_2
                val onResult = second as Function1<Any?, Any?>
                val scope = fourth as Ib.D_2?
                var stage: Int
                lateinit var loading: Ib.J_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val warmUp = Ib.G_2.g(scope, null, K.a0_2(activity, dialogs, null, 29), 3)
                        loading = Ib.G_2.g(scope, null, PrepareTask(2, 11, null), 3)
                        // Only loading is kept, in first, across the first suspension; the scope
                        // in fourth is not read after both values exist.
                        fourth = null
                        first = loading
                        label = 1
                        if (warmUp.l(this) === suspended) {
                            return suspended
                        }
                        stage = 1
                    }
                    1 -> {
                        loading = first as Ib.J_2
                        m6.g_2.V(result)
                        stage = 1
                    }
                    2 -> {
                        m6.g_2.V(result)
                        stage = 2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (stage == 1) {
                    fourth = null
                    first = null
                    label = 2
                    if (loading.await(this) === suspended) {
                        return suspended
                    }
                }
                if (Logger.enabled) {
                    AssetStore.isReady()
                }
                // Each run that gets here passes exactly one result, success or failure, to
                // onResult.
                if (AssetStore.isReady()) {
                    onResult.invoke(PurchaseSucceeded)
                } else {
                    onResult.invoke(PurchaseFailed("asset empty"))
                    if (dialogs != null) {
                        dialogs.showError(activity, "asset empty", RetryAction(activity, dialogs, onResult, 2), SimpleAction(15))
                    }
                }
                return Unit
            }
            // Index 10 makes a flow with n0.c_2.D over Id.c_2 and the holder in second, then
            // collects it with a collector built from first, third, fourth and fifth.
            // X.U_2.n(first) runs on normal completion and on every Throwable, cancellation
            // included, before the error is rethrown, so it acts as a finally around the whole
            // collection.
            10 -> {
                val textState = first as X.Y_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        try {
                            val holder = second as app.core2.Z_2
                            val flow = n0.c_2.D(Id.c_2(21, holder))
                            val collector = I.B_2(textState, third as p1.x_2, fourth as app.coroutine4.U_2, fifth as p1.j_2, 2)
                            label = 1
                            if (flow.b(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            X.U_2.n(textState)
                            throw error
                        }
                    }
                    1 -> try {
                        m6.g_2.V(result)
                    } catch (error: Throwable) {
                        X.U_2.n(textState)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                X.U_2.n(textState)
                return Unit
            }
            // Index 11 picks a rectangle for the offset that mapping.w gives for value.b and
            // passes it to requester.a. An offset inside the text uses layout.b(offset); an offset
            // at or past the end uses offset - 1. Only offset 0 on text of length 0 falls back to
            // G0.c_2(0, 0, 1, v), where v is the low 32 bits of X.k0_2.b converted to Float.
            11 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val requester = first as U.b
                        val value = second as p1.w_2
                        val textState = (third as X.Y_2).a
                        val layout = (fourth as X.v0_2).a
                        val mapping = fifth as p1.p_2
                        label = 1
                        val offset = mapping.w(app.codec.N_2.e(value.b))
                        // For example, with a text length of 5, offset 3 uses b(3) and offset 5
                        // uses b(4); with length 0 and offset 0 the fallback is taken.
                        val rect = if (offset < layout.a.a.b.length) {
                            layout.b(offset)
                        } else if (offset != 0) {
                            layout.b(offset - 1)
                        } else {
                            val size = X.k0_2.b(textState.b, textState.g, textState.h)
                            G0.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                        }
                        if (requester.a(rect, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Index 12 builds a g5.i_2 from the request in first, second's g, index 0, the request
            // again, third, fourth, and a flag that is true when fifth is non-null, then returns
            // chain.b(request) directly; a resume returns the resumed result.
            12 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val request = first as l5.i_2
                        val chain = g5.i_2(
                            request,
                            (second as b5.i_2).g,
                            0,
                            request,
                            third as m5.g_2,
                            fourth as b5.c_2,
                            fifth != null
                        )
                        label = 1
                        return chain.b(request, this)
                    }
                    1 -> {
                        m6.g_2.V(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Index 13 first checks backStack. With more than one entry it resets progress to 0
            // and passes the last and second-to-last entries to navigator.b().g. It then collects
            // events with F.u. If collection ends normally and backStack still has more than one
            // entry, inBackGesture is set false and navigator.i(entry, false) runs. A
            // CancellationException anywhere ends with only inBackGesture reset, again only when
            // backStack has more than one entry.
            13 -> {
                val progress = third as n0.d0_2
                val inBackGesture = fifth as app.core2.Z_2
                val navigator = first as e4.i_2
                val backStack = second as app.core2.Z_2
                var entry: c4.i_2? = null
                var cancelled = false
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val events = fourth as Lb.h_2
                        if ((backStack.value as List<*>).size > 1) {
                            progress.h(0.0f)
                            entry = (backStack.value as List<*>).lastOrNull() as c4.i_2?
                            navigator.b().g(entry!!)
                            // Index size - 2 is valid only because the check above guaranteed at
                            // least two entries.
                            val previous = (backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as c4.i_2
                            navigator.b().g(previous)
                        }
                        try {
                            val collector = F.u(backStack, inBackGesture, progress)
                            // The last entry replaces the events reference in fourth so the label
                            // 1 branch can restore it.
                            fourth = entry
                            label = 1
                            if (events.b(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (error: CancellationException) {
                            cancelled = true
                        }
                    }
                    1 -> {
                        entry = fourth as c4.i_2?
                        try {
                            m6.g_2.V(result)
                        } catch (error: CancellationException) {
                            cancelled = true
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!cancelled) {
                    try {
                        if ((backStack.value as List<*>).size > 1) {
                            inBackGesture.value = false
                            navigator.i(entry!!, false)
                        }
                    } catch (error: CancellationException) {
                        cancelled = true
                    }
                }
                if (cancelled) {
                    if ((backStack.value as List<*>).size > 1) {
                        inBackGesture.value = false
                    }
                }
                return Unit
            }
            // Index 14 builds a session with g0.o_2 from first's a, fifth and a g0.j_2 input. When
            // f0.b.a is true it hands We.x_2 to Ib.G_2.B. It then gives the session to the
            // callback in second if one is present, stores it in holder.c and calls view.a with
            // it. Every throw from that call or its resume sets holder.c back to null, and a
            // normal resume throws KotlinNothingValueException.
            14 -> {
                val holder = third as g0.b
                val view = first as app.coroutine.work.P_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val scope = fourth as Ib.D_2
                        val textInput = g0.j_2(view.a)
                        val session = g0.o_2(view.a, g0.a_2(fifth as g0.k_2), textInput)
                        if (f0.b.a) {
                            Ib.G_2.B(scope, null, null, We.x_2(holder, textInput, null, 20), 3)
                        }
                        (second as Function1<Any?, Any?>?)?.invoke(session)
                        holder.c = session
                        try {
                            label = 1
                            view.a(session, this)
                            // The suspended marker is returned even when view.a comes back without
                            // suspending; the body then waits at label 1.
                            return suspended
                        } catch (error: Throwable) {
                            holder.c = null
                            throw error
                        }
                    }
                    1 -> try {
                        m6.g_2.V(result)
                        throw KotlinNothingValueException()
                    } catch (error: Throwable) {
                        holder.c = null
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Index 15 hands Af.y_2, built from second and third, to Ib.G_2.B on the scope, sets
            // fifth to a string from TextResources, and calls c_2.d on first with 1.0f and
            // d_2.s(200, 6, null); fourth is cleared before that call because nothing later reads
            // the scope.
            15 -> {
                val scope = fourth as Ib.D_2?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        Ib.G_2.B(scope, null, null, Af.y_2(7, second as c_2, third as app.core2.Z_2, null), 3)
                        (fifth as app.core2.Z_2).value = TextResources.get(2131953798)
                        val reveal = first as c_2
                        val spec = d_2.s(200, 6, null)
                        fourth = null
                        label = 1
                        if (c_2.d(reveal, 1.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Index 16 loads from the BitmapSource in first with the Context in second. The result
            // reaches fifth only when Ib.G_2.w(scope) is true and third still equals the source.
            // An Exception while loading is printed and ends the body, leaving fifth unchanged.
            16 -> {
                val source = first as BitmapSource
                val scope = fourth as Ib.D_2
                var loaded: Any? = null
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        try {
                            val context = second as Context
                            fourth = scope
                            label = 1
                            loaded = source.load(context)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } catch (error: Exception) {
                            error.printStackTrace()
                            return Unit
                        }
                    }
                    1 -> try {
                        m6.g_2.V(result)
                        loaded = result
                    } catch (error: Exception) {
                        error.printStackTrace()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val bitmap = loaded as Bitmap?
                    if (Ib.G_2.w(scope) && (third as app.core2.Z_2).value == source) {
                        (fifth as app.core2.Z_2).value = bitmap
                    } else {
                        // The source is stale, so the bitmap is released right away.
                        bitmap?.recycle()
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                return Unit
            }
            17 -> return runRecomposer(result)
            18 -> return runResetSequence(result)
            // Index 19 sets third and fifth to true and fourth to false before calling c_2.d on
            // first with 0.0f and d_2.s(500, 2, fadeEasing of the SessionScreen in second), so the
            // flags change before that call starts.
            19 -> {
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val visible = third as app.core2.Z_2
                        visible.value = true
                        (fourth as app.core2.Z_2).value = false
                        (fifth as app.core2.Z_2).value = true
                        val fading = first as c_2
                        val spec = d_2.s(500, 2, (second as SessionScreen).fadeEasing)
                        label = 1
                        if (c_2.d(fading, 0.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> return loadBitmap(result)
            else -> {
                // Index 21, and any index without its own branch, hands AnimateTask objects for
                // first and second to Ib.G_2.B and makes a 100L call. It then reads third: a
                // non-null X0.x_2 goes with UpdatePositionTask to Ib.G_2.B, while null closes the
                // fragment in fifth.
                val fragment = fifth as PositionFragment
                val scope = fourth as Ib.D_2
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        Ib.G_2.B(scope, null, null, AnimateTask(first as c_2, null, 20), 3)
                        Ib.G_2.B(scope, null, null, AnimateTask(second as c_2, null, 21), 3)
                        // fourth is rewritten with the scope before suspending because the top of
                        // this branch reads it from fourth.
                        fourth = scope
                        label = 1
                        if (Ib.G_2.n(100L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> m6.g_2.V(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val selected = third as app.core2.Z_2
                val position = selected.value as X0.x_2?
                if (position != null) {
                    val viewModel = fragment.viewModel
                    // This uses the value from androidx.lifecycle.X_2.l(viewModel), not the scope
                    // in fourth.
                    Ib.G_2.B(androidx.lifecycle.X_2.l(viewModel), null, null, UpdatePositionTask(viewModel, position, null, 9), 3)
                } else {
                    fragment.close()
                }
                return Unit
            }
        }
    }

    /**
     * Template for index 8: first stays null so the body can keep the dao there across a
     * suspension, and fourth holds the callback that runs after scheduling.
     */
    constructor(localPush: LocalPush, context: Context?, onScheduled: Function0<*>, action: SimpleAction, completion: nb.c_2?) : super(2, completion) {
        coroutineIndex = 8
        second = localPush
        third = context
        fourth = onScheduled
        fifth = action
    }

    /**
     * Template for index 4; fourth is left for create to fill with invoke's first argument.
     */
    constructor(input: T0.u, handler: xb.c_2, block: Function1<*, *>, config: K.k0_2, completion: nb.c_2?) : super(2, completion) {
        coroutineIndex = 4
        first = input
        second = handler
        third = block
        fifth = config
    }

    /**
     * create uses this for indices 2, 6, 7, 10, 11, 12, 18 and 19, which copy all five slots,
     * fourth included, from the template.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: nb.c_2?, coroutineIndex: Int) : super(2, completion) {
        this.coroutineIndex = coroutineIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * create uses this for indices 1, 3, 5, 13 to 16, 20 and 21, and then fills fourth from
     * invoke's first argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, fifth: Any?, completion: nb.c_2?, coroutineIndex: Int) : super(2, completion) {
        this.coroutineIndex = coroutineIndex
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
    }

    /**
     * create uses this for indices 9 and 17, whose bodies keep a local in first across a
     * suspension; fourth is filled in by create afterwards.
     */
    constructor(second: Any?, third: Any?, fifth: Any?, completion: nb.c_2?, coroutineIndex: Int) : super(2, completion) {
        this.coroutineIndex = coroutineIndex
        this.second = second
        this.third = third
        this.fifth = fifth
    }
}
