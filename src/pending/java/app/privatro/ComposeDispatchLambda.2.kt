// More of class app.privatro.ComposeDispatchLambda (src/main/java/app/privatro/ComposeDispatchLambda.kt): the
// constructor of kind 18 and the kinds whose hosts and names are not in the build yet (the built file holds kind 20,
// the v1 guide paywall). Move each branch back into the class's when (kind) with its callers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privatro

import n0.*
import A0.r_2
import Ib.D_2
import X0.O_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.module.debug.DebugInappSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment
import life.enerjoy.alarm.module.debug.DebugVibrateDemoFragment
import life.enerjoy.alarm.module.debug.recommend.DebugRecommendTaskFragment
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.core2.E0_2
import app.core2.State2 as O0_2
import app.core2.V_2
import app.core2.MutableState2 as Z_2
import app.core2.n0_2
import app.core2.s0_2
import app.core2.s_2
import app.core2.t
import app.core2.x0_2
import pomodoro.ui.C_2
import pomodoro.ui.m0_2
import p0.c

// Several lambda bodies share this class; [kind] selects which one runs.
class ComposeDispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * Builds kind 18 with owner stored as target and habit as argument, the reverse of the
     * parameter order. Branch 18 reads them back from those same fields, so changing only one side
     * breaks the casts.
     */
    constructor(
        habit: RoomHabit?,
        owner: ug.b,
    ) : this(18, owner, habit)

    /**
     * Each branch casts target, argument, p1 and p2 to the types it expects. The branches that
     * only delegate pass p1 on as the composer together with a value from n0.c_2.F, and they do
     * not read p2.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val modifier = A0.o_2.a
        // Every cache check below compares the value read by composer.P() with this object by
        // identity, and a slot that still holds it gets a fresh value.
        val empty: V_2 = n0.m_2.a
        when (kind) {
            // Kinds 0 and 1 forward the RoomHabit from argument to a method on the fragment held
            // in target.
            0 -> (target as JoinCampusGlowUpFragment).renderHabitCard(argument as RoomHabit, p1 as s_2, n0.c_2.F(1))
            1 -> (target as JoinFragment).habitCard(argument as RoomHabit, p1 as s_2, n0.c_2.F(1))
            // Kind 2 takes an index from p1 and acts on p2 according to its runtime type. Only
            // n0.j_2, x0_2 and s0_2 are handled, so null or any other type returns without effect.
            2 -> {
                val previous = target as j0.g_2
                val snapshotState = argument as E0_2
                val index = p1 as Int
                when (val nextState = p2) {
                    is n0.j_2 -> (previous.f as p0.b).c(nextState)
                    is x0_2 -> {
                        // An x0_2 whose a is an n0.p_2 is skipped entirely; neither t.f nor
                        // previous.f runs for it.
                        if (nextState.a !is n0.p_2) {
                            t.f(snapshotState, index, nextState)
                            previous.f(nextState)
                        }
                    }
                    is s0_2 -> {
                        // For s0_2, t.f runs before d(), the same order as in the x0_2 case.
                        t.f(snapshotState, index, nextState)
                        nextState.d()
                    }
                }
            }
            // Kind 3 writes p2 into contexts at the current index and then advances the index.
            // With element 0, the first call fills slot 0 and leaves element at 1. p1 is ignored,
            // and a call made once element equals the array size throws
            // ArrayIndexOutOfBoundsException.
            3 -> {
                val contexts = target as Array<CoroutineContext?>
                val index = argument as Ref.IntRef
                contexts[index.element++] = p2 as CoroutineContext.Element
            }
            4 -> {
                val animatable = target as nd.b
                val customAction = argument as String
                val composer = p1 as s_2
                val flags = p2 as Int
                // The first argument is the low bit of flags and the second is whether the two low
                // bits differ from 2. Flags 2 gives (0, false) and flags 3 gives (1, true); when
                // the call returns false, only composer.V() runs.
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // Kotlin's or on Booleans does not short-circuit, so both checks run on every
                    // pass. Here h receives the animatable and f receives the string, and either
                    // one reporting true rebuilds onConfirm.
                    val confirmChanged = composer.h(animatable) or composer.f(customAction)
                    var onConfirm = composer.P()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = nd.a_2(animatable, customAction)
                        composer.n0(onConfirm)
                    }
                    val cancelChanged = composer.f(customAction) or composer.h(animatable)
                    var onCancel = composer.P()
                    if (cancelChanged || onCancel === empty) {
                        // onCancel is built from the same two values as onConfirm but in reversed
                        // order, and its check above calls f before h, the mirror of the order
                        // used for onConfirm.
                        onCancel = nd.a_2(customAction, animatable)
                        composer.n0(onCancel)
                    }
                    // The two cached callbacks follow ten leading arguments and come before the
                    // composer and two integer literals.
                    N4.t.e(
                        null, false, false, false, 2131952531, 2131952530, 0, 2131952529, 2131952528, null,
                        onConfirm as Function0<*>, onCancel as Function0<*>, composer, 113470464, 583,
                    )
                } else {
                    composer.V()
                }
            }
            5 -> (target as of.m_2).o0(argument as () -> Unit, p1 as s_2, n0.c_2.F(1))
            6 -> C_2.b(target as r_2, argument as m0_2, p1 as s_2, n0.c_2.F(1))
            // Kind 7 keys onClick on trigger only. A new id with the same trigger keeps the cached
            // of.t(trigger, 14) and passes only the id on afresh.
            7 -> {
                val trigger = target as re.a_2
                val id = argument as RalvoRa
                val composer = p1 as s_2
                val selector = p2 as Int
                if (composer.S(selector and 1, (selector and 3) != 2)) {
                    val changed = composer.h(trigger)
                    var onClick = composer.P()
                    if (changed || onClick === empty) {
                        onClick = of.t(trigger, 14)
                        composer.n0(onClick)
                    }
                    z6.f_2.p(0, onClick as Function0<*>, id, composer)
                } else {
                    composer.V()
                }
            }
            // Kind 8 forwards its three values with no cache and no flag test.
            8 -> {
                val shown = target as rf.c_2
                val binding = argument as r_2
                val token = p1 as s_2
                rf.b.b(shown, binding, token, n0.c_2.F(1))
            }
            9 -> (target as rg.l_2).o0(argument as (Any?) -> Unit, p1 as s_2, n0.c_2.F(1))
            // Kind 10 passes the items array and the content function on unchanged and does not
            // read p2.
            10 -> {
                val items = target as Array<Any?>
                val content = argument as (s_2, Int) -> Unit
                val window = p1 as s_2
                E8.b.g(items, content, window, n0.c_2.F(1))
            }
            11 -> (target as MotivationCategoryDialog).q0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            12 -> (target as MotivationThemeDialog).o0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            13 -> (target as DebugInappSubscribeFragment).f0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            // Kind 14 applies the same flag test as kind 4 but caches nothing. It passes null, the
            // list, the composer and 0.
            14 -> {
                val viewModel = target as tf.e_2
                val content = argument as List<*>
                val composer = p1 as s_2
                val selector = p2 as Int
                if (composer.S(selector and 1, (selector and 3) != 2)) {
                    viewModel.o0(null, content, composer, 0)
                } else {
                    composer.V()
                }
            }
            15 -> (target as DebugSubscribeFragment).e0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            16 -> (target as DebugVibrateDemoFragment).e0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            17 -> {
                val emitter = target as r_2
                val level = argument as rd.i_2
                val composer = p1 as s_2
                ud.a_2.h(emitter, level, composer, n0.c_2.F(1))
            }
            // Kind 18 stores a holder from n0.c_2.x(false) once, with no key. The holder therefore
            // survives recomposition no matter which habit or owner arrives later.
            18 -> {
                val existing = argument as RoomHabit?
                val owner = target as ug.b
                val composer = p1 as s_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    var modalState = composer.P()
                    if (modalState === empty) {
                        modalState = n0.c_2.x(false)
                        composer.n0(modalState)
                    }
                    val showModal = modalState as Z_2
                    // existingHabit is true only for a non-null habit whose w() returns false. A
                    // null habit gives false and titleResId 2131953029; a habit whose w() is false
                    // gives true and 2131952895.
                    val existingHabit = existing != null && !existing.w()
                    val titleResId = if (existingHabit) 2131952895 else 2131953029
                    // The holder's value is read again on every pass that reaches this line, so
                    // what N4.t.e receives follows the holder's current contents.
                    val modalVisible = showModal.value as Boolean
                    // onDismissRequest and onConfirm both come from ug.a_2 with the same three
                    // values and differ only in the last argument, 0 or 1. Both are keyed on habit
                    // and owner, while onCancel below is keyed on owner alone.
                    val dismissChanged = composer.h(existing) or composer.h(owner)
                    var onDismissRequest = composer.P()
                    if (dismissChanged || onDismissRequest === empty) {
                        onDismissRequest = ug.a_2(existing, owner, showModal, 0)
                        composer.n0(onDismissRequest)
                    }
                    val confirmChanged = composer.h(existing) or composer.h(owner)
                    var onConfirm = composer.P()
                    if (confirmChanged || onConfirm === empty) {
                        onConfirm = ug.a_2(existing, owner, showModal, 1)
                        composer.n0(onConfirm)
                    }
                    val ownerChanged = composer.h(owner)
                    var onCancel = composer.P()
                    if (ownerChanged || onCancel === empty) {
                        onCancel = u1.b(owner, 2)
                        composer.n0(onCancel)
                    }
                    // The holder's value, existingHabit and titleResId fill the third to fifth
                    // positions, followed by four zero literals and then the three cached
                    // callbacks.
                    N4.t.e(
                        null, false, modalVisible, existingHabit, titleResId, 0, 0, 0, 0,
                        onDismissRequest as Function0<*>, onConfirm as Function0<*>, onCancel as Function0<*>,
                        composer, 48, 481,
                    )
                } else {
                    composer.V()
                }
            }
            // Kind 19 is the only delegating branch that passes n0.c_2.F(7); every other
            // delegating branch passes F(1).
            19 -> (target as DebugRecommendTaskFragment).e0(argument as List<*>, p1 as s_2, n0.c_2.F(7))
            21 -> {
                val activity = target as wg.i_2
                val event = argument as eg.j_2
                val composer = p1 as s_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The value from n0.c_2.o(EmptyCoroutineContext, composer) is created once and
                    // kept with no key, so every callback that captures it later sees the same
                    // instance.
                    var scopeSlot = composer.P()
                    if (scopeSlot === empty) {
                        scopeSlot = n0.c_2.o(EmptyCoroutineContext, composer)
                        composer.n0(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as D_2
                    val activityChanged = composer.h(activity)
                    var onClose = composer.P()
                    if (activityChanged || onClose === empty) {
                        onClose = u1.b(activity, 7)
                        composer.n0(onClose)
                    }
                    val eventChanged = composer.f(event)
                    var onEvent = composer.P()
                    if (eventChanged || onEvent === empty) {
                        onEvent = p4.p_2(event, 11)
                        composer.n0(onEvent)
                    }
                    // current is read from activity.G0 on each pass that reaches this line and is
                    // not cached.
                    val current = activity.G0.value as wg.c_2
                    // onSubmit captures event, activity and the scope, so a change in any of the
                    // three rebuilds it.
                    val submitChanged = composer.h(coroutineScope) or composer.f(event) or composer.h(activity)
                    var onSubmit = composer.P()
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = n0.n_2(event, activity, coroutineScope, 15)
                        composer.n0(onSubmit)
                    }
                    wg.d_2.a(
                        null, onClose as Function0<*>, onEvent as Function1<*, *>, current,
                        onSubmit as Function0<*>, composer, 0,
                    )
                } else {
                    composer.V()
                }
            }
            // Kind 22 ends with an explicit return after the Dg.a_2.n call, which leaves the
            // trailing composer.V() to run only when the flag test fails.
            22 -> {
                val fragment = target as wg.n_2
                val labelText = argument as String
                val composer = p1 as s_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // screenModifier is derived from the A0.o_2.a value read at the top of invoke,
                    // the same input that kind 23 uses.
                    val screenModifier = O.e_2.i(modifier)
                    val spec = fragment.F0.value as mg.i_2
                    val showValue = composer.h(fragment)
                    val showHost = composer.P()
                    val showHostValue = (if (showValue || showHost === empty) {
                        val body = u1.b(fragment, 9)
                        composer.n0(body)
                        body
                    } else {
                        showHost
                    }) as Function0<*>
                    // The dismiss callback wg.k_2(0, fragment, labelText) is keyed on both
                    // fragment and labelText, while the callback above is keyed on fragment alone.
                    val dismissValue = composer.h(fragment)
                    val dismissHost = composer.f(labelText)
                    val dismissHostValue = dismissValue or dismissHost
                    val dismissHostState = composer.P()
                    val dismissHostStateValue = (if (dismissHostValue || dismissHostState === empty) {
                        val listener = wg.k_2(0, fragment, labelText)
                        composer.n0(listener)
                        listener
                    } else {
                        dismissHostState
                    }) as Function0<*>
                    Dg.a_2.n(screenModifier, spec, showHostValue, dismissHostStateValue, composer, 0)
                    return
                }
                composer.V()
            }
            23 -> {
                val host = target as wg.s_2
                val composeView = argument as ComposeView
                val composer = p1 as s_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The busy holder starts at false and is created only once. onAction receives
                    // it, and its value decides below whether the overlay is emitted.
                    var busyState = composer.P()
                    if (busyState === empty) {
                        busyState = n0.c_2.x(false)
                        composer.n0(busyState)
                    }
                    val busySlot = busyState as Z_2
                    val screenModifier = O.e_2.i(modifier)
                    // spec comes from host.o0() on every pass rather than from a cached slot.
                    val spec = host.o0()
                    val hostChanged = composer.h(host)
                    var onClose = composer.P()
                    if (hostChanged || onClose === empty) {
                        onClose = u1.b(host, 10)
                        composer.n0(onClose)
                    }
                    val actionChanged = composer.h(host) or composer.h(composeView)
                    var onAction = composer.P()
                    if (actionChanged || onAction === empty) {
                        onAction = wg.p_2(host, composeView, busySlot)
                        composer.n0(onAction)
                    }
                    Dg.a_2.n(screenModifier, spec, onClose as Function0<*>, onAction as Function0<*>, composer, 0)
                    // Each branch calls c0 with its own constant, and the p(false) after the if
                    // runs on both paths. Only the overlay branch adds g0() near its start and
                    // p(true) near its end.
                    if (busySlot.value as Boolean) {
                        composer.c0(1644074396)
                        // Full-size box holding the busy indicator.
                        val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                        // onOverlayClick is cached with no key, so it is built only when its slot
                        // still holds empty.
                        var onOverlayClick = composer.P()
                        if (onOverlayClick === empty) {
                            onOverlayClick = we.d_2(5)
                            composer.n0(onOverlayClick)
                        }
                        val overlayModifier = o6.c_2.D(3, fillSize, onOverlayClick as Function0<*>, false)
                        val measurePolicy: O_2 = O.p_2.d(A0.d_2.a, false)
                        val keyHash = composer.T.hashCode()
                        val locals: n0_2 = composer.l()
                        val materialized = A0.a_2.c(overlayModifier, composer)
                        val nodeFactory = Z0.i_2.b
                        composer.g0()
                        // Here composer.S is read as a Boolean property, unlike the S(...) call
                        // that gates the whole branch.
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                        n0.c_2.C(locals, Z0.i_2.d, composer)
                        val setKeyHash = Z0.i_2.f
                        // A5.e_2.x runs when composer.S is true or when the value read by P()
                        // differs from keyHash. It is skipped only when both are false, that is,
                        // when S is false and the read value equals keyHash.
                        if (composer.S || composer.P() != keyHash) {
                            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                        var onIndicatorAction = composer.P()
                        if (onIndicatorAction === empty) {
                            onIndicatorAction = we.d_2(6)
                            composer.n0(onIndicatorAction)
                        }
                        // Like onOverlayClick, onIndicatorAction is cached once with no key, and
                        // it is passed to D8.a_2.a together with the literals 48 and 1.
                        D8.a_2.a(48, 1, onIndicatorAction as Function0<*>, composer, false)
                        composer.p(true)
                    } else {
                        composer.c0(1638589101)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
            // Kind 24 forwards argument as r_2 to o0 on yg.s_2.
            24 -> (target as yg.s_2).o0(argument as r_2, p1 as s_2, n0.c_2.F(1))
            else -> {
                // Every kind without its own branch above lands here, including 20 and any value
                // below 0 or above 24. target must then be a zf.g_2 and argument a ComposeView, or
                // the casts throw.
                val fragment = target as zf.g_2
                val composeView = argument as ComposeView
                val composer = p1 as s_2
                val flags = p2 as Int
                if (composer.S(flags and 1, (flags and 3) != 2)) {
                    // The scope and the busy holder are each stored once and reused. onConfirm
                    // captures both through Bd.k_2, together with the fragment and the view.
                    var scopeSlot = composer.P()
                    if (scopeSlot === empty) {
                        scopeSlot = n0.c_2.o(EmptyCoroutineContext, composer)
                        composer.n0(scopeSlot)
                    }
                    val coroutineScope = scopeSlot as D_2
                    var busyState = composer.P()
                    if (busyState === empty) {
                        busyState = n0.c_2.x(false)
                        composer.n0(busyState)
                    }
                    val busySlot: O0_2 = busyState as Z_2
                    val busy = busySlot.value as Boolean
                    val dismissChanged = composer.h(fragment)
                    var onDismissRequest = composer.P()
                    if (dismissChanged || onDismissRequest === empty) {
                        onDismissRequest = zf.f_2(fragment, 0)
                        composer.n0(onDismissRequest)
                    }
                    // onConfirm is keyed on the scope, the view and the fragment. onDismissRequest
                    // and onCancel both come from zf.f_2, with 0 and 1, and are keyed on the
                    // fragment alone.
                    val confirmChanged = composer.h(coroutineScope) or composer.h(composeView) or composer.h(fragment)
                    var onConfirm = composer.P()
                    if (confirmChanged || onConfirm === empty) {
                        val confirmAction = Bd.k_2(coroutineScope, fragment, busySlot, composeView, 22)
                        composer.n0(confirmAction)
                        onConfirm = confirmAction
                    }
                    val cancelChanged = composer.h(fragment)
                    var onCancel = composer.P()
                    if (cancelChanged || onCancel === empty) {
                        onCancel = zf.f_2(fragment, 1)
                        composer.n0(onCancel)
                    }
                    N4.t.e(
                        null, busy, true, false, 2131952590, 2131952588, 2131952589, 0, 0,
                        onDismissRequest as Function0<*>, onConfirm as Function0<*>, onCancel as Function0<*>,
                        composer, 1794432, 393,
                    )
                    // busy was copied into a local before N4.t.e was called, while this test reads
                    // busySlot.value again on the same pass.
                    if (busySlot.value as Boolean) {
                        composer.c0(-1807023031)
                        // Full-size box holding the busy indicator.
                        val fillSize: FillElement = androidx.compose.foundation.layout.d_2.c
                        var onOverlayClick = composer.P()
                        if (onOverlayClick === empty) {
                            // The overlay callbacks here come from we.d_2(27) and we.d_2(28),
                            // where kind 23 uses 5 and 6; the remaining overlay steps match kind
                            // 23.
                            onOverlayClick = we.d_2(27)
                            composer.n0(onOverlayClick)
                        }
                        val overlayModifier = o6.c_2.D(3, fillSize, onOverlayClick as Function0<*>, false)
                        val measurePolicy: O_2 = O.p_2.d(A0.d_2.a, false)
                        val keyHash = composer.T.hashCode()
                        val locals: n0_2 = composer.l()
                        val materialized = A0.a_2.c(overlayModifier, composer)
                        val nodeFactory = Z0.i_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                        n0.c_2.C(locals, Z0.i_2.d, composer)
                        val setKeyHash = Z0.i_2.f
                        if (composer.S || composer.P() != keyHash) {
                            A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        n0.c_2.C(materialized, Z0.i_2.c, composer)
                        var onIndicatorAction = composer.P()
                        if (onIndicatorAction === empty) {
                            onIndicatorAction = we.d_2(28)
                            composer.n0(onIndicatorAction)
                        }
                        D8.a_2.a(48, 1, onIndicatorAction as Function0<*>, composer, false)
                        composer.p(true)
                    } else {
                        composer.c0(-1810755462)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
    }
}
