/*
 * Runs the bodies of many independent suspend lambdas from one continuation class. These include
 * an HTTPS JSON fetch, a block run between lock calls, a migration with progress reporting,
 * loading of app widget size and state, flow sharing chosen by a start value, a deadline watcher,
 * and several timed value changes. A caller first builds a template instance, whose constructor
 * fixes resumeCase and the captured values in firstArg, secondArg, thirdArg and sometimes
 * scopeValue. invoke asks create for a fresh copy and starts it with invokeSuspend(Unit) at label
 * 0. invokeSuspend dispatches on resumeCase; a block sets label before any call that may return
 * the suspension marker, so a later resumption with that call's result skips the finished steps.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A0

import Ae.M_2
import G.B0_2
import G.H_2
import G.O_2
import G.U_2
import G.b0_2
import G.w0
import Gg.I_2
import Ib.D_2
import Ib.G_2
import Ib.j0_2
import Jg.z_2
import K.P_2
import K.U0_2
import K.a0_2
import Lb.B_2
import Lb.Y_2
import Lf.y_2
import T0.F_2
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.glance.session.TimeoutCancellationException
import androidx.work.impl.model.WorkSpec
import java.io.BufferedReader
import java.io.InputStreamReader
import java.time.YearMonth
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import app.core2.O0_2
import app.core2.Z_2
import app.core2.p0_2
import org.json.JSONObject

/**
 * Several suspend blocks sharing one class; [resumeCase] selects the block that runs.
 */
class WidgetTaskCoroutine : pb.i_2, Function2<Any?, Any?, Any?> {

    /** Resume point of the running state machine. */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the block that invokeSuspend runs and how create copies the fields. The typed
     * constructors fix it (0, 14, 19, 23, 24), and the others take it as variant. create maps any
     * case it does not list to 29, which runs the fallback branch.
     */
    @JvmField
    val resumeCase: Int

    /**
     * Holds the argument given to create for most cases (a scope, channel, flag or enum value).
     * Some constructors preset it: the initial value for case 14, the header map for case 19, or
     * the captured value for the six-argument form. Blocks also overwrite it to keep a local
     * across a suspension, so its type depends on both resumeCase and label.
     */
    @JvmField
    var scopeValue: Any? = null

    /**
     * First captured value. Several blocks also reuse it to keep a local, such as the mutex block,
     * a progress job or a Ref, across a suspension, which is why it is a var while secondArg and
     * thirdArg are not.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Second captured value, fixed for the life of the instance; every branch of create copies it
     * into the new instance.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(
        state: B0_2,
        owner: androidx.lifecycle.s_2,
        block: Function2<Any?, Any?, Any?>,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        // Template for launchRequest; create fills scopeValue with the scope it receives, so it
        // stays null here.
        resumeCase = 24
        firstArg = state
        secondArg = owner
        thirdArg = block
    }

    /**
     * Template for case 14. initialValue goes into scopeValue, which create carries over instead
     * of taking the invoke argument. Case 14 hands it on as thirdArg of the case 13 collector it
     * builds.
     */
    constructor(
        started: Lb.a0_2,
        upstream: Lb.h_2,
        flow: Lb.h0_2,
        initialValue: Any?,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        resumeCase = 14
        firstArg = started
        secondArg = upstream
        thirdArg = flow
        scopeValue = initialValue
    }

    /**
     * Template for runMutexed; firstArg stays null because runMutexed uses it to hold the block
     * while waiting on f.
     */
    constructor(
        mutex: Rb.c_2,
        block: Function2<Any?, Any?, Any?>,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        resumeCase = 23
        secondArg = mutex
        thirdArg = block
    }

    /**
     * Template for fetchJson; the header map sits in scopeValue and create carries it over,
     * ignoring the invoke argument.
     */
    constructor(
        endpoint: T9.d_2,
        headers: Map<*, *>,
        onSuccess: a0_2,
        onError: Fg.f_2,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        resumeCase = 19
        firstArg = endpoint
        scopeValue = headers
        secondArg = onSuccess
        thirdArg = onError
    }

    /**
     * Generic form that also captures scopeValue. create uses it for cases 4, 5, 6, 10, 11, 18,
     * 20, 21 and 28 and for the fallback, so those blocks read a fixed captured value from
     * scopeValue rather than the invoke argument.
     */
    constructor(
        captured: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: nb.c_2<Any?>?,
        variant: Int
    ) : super(2, completion) {
        resumeCase = variant
        scopeValue = captured
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Generic form without scopeValue. create uses it for cases 1, 2, 3, 8, 9, 12, 13, 15, 16, 17,
     * 26 and 27, and then stores the invoke argument in scopeValue for all of them except 17.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: nb.c_2<Any?>?,
        variant: Int
    ) : super(2, completion) {
        resumeCase = variant
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Form with firstArg left null, used for cases 7, 22 and 25, whose blocks write firstArg
     * themselves before they read it.
     */
    constructor(
        second: Any?,
        third: Any?,
        completion: nb.c_2<Any?>?,
        variant: Int
    ) : super(2, completion) {
        resumeCase = variant
        secondArg = second
        thirdArg = third
    }

    /**
     * Template for case 0: a factory for the session value, the shared reference to the current
     * session, and the block that receives the value.
     */
    constructor(
        sessionFactory: Function1<Any?, Any?>,
        current: AtomicReference<Any?>,
        block: Function2<Any?, Any?, Any?>,
        completion: nb.c_2<Any?>?
    ) : super(2, completion) {
        resumeCase = 0
        firstArg = sessionFactory
        secondArg = current
        thirdArg = block
    }

    /**
     * Case 19: sends a GET to the URL that T9.d_2.a derives from firstArg and reports through
     * callbacks. onSuccess in secondArg gets the parsed JSONObject for status 200; onError in
     * thirdArg gets a text message otherwise. Label 1 follows onSuccess, 2 follows the bad-status
     * onError, and 3 the onError raised for an exception.
     */
    private fun fetchJson(result: Any?): Any? {
        val onError = thirdArg as Fg.f_2
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        val failure: Exception = when (label) {
            0 -> {
                m6.g_2.V(result)
                try {
                    // Anything thrown from here to the end of the try is caught below and turned
                    // into an onError message. This includes a failed cast of a header key or
                    // value to String, malformed JSON, and an exception that onSuccess or onError
                    // throws before suspending.
                    val connection = T9.d_2.a(firstArg as T9.d_2).openConnection() as HttpsURLConnection
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Accept", "application/json")
                    // Header entries are applied after Accept, so a map entry named Accept
                    // replaces the default value.
                    for ((key, value) in scopeValue as Map<*, *>) {
                        connection.setRequestProperty(key as String, value as String)
                    }
                    // Reading responseCode performs the request. Only exactly 200 counts as
                    // success, so 201 or 204 also go to onError.
                    val responseCode = connection.responseCode
                    if (responseCode == 200) {
                        val inputStream = connection.inputStream
                        // readLine drops line terminators, so a multi-line body is joined into one
                        // string before parsing; the reader decodes with the platform default
                        // charset.
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        try {
                            while (true) {
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                        } finally {
                            // Both are closed even when readLine throws, and that exception still
                            // reaches the outer catch.
                            reader.close()
                            inputStream.close()
                        }
                        val json = JSONObject(builder.toString())
                        val onSuccess = secondArg as a0_2
                        label = 1
                        if (onSuccess.invoke(json, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // Example: a 404 reply produces the message "Bad response code: 404".
                    val message = "Bad response code: $responseCode"
                    label = 2
                    if (onError.invoke(message, this) === suspended) {
                        return suspended
                    }
                    return Unit
                } catch (e: Exception) {
                    e
                }
            }
            // Resumption after either callback; a failure delivered with the result is caught too
            // and sent to onError under label 3.
            1, 2 -> {
                try {
                    m6.g_2.V(result)
                    return Unit
                } catch (e: Exception) {
                    e
                }
            }
            // After the exception-path onError nothing is caught, so a failure there propagates to
            // the caller instead of going back into onError.
            3 -> {
                m6.g_2.V(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // An exception created without a message falls back to toString, which then gives just its
        // class name.
        val message = failure.message ?: failure.toString()
        label = 3
        if (onError.invoke(message, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Case 21: first compares the value of the Z_2 in firstArg with pc.a_2.a. On a match it calls
     * AccountSettingsFragment.h0 with the fragment in secondArg and the Ug.n_2 in scopeValue, and
     * may suspend at label 1. Only when that check fails is thirdArg's value compared with
     * pc.c_2.a; a match builds a message from "Account_Delete_Success" and passes it to
     * c_2.w().a.b. If neither matches, nothing happens.
     */
    private fun handleAccountDelete(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m6.g_2.V(result)
        } else {
            m6.g_2.V(result)
            if ((firstArg as Z_2).value as pc.d_2 == pc.a_2.a) {
                val fragment = secondArg as AccountSettingsFragment
                val dialog = scopeValue as Ug.n_2
                label = 1
                if (AccountSettingsFragment.h0(fragment, dialog, this) === suspended) {
                    return suspended
                }
            } else if ((thirdArg as Z_2).value as pc.d_2 == pc.c_2.a) {
                val message = A5.e_2.j("Account_Delete_Success", "event: ", "Account_Delete_Success", "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
            }
        }
        return Unit
    }

    /**
     * Case 22, two dependent steps. First, the T0.u in scopeValue, cast to F_2, runs R0 with a P_2
     * argument and yields a T0.q_2. Second, that value and the Z_2 in secondArg go to p6.i_2.s.
     * Only a non-null second result makes thirdArg's h receive an ah.l_2 built from the first
     * result's a field.
     */
    private fun runSyncAndNotify(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        var outcome = result
        val down: T0.q_2
        if (label == 2) {
            down = firstArg as T0.q_2
            m6.g_2.V(result)
        } else {
            val scope = scopeValue as T0.u
            if (label == 0) {
                m6.g_2.V(result)
                val pass = P_2(2, 1, null)
                // Keeps the scope for the label 1 resumption; firstArg is still null here and only
                // receives the first result before label 2.
                scopeValue = scope
                label = 1
                outcome = (scope as F_2).R0(pass, this)
                if (outcome === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                m6.g_2.V(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            down = outcome as T0.q_2
            val state = secondArg as Z_2
            // The scope is no longer needed, so scopeValue is cleared and the first result moves
            // to firstArg, where the label 2 resumption reads it back.
            scopeValue = null
            firstArg = down
            label = 2
            outcome = p6.i_2.s(scope, down, state, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null second result skips the notification; after resumption at label 2 the value
        // tested is the resumed result.
        if (outcome != null) {
            (thirdArg as ah.i_2).h.c(ah.l_2(down.a))
        }
        return Unit
    }

    /**
     * Case 24: builds a G.e_2 from the three captured values and the scope that create put in
     * scopeValue, then hands it with Nb.n_2.a.f to G_2.K. Whatever that call yields is dropped,
     * and the block returns Unit.
     */
    private fun launchRequest(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m6.g_2.V(result)
        } else {
            m6.g_2.V(result)
            val scope = scopeValue as D_2
            val dispatcher = Nb.n_2.a.f
            val task = G.e_2(
                firstArg as B0_2,
                secondArg as androidx.lifecycle.s_2,
                scope,
                thirdArg as Function2<Any?, Any?, Any?>,
                null
            )
            label = 1
            if (G_2.K(dispatcher, task, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Case 23: calls f on the Rb.c_2 in secondArg (label 1), then runs the captured block wrapped
     * in I_2 through G_2.m (label 2). It calls e(null) on the same object once the block finishes,
     * whether the block returns or throws.
     */
    private fun runMutexed(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        val mutex: Rb.a_2
        // Resumption after the block; a failure carried in the result still triggers e(null)
        // before it propagates.
        if (label == 2) {
            mutex = scopeValue as Rb.a_2
            try {
                m6.g_2.V(result)
            } catch (e: Throwable) {
                mutex.e(null)
                throw e
            }
        } else {
            val block: Any?
            if (label == 0) {
                m6.g_2.V(result)
                val lock = secondArg as Rb.c_2
                mutex = lock
                block = thirdArg
                // The lock object and the block must survive the wait at label 1, so they are
                // parked in scopeValue and firstArg.
                scopeValue = mutex
                firstArg = block
                label = 1
                if (lock.f(this) === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                block = firstArg
                mutex = scopeValue as Rb.a_2
                m6.g_2.V(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Only failures after f has returned lead to e(null). An exception from f itself, or
            // from its resumption, never enters this try, so e is not called for a wait that did
            // not complete.
            try {
                val scoped = I_2(block as Function2<Any?, Any?, Any?>, null, 2)
                scopeValue = mutex
                // firstArg is cleared once the block has been handed on, while scopeValue keeps
                // the lock object for the label 2 resumption.
                firstArg = null
                label = 2
                if (G_2.m(scoped, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                mutex.e(null)
                throw e
            }
        }
        mutex.e(null)
        return Unit
    }

    /**
     * Case 25: sets migrator.e to bf.e_2.Sync and migrator.d to 0, starts a job via bf.n_2.b, then
     * waits for a status. Any status other than mc.g_2.Success cancels the job and reports
     * bf.p_2.d to the Le.f_2 in thirdArg. On success it stores "migrateSuccess", calls bf.n_2.a
     * with 0.2, sets migrator.f, hands a bf.h_2 to z_2.d0.e and runs bf.n_2.c (label 2). It then
     * calls bf.n_2.a with 1.0, cancels the job, reports bf.r_2.a, launches on bf.o_2.a and sets
     * finished.a.
     */
    private fun runMigration(result: Any?): Any? {
        val onState = thirdArg as Le.f_2
        val migrator = secondArg as bf.n_2
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        val progressJob: j0_2
        val finished: kotlin.jvm.internal.D_2
        if (label == 2) {
            progressJob = firstArg as j0_2
            finished = scopeValue as kotlin.jvm.internal.D_2
            m6.g_2.V(result)
        } else {
            val status: Any?
            if (label == 0) {
                m6.g_2.V(result)
                // finished is shared with the bf.h_2 built later. Its a field is set true only as
                // the final step of a successful run, so it stays unset after a failed status or
                // an exception.
                finished = kotlin.jvm.internal.D_2(0)
                migrator.e = bf.e_2.Sync
                migrator.d = 0.0f
                progressJob = bf.n_2.b(migrator, bf.f_2(migrator, 2))
                // finished and the job are parked in scopeValue and firstArg so both resumption
                // points can read them back.
                scopeValue = finished
                firstArg = progressJob
                label = 1
                // Waits for the migration callback to resume this coroutine.
                val continuation = Ib.m_2(1, ob.f_2.b(this))
                continuation.t()
                z_2.v(Dc.i_2(continuation, 11))
                // The status comes either straight from r() or, after suspending, as the result of
                // the label 1 resumption; both paths meet at the check below.
                status = continuation.r()
                if (status === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                progressJob = firstArg as j0_2
                finished = scopeValue as kotlin.jvm.internal.D_2
                m6.g_2.V(result)
                status = result
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On a failed status the job is cancelled before onState runs, and the block ends
            // without writing the stored flag or finished.
            if (status !== mc.g_2.Success) {
                val failed = bf.p_2.d
                progressJob.cancel(null)
                onState.invoke(failed)
                return Unit
            }
            // The stored flag is written before bf.n_2.c runs, so it stays set even if that later
            // step fails.
            cc.d_2.a.d().h("migrateSuccess", true)
            bf.n_2.a(migrator, 0.2f)
            migrator.f = true
            z_2.d0.e(migrator.c, Fg.z_2(8, bf.h_2(finished, migrator, 1)))
            scopeValue = finished
            firstArg = progressJob
            label = 2
            if (bf.n_2.c(migrator, this) === suspended) {
                return suspended
            }
        }
        // Reached directly or on label 2 resumption. The 1.0 call comes before the job cancel, and
        // both come before the success report and the launch.
        bf.n_2.a(migrator, 1.0f)
        progressJob.cancel(null)
        val succeeded = bf.r_2.a
        onState.invoke(succeeded)
        G_2.B(bf.o_2.a, null, null, Ae.d_2(2, 23, null), 3)
        finished.a = true
        return Unit
    }

    /**
     * Case 26: compares the value of state.d with the c4.i_2 target in secondArg. When they differ
     * and state.f is set, it runs O_2.a over state.B with a G.V_2 built from them (label 1); when
     * state.f is null it does nothing. When they are equal, it runs G.d_2.d from state.w's current
     * value down to 0 (label 2), with Se.b built from the scope, state and target.
     */
    private fun animateProgress(result: Any?): Any? {
        val target = secondArg as c4.i_2
        val state = firstArg as b0_2
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        if (label == 0) {
            m6.g_2.V(result)
            val scope = scopeValue as D_2
            val current = state.d
            val progress = state.w
            if (current.value != target) {
                // label becomes 1 before the null check, so it is 1 even when nothing suspends;
                // the block then returns Unit.
                label = 1
                val animation = state.f
                val settled: Any? = if (animation == null) {
                    Unit
                } else {
                    val animated = O_2.a(state.B, G.V_2(animation, state, target, null, 0), this)
                    if (animated !== suspended) Unit else animated
                }
                if (settled === suspended) {
                    return suspended
                }
            } else {
                // The stored value is divided by 1,000,000, and the spec length scales with the
                // current amount. Example: with 500,000,000 stored and progress.f() at 0.4,
                // durationMillis is 500 and the spec gets 0.4 × 500 = 200. toInt truncates, so a
                // current value of 0 gives 0.
                val durationMillis = ((thirdArg as w0).l.value as Number).toLong() / 1000000
                val start = progress.f()
                val spec = G.d_2.s((progress.f() * durationMillis).toInt(), 6, null)
                val onFrame = Se.b(scope, state, target, 20)
                label = 2
                if (G.d_2.d(start, 0.0f, spec, onFrame, this, 4) === suspended) {
                    return suspended
                }
            }
        } else {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m6.g_2.V(result)
        }
        return Unit
    }

    /**
     * Case 27: builds a U_2 from the a1.P_2 in scopeValue and the three captured values and hands
     * it to G_2.m at label 1. The block has no normal end: if that call returns or is resumed,
     * KotlinNothingValueException is thrown, and invoke reports the suspension marker for this
     * case.
     */
    private fun runInBackground(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m6.g_2.V(result)
        } else {
            m6.g_2.V(result)
            val pointerScope = scopeValue as a1.P_2
            val block = U_2(
                pointerScope,
                firstArg as Function1<Any?, Any?>,
                secondArg as g0.b,
                thirdArg as g0.k_2,
                null,
                14
            )
            label = 1
            if (G_2.m(block, this) === suspended) {
                return suspended
            }
        }
        throw KotlinNothingValueException()
    }

    /**
     * Case 28: copies the Rect's left, top, right and bottom into a w1.k_2 and passes it with the
     * ScrollCaptureSession to g1.c_2.a (label 1). The returned w1.k_2, converted by H0.q_2.A, goes
     * to the Consumer in thirdArg.
     */
    private fun deliverScrollCapture(result: Any?): Any? {
        val suspended = ob.a_2.COROUTINE_SUSPENDED
        var outcome = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m6.g_2.V(result)
        } else {
            m6.g_2.V(result)
            val capture = scopeValue as g1.c_2
            val session = firstArg as ScrollCaptureSession
            val rect = secondArg as Rect
            val bounds = w1.k_2(rect.left, rect.top, rect.right, rect.bottom)
            label = 1
            outcome = g1.c_2.a(capture, session, bounds, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Reached after an immediate return or on resumption; a result that is not a w1.k_2 fails
        // the cast here, before the consumer is called.
        val captured = outcome as w1.k_2
        (thirdArg as Consumer<Any?>).accept(H0.q_2.A(captured))
        return Unit
    }

    /**
     * Builds the instance that actually runs: captured fields are copied, and value is either
     * stored in scopeValue or dropped depending on the case. Cases 14 and 19 keep their own
     * scopeValue. Cases 4, 5, 6, 10, 11, 18, 20, 21, 28 and the fallback carry scopeValue and
     * ignore value. Cases 17, 23 and 25 ignore value and start with scopeValue null. Each copy
     * starts at label 0 because it is new.
     */
    public override fun create(value: Any?, completion: nb.c_2<*>): nb.c_2<Unit> {
        val continuation = completion as nb.c_2<Any?>
        return when (resumeCase) {
            0 -> {
                val coroutine = WidgetTaskCoroutine(
                    firstArg as Function1<Any?, Any?>,
                    secondArg as AtomicReference<Any?>,
                    thirdArg as Function2<Any?, Any?, Any?>,
                    continuation
                )
                coroutine.scopeValue = value
                coroutine
            }
            1, 2, 3, 8, 9, 12, 13, 15, 16, 26, 27 -> {
                val coroutine = WidgetTaskCoroutine(firstArg, secondArg, thirdArg, continuation, resumeCase)
                coroutine.scopeValue = value
                coroutine
            }
            7, 22 -> {
                val coroutine = WidgetTaskCoroutine(secondArg, thirdArg, continuation, resumeCase)
                coroutine.scopeValue = value
                coroutine
            }
            14 -> WidgetTaskCoroutine(
                firstArg as Lb.a0_2,
                secondArg as Lb.h_2,
                thirdArg as Lb.h0_2,
                scopeValue,
                continuation
            )
            17 -> WidgetTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 17)
            19 -> WidgetTaskCoroutine(
                firstArg as T9.d_2,
                scopeValue as Map<*, *>,
                secondArg as a0_2,
                thirdArg as Fg.f_2,
                continuation
            )
            23 -> WidgetTaskCoroutine(
                secondArg as Rb.c_2,
                thirdArg as Function2<Any?, Any?, Any?>,
                continuation
            )
            24 -> {
                val coroutine = WidgetTaskCoroutine(
                    firstArg as B0_2,
                    secondArg as androidx.lifecycle.s_2,
                    thirdArg as Function2<Any?, Any?, Any?>,
                    continuation
                )
                coroutine.scopeValue = value
                coroutine
            }
            25 -> WidgetTaskCoroutine(secondArg, thirdArg, continuation, 25)
            4, 5, 6, 10, 11, 18, 20, 21, 28 ->
                WidgetTaskCoroutine(scopeValue, firstArg, secondArg, thirdArg, continuation, resumeCase)
            else -> WidgetTaskCoroutine(scopeValue, firstArg, secondArg, thirdArg, continuation, 29)
        }
    }

    /**
     * Creates a fresh copy with p1 as the create argument and p2 as its completion, then runs that
     * copy's first pass; the receiver itself only serves as the template.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as nb.c_2<*>) as WidgetTaskCoroutine
        return when (resumeCase) {
            7, 27 -> {
                // These blocks never complete normally.
                coroutine.invokeSuspend(Unit)
                ob.a_2.COROUTINE_SUSPENDED
            }
            else -> coroutine.invokeSuspend(Unit)
        }
    }

    /**
     * Called once with Unit for the first pass, then with the result of whichever call last
     * returned the suspension marker. The block chosen by resumeCase passes that result to
     * m6.g_2.V before using it.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val third = thirdArg
        val second = secondArg
        when (resumeCase) {
            // Case 0: builds a t from a job that G_2.s makes from the scope and the value the
            // factory in firstArg makes from the scope, and installs it as current in the
            // AtomicReference. If there was a previous session, its job is passed to G_2.l (label
            // 1). The block then runs with the session value (label 2), and its result is
            // returned.
            0 -> {
                val reference = second as AtomicReference<Any?>
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val session: t
                if (label == 0) {
                    m6.g_2.V(result)
                    val scope = scopeValue as D_2
                    val job = G_2.s(scope.K())
                    val sessionValue = (firstArg as Function1<Any?, Any?>).invoke(scope)
                    session = t(job, sessionValue)
                    // Cancels the previous session before the new one runs.
                    val previous = reference.getAndSet(session) as t?
                    if (previous != null) {
                        val previousJob = previous.a
                        // The new session is parked in scopeValue, since the scope is not needed
                        // once the factory has run.
                        scopeValue = session
                        label = 1
                        if (G_2.l(previousJob, this) === suspended) {
                            return suspended
                        }
                    }
                } else if (label == 1 || label == 2) {
                    // Both resumption points recover the session. Only label 1 checks its result
                    // here; label 2 checks it inside the try, so a failure there still clears the
                    // reference.
                    session = scopeValue as t
                    if (label == 1) {
                        m6.g_2.V(result)
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome = try {
                    if (label == 2) {
                        m6.g_2.V(result)
                        result
                    } else {
                        val block = third as Function2<Any?, Any?, Any?>
                        val sessionValue = session.b
                        scopeValue = session
                        label = 2
                        val invoked = block.invoke(sessionValue, this)
                        if (invoked === suspended) {
                            return suspended
                        }
                        invoked
                    }
                } catch (e: Throwable) {
                    // Clears the reference only while it still holds this session: the loop
                    // retries when compareAndSet fails yet the value is still this session, and
                    // stops once another session has replaced it. Example: A is running and B
                    // swaps itself in; when A ends, compareAndSet(A, null) fails and get() is B,
                    // so B stays current.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                    throw e
                }
                // The same clearing on normal completion, done once the block result is in hand.
                while (!reference.compareAndSet(session, null) && reference.get() === session) {
                }
                return outcome
            }
            // Case 1: calls f on the Af.G_2 from fragment.F0 with the integer value of the count
            // in secondArg and a source string, and treats the answer as a Boolean. Only on true
            // does it call fragment.e0(), launch an Af.m_2 through G_2.g in the scope, and wait
            // for that job (label 2).
            1 -> {
                val count = second as Z_2
                val fragment = firstArg as Af.r_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val scope: D_2
                val confirmed: Any?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        scope = scopeValue as D_2
                        val viewModel = fragment.F0.value as Af.G_2
                        val amount = (count.value as Number).toInt()
                        // Prefers the "source" entry and falls back to "entrance"; if fragment.f
                        // is null or both are absent, null is passed.
                        val source = fragment.f?.getString("source") ?: fragment.f?.getString("entrance")
                        // The scope is kept for the launch that follows a true answer.
                        scopeValue = scope
                        label = 1
                        confirmed = viewModel.f(amount, source, this)
                        if (confirmed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = scopeValue as D_2
                        m6.g_2.V(result)
                        confirmed = result
                    }
                    2 -> {
                        m6.g_2.V(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (confirmed as Boolean) {
                    fragment.e0()
                    val job = G_2.g(scope, null, Af.m_2(third as Z_2, count, null, 0), 3)
                    // scopeValue is cleared before the wait, since the label 2 resumption only
                    // returns Unit.
                    scopeValue = null
                    label = 2
                    if (job.l(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 2: loads the stored state through J2.f_2.c only when session.j is still null
            // (label 1). Then, inside a mutable snapshot, it records the widget's minimum size and
            // its options, stores the loaded state if there is one, and sets isLoaded's value to
            // true.
            2 -> {
                val context = second as Context
                val session = firstArg as B2.m_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val isLoaded: p0_2
                val appState: Any?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        isLoaded = scopeValue as p0_2
                        if (session.j.value == null) {
                            val definition = session.g
                            val key = session.a
                            // isLoaded is parked in scopeValue to survive the load at label 1.
                            scopeValue = isLoaded
                            label = 1
                            appState = (definition as J2.f_2).c(context, J2.h_2.a, key, this)
                            if (appState === suspended) {
                                return suspended
                            }
                        } else {
                            appState = null
                        }
                    }
                    1 -> {
                        isLoaded = scopeValue as p0_2
                        m6.g_2.V(result)
                        appState = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val size = third as Z_2
                // If the current snapshot is not a y0.b, or C returns null, execution falls
                // through to the IllegalStateException at the end.
                val readonly = y0.n_2.k() as? y0.b
                if (readonly != null) {
                    val snapshot = readonly.C(null, null)
                    if (snapshot != null) {
                        try {
                            val previous = snapshot.j()
                            // The inner finally passes previous to y0.h_2.q even if the body
                            // throws. w().d() runs only after a normal body, and c() runs in every
                            // case.
                            try {
                                val widgetId = session.f
                                val options = session.k
                                // Size and options are handled only when m6.g_2.E returns false
                                // for widgetId; otherwise only the state and the flag are written.
                                if (!m6.g_2.E(widgetId)) {
                                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics = context.resources.displayMetrics
                                    val info = manager.getAppWidgetInfo(widgetId.a)
                                    val minSize: Long
                                    // An id with no provider info gets a size built from 0.
                                    if (info == null) {
                                        minSize = 0L
                                    } else {
                                        // In AppWidgetProviderInfo.resizeMode, bit 1 marks
                                        // horizontal and bit 2 vertical resizing. A resizable
                                        // direction uses the smaller of the minimum and the
                                        // minimum resize size; a fixed one uses the minimum alone.
                                        val minWidth = Math.min(
                                            info.minWidth,
                                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE
                                        )
                                        val minHeight = Math.min(
                                            info.minHeight,
                                            if ((2 and info.resizeMode) != 0) info.minResizeHeight else Int.MAX_VALUE
                                        )
                                        // Both sizes are divided by density before being combined.
                                        // Example: minWidth 250, minResizeWidth 180 with the
                                        // horizontal bit set, and density 2.0 give a width of 180
                                        // / 2 = 90.
                                        val density = displayMetrics.density
                                        minSize = android.support.v4.media.session.a_2.h(minWidth / density, minHeight / density)
                                    }
                                    size.value = w1.h_2(minSize)
                                    // Options are fetched only once; a value already present is
                                    // kept.
                                    if (options.value == null) {
                                        options.value = manager.getAppWidgetOptions(widgetId.a)
                                    }
                                }
                                // A null state, either because session.j already had one or
                                // because the load returned null, leaves session.j unchanged.
                                if (appState != null) {
                                    session.j.value = appState
                                }
                                isLoaded.value = true
                            } finally {
                                y0.h_2.q(previous)
                            }
                            snapshot.w().d()
                        } finally {
                            snapshot.c()
                        }
                        return Unit
                    }
                }
                throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            }
            // Case 3: wraps the Kb.q_2 from scopeValue and a new empty AtomicReference in a
            // B2.p_2. It passes that, with an M_2 built from the three captured values, to G_2.K
            // (label 1), and the outcome is dropped.
            3 -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    val channel = scopeValue as Kb.q_2
                    val reference = AtomicReference<Any?>(null)
                    val context = B2.p_2(reference, channel)
                    val task = M_2(firstArg as o6.c_2, second as Context, third as B2.c_2, null, 1)
                    label = 1
                    if (G_2.K(context, task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 4: treats firstArg as a class name, loads it with Class.forName, checks it
            // against C2.a_2, and creates it through its no-argument constructor before passing it
            // to A5.e_2.z.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                    // Resumption only checks the result and ends.
                    return Unit
                }
                m6.g_2.V(result)
                val className = firstArg as String
                label = 1
                val callbackType = C2.a_2::class.java
                // Class.forName throws ClassNotFoundException for an unknown name.
                // getDeclaredConstructor throws NoSuchMethodException when there is no no-argument
                // constructor, and newInstance needs that constructor to be accessible.
                val callbackClass = Class.forName(className)
                if (!callbackType.isAssignableFrom(callbackClass)) {
                    throw IllegalStateException("Provided class must implement ActionCallback.")
                }
                val callback = callbackClass.getDeclaredConstructor().newInstance()
                A5.e_2.z(callback)
                throw NullPointerException()
            }
            // Case 5 handles three strings, from scopeValue, secondArg and thirdArg in that order.
            // A non-empty value is written to its store flow (b, f, d) with j(null, value) and
            // then to Ve.a_2; an empty one is skipped. label records the last write started, and
            // resuming at 1, 2 or 3 continues after it.
            5 -> {
                val thirdValue = third as String
                val secondValue = second as String
                val store = firstArg as Fe.j_2
                val firstValue = scopeValue as String
                val resumedAt = label
                if (resumedAt < 0 || resumedAt > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                // Example: with "a", "" and "c" at label 0, the first string goes to b and
                // Ve.a_2.a, the second is skipped, and the third goes to d and then Ve.a_2.e.
                if (resumedAt == 1) {
                    Ve.a_2.a.c(firstValue)
                } else if (resumedAt == 0 && firstValue.length > 0) {
                    val firstFlow = store.b
                    label = 1
                    firstFlow.j(null, firstValue)
                    Ve.a_2.a.c(firstValue)
                }
                if (resumedAt <= 2) {
                    if (resumedAt == 2 || secondValue.length > 0) {
                        if (resumedAt != 2) {
                            val secondFlow = store.f
                            label = 2
                            secondFlow.j(null, secondValue)
                        }
                        Ve.a_2.c.l(Ve.a_2.a, Ve.a_2.b[0], secondValue)
                    }
                    // An empty third string returns early, so Ve.a_2.e is written only for a
                    // non-empty third value or when resuming at label 3.
                    if (thirdValue.length <= 0) {
                        return Unit
                    }
                    val thirdFlow = store.d
                    label = 3
                    thirdFlow.j(null, thirdValue)
                }
                Ve.a_2.e.l(Ve.a_2.a, Ve.a_2.b[2], thirdValue)
                return Unit
            }
            // Case 6: passes the target in scopeValue and the spec held by secondArg's value to
            // G.c_2.d on the G.c_2 in firstArg (label 1). It then calls the optional listener held
            // by thirdArg with animatable.e(). If the target already equals animatable.e.value, it
            // returns at once and the listener is not called.
            6 -> {
                val animatable = firstArg as G.c_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    if (scopeValue == animatable.e.value) {
                        return Unit
                    }
                    val targetValue = scopeValue
                    val spec = (second as Z_2).value as G.k_2
                    label = 1
                    if (G.c_2.d(animatable, targetValue, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                val listener = (third as Z_2).value as Function1<Any?, Any?>?
                listener?.invoke(animatable.e())
                return Unit
            }
            // Case 7 repeats forever. It runs a Bf.i_2 built from the captured values, the
            // progress Ref and the scope through G.d_2.u (label 1). If progress is then 0, it
            // calls Lb.l_2.i over a GuideVideoEndCallback with the G.G_2 predicate (label 2), then
            // starts over. It leaves only with the suspension marker or an exception.
            7 -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val scope: D_2
                val progress: Ref.FloatRef
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        scope = scopeValue as D_2
                        // progress starts at 1.0 on the first pass. The same Ref is kept in
                        // firstArg, so Bf.i_2 and later passes share its changes.
                        progress = Ref.FloatRef()
                        progress.element = 1.0f
                    }
                    1 -> {
                        progress = firstArg as Ref.FloatRef
                        scope = scopeValue as D_2
                        m6.g_2.V(result)
                        // Resuming at label 1 repeats the zero check the loop would have made
                        // without suspending, then joins the loop.
                        if (progress.element == 0.0f) {
                            val released = n0.c_2.D(G.GuideVideoEndCallback(scope, 0))
                            val predicate = G.G_2(2, null)
                            scopeValue = scope
                            firstArg = progress
                            label = 2
                            if (Lb.l_2.i(released, predicate, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        progress = firstArg as Ref.FloatRef
                        scope = scopeValue as D_2
                        m6.g_2.V(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    val block = Bf.i_2(second as Z_2, third as H_2, progress, scope, 6)
                    scopeValue = scope
                    firstArg = progress
                    label = 1
                    if (G.d_2.u(block, this) === suspended) {
                        // The loop breaks only when a call returned the suspension marker, which
                        // is then returned; the next resumption enters at the matching label.
                        break
                    }
                    if (progress.element == 0.0f) {
                        val released = n0.c_2.D(G.GuideVideoEndCallback(scope, 0))
                        val predicate = G.G_2(2, null)
                        scopeValue = scope
                        firstArg = progress
                        label = 2
                        if (Lb.l_2.i(released, predicate, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Case 8: launches Gg.q_2 for the Z_2 in firstArg and the G.c_2 in thirdArg in the
            // scope. When that Z_2 holds a value, it runs G.c_2.d on secondArg toward 1 (label 1).
            // Then come G_2.n with 2000 (label 2), alpha.f with 0 (label 3), and finally
            // wf.a_2.G.i(null).
            8 -> {
                val message = firstArg as Z_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                if (resumedAt < 0 || resumedAt > 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                // Resuming at 3 leaves only the final call. Resuming at 1 or 2 continues with the
                // remaining steps in order.
                if (resumedAt == 3) {
                    wf.a_2.G.i(null)
                    return Unit
                }
                if (resumedAt == 0) {
                    val scope = scopeValue as D_2
                    G_2.B(scope, null, null, Gg.q_2(message, third as G.c_2, null), 3)
                    // A null value skips only the step toward 1; the 2000 wait, the step to 0 and
                    // the final call still run.
                    if (message.value != null) {
                        val alpha = second as G.c_2
                        scopeValue = null
                        label = 1
                        if (G.c_2.d(alpha, 1.0f, null, null, null, this, 14) === suspended) {
                            return suspended
                        }
                    }
                }
                if (resumedAt <= 1) {
                    scopeValue = null
                    label = 2
                    if (G_2.n(2000L, this) === suspended) {
                        return suspended
                    }
                }
                val alpha = second as G.c_2
                scopeValue = null
                label = 3
                if (alpha.f(0.0f, this) === suspended) {
                    return suspended
                }
                wf.a_2.G.i(null)
                return Unit
            }
            // Case 9: registers an I2.b receiver wrapping an Ae.t listener with the I2.b.c filter,
            // calls receiver.a(context), runs the block in secondArg (label 1), and returns its
            // result. The receiver is unregistered on each exit: a failure up to the first block
            // call, a failure delivered to the resumption, or normal completion.
            9 -> {
                val context = firstArg as Context
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val receiver: I2.b
                val outcome: Any?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val scope = scopeValue as D_2
                        val listener = Ae.t(19, scope, third as G.b)
                        receiver = I2.b(listener)
                        context.registerReceiver(receiver, I2.b.c)
                        outcome = try {
                            receiver.a(context)
                            val block = second as G.V_2
                            // The receiver is parked in scopeValue so the label 1 resumption can
                            // unregister it.
                            scopeValue = receiver
                            label = 1
                            block.invoke(this)
                        } catch (e: Throwable) {
                            context.unregisterReceiver(receiver)
                            throw e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        receiver = scopeValue as I2.b
                        outcome = try {
                            m6.g_2.V(result)
                            result
                        } catch (e: Throwable) {
                            context.unregisterReceiver(receiver)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                context.unregisterReceiver(receiver)
                return outcome
            }
            // Case 10: sets session.c to true before calling session.a(context, error). It then
            // passes to G_2.j the I2.v_2 in thirdArg and the value G_2.a builds from "Error in
            // composition effect coroutine" and the error in secondArg. Resumption skips the
            // session steps and goes straight to that call.
            10 -> {
                val error = second as Throwable
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    val session = scopeValue as B2.m_2
                    val context = firstArg as Context
                    label = 1
                    session.c.set(true)
                    session.a(context, error)
                }
                G_2.j(third as I2.v_2, G_2.a("Error in composition effect coroutine", error))
                return Unit
            }
            // Case 11: loops until the deadline in timer.b_3 is reached. Each pass compares it
            // with System.currentTimeMillis; once it is due, the block calls G_2.j on the scope in
            // secondArg with a TimeoutCancellationException carrying the hash of the block in
            // thirdArg, then returns. Otherwise it waits on G_2.n for G_2.I(timer.a()) and checks
            // again.
            11 -> {
                val timer = scopeValue as I2.v_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                var waited: Any?
                do {
                    // The deadline is read afresh each pass, so a deadline moved later during a
                    // wait is used at the next check. A deadline equal to the current time counts
                    // as reached.
                    val deadline = (timer.b_3.get() as Number).toLong()
                    if (deadline <= System.currentTimeMillis()) {
                        val scope = second as D_2
                        val blockHash = (third as Function2<*, *, *>).hashCode()
                        G_2.j(scope, TimeoutCancellationException("Timed out of executing block.", blockHash))
                        return Unit
                    }
                    val remaining = timer.a()
                    label = 1
                    waited = G_2.n(G_2.I(remaining), this)
                    // A wait that returns at once becomes Unit and the loop checks again; only the
                    // suspension marker leaves the loop.
                    if (waited !== suspended) {
                        waited = Unit
                    }
                } while (waited !== suspended)
                return suspended
            }
            // Case 12: gets a job from G_2.s on the scope, sets node.N_3, and runs a U_2 built
            // from the captured values and the job through node.F.f at priority I.Y_2.Default
            // (label 1). It then calls events.p(). Both on success and on failure it clears N_3,
            // calls events.f, and clears K_3, in that order.
            12 -> {
                val node = firstArg as K.g_2
                val events = node.I
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val starting = label == 0
                // job is assigned and read only on the first pass; the label 1 resumption never
                // touches it.
                lateinit var job: j0_2
                if (starting) {
                    m6.g_2.V(result)
                    job = G_2.s((scopeValue as D_2).K())
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (starting) {
                        node.N_3 = true
                        val mutator = node.F
                        val priority = I.Y_2.Default
                        val block = U_2(second as U0_2, node, third as K.c_2, job, null, 3)
                        label = 1
                        if (mutator.f(priority, block, this) === suspended) {
                            return suspended
                        }
                    } else {
                        m6.g_2.V(result)
                    }
                    events.p()
                } catch (e: Throwable) {
                    // A cancellation is handed on to the event channel; other failures close it plainly.
                    node.N_3 = false
                    events.f(e as? CancellationException)
                    node.K_3 = false
                    throw e
                }
                node.N_3 = false
                // Normal completion passes null to events.f.
                events.f(null)
                node.K_3 = false
                return Unit
            }
            // Case 13 acts on one Y_2 value from scopeValue. Ordinal 0 runs upstream.b into the
            // flow (label 1), ordinal 1 does nothing, ordinal 2 calls flow.i with the value in
            // thirdArg, and any other ordinal throws. Case 14 builds it with its initial value as
            // thirdArg.
            13 -> {
                val flow = second as Lb.h0_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    val ordinal = (scopeValue as Y_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            // When the held value is Lb.l_2.b_3, the ordinal 2 command throws
                            // UnsupportedOperationException instead of calling flow.i.
                            if (third === Lb.l_2.b_3) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            flow.i(third)
                        }
                    } else {
                        val upstream = firstArg as Lb.h_2
                        label = 1
                        if (upstream.b(flow, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            // Case 14 chooses by the Lb.a0_2 in firstArg. Lb.Z_2.a runs upstream.b into the flow
            // at once (label 1). Lb.Z_2.b first calls Lb.l_2.i over flow.h() with an Fg.j_2
            // predicate (label 2), then runs upstream.b (label 3). Any other value turns
            // started.a(flow.h()) into a command stream whose commands go to a case 13 coroutine
            // (label 4). Resuming at 1, 3 or 4 just ends.
            14 -> {
                val upstream = second as Lb.h_2
                val flow = third as Lb.h0_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                if (resumedAt < 0 || resumedAt > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                if (resumedAt == 1 || resumedAt == 3 || resumedAt == 4) {
                    return Unit
                }
                if (resumedAt == 0) {
                    val started = firstArg as Lb.a0_2
                    if (started === Lb.Z_2.a) {
                        label = 1
                        if (upstream.b(flow, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // The comparisons are by identity. Only Lb.Z_2.b falls through to the final
                    // upstream.b call, and any other object, even an equal one, takes the general
                    // branch.
                    if (started !== Lb.Z_2.b) {
                        val commands = Lb.l_2.g(started.a(flow.h()))
                        val initialValue = scopeValue
                        // The collector gets upstream, flow and the initial value as firstArg,
                        // secondArg and thirdArg, matching what case 13 reads.
                        val collector = WidgetTaskCoroutine(upstream, flow, initialValue, null, 13)
                        label = 4
                        val transform = B_2(collector, null)
                        val mode = Kb.a_2.SUSPEND
                        val collected = Lb.l_2.e(Mb.i_2(transform, commands, EmptyCoroutineContext, -2, mode), 0)
                            .b(Mb.p_2.a, this)
                        if (collected === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val subscribers = flow.h()
                    val predicate = Fg.j_2(2, 6, null)
                    label = 2
                    if (Lb.l_2.i(subscribers, predicate, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.b(flow, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Case 15: when fragment.A0().i is false, calls f(1.0f) on the G.c_2 in thirdArg
            // (label 3) and then on the one in secondArg (label 4). When it is true, it waits on
            // G_2.n with 300 (label 1), launches Hf.m_2 for thirdArg in the scope, and runs
            // G.c_2.d on secondArg toward 1 with a 200 spec using G.t(0.33, 0, 0.67, 1) (label 2).
            15 -> {
                val launched = third as G.c_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                if (resumedAt < 0 || resumedAt > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                // Labels 2 and 4 mark the last step of each path, so resuming there ends the
                // block; label 1 continues the delayed path and label 3 the direct one.
                if (resumedAt == 2 || resumedAt == 4) {
                    return Unit
                }
                var showAfterDelay = resumedAt == 1
                if (resumedAt == 0) {
                    val fragment = firstArg as y_2
                    if (!fragment.A0().i) {
                        scopeValue = null
                        label = 3
                        if (launched.f(1.0f, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // The scope is stored again so the label 1 resumption can still launch in
                        // it.
                        scopeValue = scopeValue as D_2
                        label = 1
                        if (G_2.n(300L, this) === suspended) {
                            return suspended
                        }
                        showAfterDelay = true
                    }
                }
                if (showAfterDelay) {
                    val scope = scopeValue as D_2
                    G_2.B(scope, null, null, Hf.m_2(launched, null, 6), 3)
                    val shown = second as G.c_2
                    val spec = G.d_2.s(200, 2, G.t(0.33f, 0.0f, 0.67f, 1.0f))
                    scopeValue = null
                    label = 2
                    if (G.c_2.d(shown, 1.0f, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                val shown = second as G.c_2
                scopeValue = null
                label = 4
                if (shown.f(1.0f, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Case 16: builds an M5.b target from the Kb.q_2 in scopeValue and the C1.a_2 size,
            // then calls v on the builder in secondArg with that target. It then passes the scope
            // and a Dd.g_2 holding the manager in thirdArg and the target to R0.c_2.q (label 1).
            16 -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    val scope = scopeValue as Kb.q_2
                    val size = firstArg as C1.a_2
                    val target = M5.b(scope, size)
                    val requestBuilder = second as com.bumptech.glide.k_2
                    requestBuilder.v(target, target, com.bumptech.glide.h_2(0))
                    val requestManager = third as com.bumptech.glide.m_2
                    val onClose = Dd.g_2(7, requestManager, target)
                    label = 1
                    if (R0.c_2.q(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Case 17: calls h on the TaskStatFragment's f0() with the first and last day of the
            // YearMonth in secondArg, and stores the returned Map in the Z_2 from thirdArg.
            // Example: a 30-day month gives day 1 through day 30, and a leap-year February ends on
            // day 29.
            17 -> {
                val month = second as O0_2
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val stats: Z_2
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    stats = scopeValue as Z_2
                    m6.g_2.V(result)
                    loaded = result
                } else {
                    m6.g_2.V(result)
                    stats = third as Z_2
                    val viewModel = (firstArg as TaskStatFragment).f0()
                    val start = (month.value as YearMonth).atDay(1)
                    val end = (month.value as YearMonth).atEndOfMonth()
                    // create leaves scopeValue null for this case, so it is free to hold the
                    // target across the wait at label 1.
                    scopeValue = stats
                    label = 1
                    loaded = viewModel.h(start, end, null, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                stats.value = loaded as Map<*, *>
                return Unit
            }
            // Case 18 acts on the tag in scopeValue. "WidgetWelcome" builds a k3.C_2 from the
            // asset URI and factories made from the context, and gives it to the player in
            // firstArg without suspending. "WidgetCheer" runs G.c_2.d on thirdArg toward 1 with a
            // 200 spec (label 1). Any other tag does nothing.
            18 -> {
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    m6.g_2.V(result)
                } else {
                    m6.g_2.V(result)
                    val tag = scopeValue as String
                    if (tag == "WidgetWelcome") {
                        val player = firstArg as oi.n_2
                        val context = second as Context
                        val upstreamFactory = g0.j_2(context, 11)
                        val dataSourceFactory = g0.j_2(context, upstreamFactory)
                        val extractors = r3.k_2()
                        val extractorsFactory = com.google.gson.internal.b(extractors, 23)
                        Qb.b()
                        val loadPolicy = N7.B_2(28)
                        val mediaItem = W2.z_2.b("asset://android_asset/Videos/Guide/Widget/guide_widget.mp4")
                        val source = k3.C_2(mediaItem, dataSourceFactory, extractorsFactory, loadPolicy, 1048576)
                        player.c(source)
                    } else if (tag == "WidgetCheer") {
                        val animatable = third as G.c_2
                        val spec = G.d_2.s(200, 2, ri.a_2(0.66f, 0.0f, 0.34f, 1.0f))
                        label = 1
                        if (G.c_2.d(animatable, 1.0f, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            19 -> return fetchJson(result)
            // Case 20: awaits the worker's a() future through N4.D_2.a (label 1). A null answer
            // raises IllegalStateException naming spec.c. Otherwise it runs "setForegroundAsync"
            // on updater.a.a with a Bd.k_2 built from the updater, the worker's id, the answer and
            // the context, and returns what awaiting that through h.a_2.s yields (label 2).
            20 -> {
                val spec = firstArg as WorkSpec
                val worker = scopeValue as M4.u
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val info: Any?
                when (label) {
                    0 -> {
                        m6.g_2.V(result)
                        val infoFuture = worker.a()
                        label = 1
                        info = N4.D_2.a(infoFuture, worker, this)
                        if (info === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        m6.g_2.V(result)
                        info = result
                    }
                    2 -> {
                        m6.g_2.V(result)
                        // Resuming at label 2 returns the awaited value unchanged.
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val foregroundInfo = info as M4.n_2?
                if (foregroundInfo == null) {
                    val message = com.appsflyer.internal.j_2.q(
                        StringBuilder("Worker was marked important ("),
                        spec.c,
                        ") but did not provide ForegroundInfo"
                    )
                    throw IllegalStateException(message)
                }
                val updater = second as W4.n_2
                val context = third as Context
                val id = worker.b.a
                val update = p6.i_2.w(
                    updater.a.a,
                    "setForegroundAsync",
                    Bd.k_2(updater, id, foregroundInfo, context, 8)
                )
                label = 2
                return h.a_2.s(update, this)
            }
            // Cases 21 to 28 run in the private helpers above, each keeping its own label
            // numbering.
            21 -> return handleAccountDelete(result)
            22 -> return runSyncAndNotify(result)
            23 -> return runMutexed(result)
            24 -> return launchRequest(result)
            25 -> return runMigration(result)
            26 -> return animateProgress(result)
            27 -> return runInBackground(result)
            28 -> return deliverScrollCapture(result)
            else -> {
                // Fallback, case 29: runs G.c_2.d on the G.c_2 in scopeValue toward 0 with a 100
                // spec (label 1). It then sets the second Z_2 to false and the third to true, and
                // runs G.c_2.d on firstArg toward 1 with another 100 spec (label 2). The flags
                // change only after the first step has finished. Resuming at 1 skips the first
                // step, and resuming at 2 just ends.
                val suspended = ob.a_2.COROUTINE_SUSPENDED
                val resumedAt = label
                if (resumedAt < 0 || resumedAt > 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m6.g_2.V(result)
                if (resumedAt == 2) {
                    return Unit
                }
                if (resumedAt == 0) {
                    val hiding = scopeValue as G.c_2
                    val spec = G.d_2.s(100, 2, G.t(0.0f, 0.0f, 0.67f, 1.0f))
                    label = 1
                    if (G.c_2.d(hiding, 0.0f, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                (second as Z_2).value = false
                (third as Z_2).value = true
                val showing = firstArg as G.c_2
                val spec = G.d_2.s(100, 2, G.t(0.33f, 0.0f, 1.0f, 1.0f))
                label = 2
                if (G.c_2.d(showing, 1.0f, spec, null, null, this, 12) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
