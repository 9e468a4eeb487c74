/*
 * Bundles many small callbacks into one class: the id chosen at construction selects a branch of
 * invoke, and each branch casts first, second and the argument to the types it needs. A wrong
 * combination of id and captured values fails only when invoked, with ClassCastException. The same
 * object also serves as an OkHttp Callback, in which case second must be the continuation that
 * waits for the call. Several branches share one shape: they read the element at the given index
 * from a captured list and pass it, sometimes with the index, to a captured handler.
 */
package app.handlers

import android.content.Context
import app.codec.LambdaDispatcher
import app.db.dao.RoomQueryFunction
import app.drink.statistics.SelectionCallback
import app.gallery.ItemPositionData
import app.habit3.DbActionFunction
import app.login2.SocialLoginViewModel
import app.promotion.AppType
import app.promotion.CrossPromotionTracker
import app.promotion.PromotionManager
import app.promotion.Scene
import app.sync.SyncState
import app.ui.callbacks.DispatchLambda
import app.ui.common2.DebugFlags
import habit.model.HabitItemData
import app.util3.Logger2
import java.io.IOException
import java.time.LocalDate
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
class CallbackLambda(val id: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?>, Callback {
    /**
     * Resumes the waiting continuation in second with the Response as a success value, so the
     * suspended caller receives the open response.
     */
    override fun onResponse(c: Call, r: Response) {
        val continuation = second as Ib.m_2<Any?>
        continuation.resumeWith(Result.success(r))
    }
    override fun onFailure(c: Call, e: IOException) {
        // Failures of a call that was already cancelled are dropped, so the continuation is
        // resumed with the IOException only while the call is still live.
        if (!c.isCanceled()) {
            val continuation = second as Ib.m_2<Any?>
            continuation.resumeWith(Result.failure(e))
        }
    }
    override operator fun invoke(p0: Any?): Any? {
        return when (id) {
            // Passes the Boolean argument and the captured date to the captured two-argument
            // block.
            0 -> {
        val apply = p0 as Boolean
        val block = first as (Boolean, LocalDate) -> Unit
        val date = second as LocalDate
        block.invoke(apply, date)
        Unit
            }
            1 -> {
        val scope = p0 as C1.c_2
        val anchor = first as C1.f_2
        V4.n_2.i(scope.e, anchor, 0.0f, 6)
        V4.n_2.i(scope.g, anchor, 0.0f, 6)
        val target = second as C1.g_2
        g0.j_2.m(scope.d, target, 0.0f, 6)
        g0.j_2.m(scope.f, target, 0.0f, 6)
        Unit
            }
            2 -> {
        val itemPosition = p0 as ItemPositionData
        (first as (HabitItemData?, ItemPositionData) -> Unit).invoke(second as HabitItemData?, itemPosition)
        Unit
            }
            3 -> {
        // The index comes from p0 and selects from the list in second. An index outside the list
        // throws IndexOutOfBoundsException, as in every other index branch.
        val index = (p0 as Number).toInt()
        (first as DispatchLambda).invoke((second as ArrayList<*>)[index])
            }
            4 -> {
        // While ref holds anything but Syncing, each incoming state is simply recorded. Once it
        // holds Syncing, Done calls a0 with true and Error calls a0 with false. Any other state is
        // ignored, and ref stays Syncing.
        val state = p0 as SyncState
        val continuation = second as Ib.m_2<Any?>
        val ref = first as kotlin.jvm.internal.H_2<Any?>
        if (ref.a != SyncState.Syncing) {
            ref.a = state
        } else if (state == SyncState.Done) {
            com.bumptech.glide.e_2.a0(continuation, true)
        } else if (state == SyncState.Error) {
            com.bumptech.glide.e_2.a0(continuation, false)
        }
        Unit
            }
            5 -> {
        // Branches 5 and 6 differ from the plain index branches because they hand over both the
        // index and the element.
        val index = (p0 as Number).toInt()
        (first as LambdaDispatcher).invoke(index, (second as ArrayList<*>)[index])
            }
            6 -> {
        val index = (p0 as Number).toInt()
        (first as LambdaDispatcher).invoke(index, (second as ArrayList<*>)[index])
            }
            7 -> {
        val index = (p0 as Number).toInt()
        (first as R.h_2).invoke((second as List<*>)[index])
            }
            8 -> {
        // The Throwable argument is not used. The observer must already be stored in the holder,
        // or this throws UninitializedPropertyAccessException before j is reached.
        p0 as Throwable?
        val existing = (first as SocialLoginViewModel).state
        val obs = (second as kotlin.jvm.internal.H_2<Any?>).a
            ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
        existing.j(obs as androidx.lifecycle.K_2<Any?>)
        Unit
            }
            9 -> {
        val event = (p0 as R0.b).a
        // Yields true only when the mode reported by a() is Selection, the key code is 4 and G
        // returns 1. In that case g(null) is called on the object in second first.
        if ((first as X.Y_2).a() == X.L_2.Selection && event.keyCode == 4) {
            if (R0.c_2.G(event) == 1) {
                (second as app.coroutine4.U_2).g(null)
                true
            } else {
                false
            }
        } else {
            false
        }
            }
            10 -> {
        val me1 = (p0 as R0.b).a
        val focusManager = first as F0.j_2
        val device = me1.device
        // handled stays false unless the device checks pass and one of the five key codes matches.
        // Key 23 counts as handled even when no controller is present.
        var handled = false
        if (device != null && device.supportsSource(513) && !device.isVirtual &&
            R0.c_2.G(me1) == 2 && me1.source != 257
        ) {
            if (X.U_2.k(19, me1)) {
                handled = (focusManager as F0.l_2).g(5)
            } else if (X.U_2.k(20, me1)) {
                handled = (focusManager as F0.l_2).g(6)
            } else if (X.U_2.k(21, me1)) {
                handled = (focusManager as F0.l_2).g(3)
            } else if (X.U_2.k(22, me1)) {
                handled = (focusManager as F0.l_2).g(4)
            } else if (X.U_2.k(23, me1)) {
                val controller = (second as X.Y_2).c
                if (controller != null) {
                    (controller as a1.k0_2).b()
                }
                handled = true
            }
        }
        handled
            }
            11 -> {
        // p0 carries a packed Long, and only its low half reaches Q. For example,
        // 0x0000000500000010 passes 0x10.
        val packed = (p0 as w1.l_2).a
        // Lower 32 bits of the packed size
        val dp = (first as w1.c_2).Q((packed and 0xffffffffL).toInt())
        if (DebugFlags.enabled) {
            val logger = Logger2.instance
            w1.f_2.b(dp)
        }
        (second as Function1<Any?, Any?>).invoke(w1.f_2(dp))
        Unit
            }
            12 -> {
        val index = (p0 as Number).toInt()
        (first as X.i_2).invoke((second as List<*>)[index])
            }
            13 -> {
        val obj = p0 as H0.L_2
        val state = second as app.core2.O0_2<*>
        // The Boolean in first selects 1f or 0f for b, and the numeric state is applied to both k
        // and n. For example, true with 0.5 gives b(1f), k(0.5f) and n(0.5f).
        obj.b(if ((first as app.core2.Z_2<*>).value as Boolean) 1.0f else 0.0f)
        obj.k((state.value as Number).toFloat())
        obj.n((state.value as Number).toFloat())
        Unit
            }
            14 -> {
        val obj = p0 as H0.L_2
        val state = second as app.core2.O0_2<*>
        obj.k((state.value as Number).toFloat())
        obj.n((state.value as Number).toFloat())
        obj.C(((first as G.c_2<*, *>).e() as Number).toFloat())
        Unit
            }
            15 -> {
        val index = (p0 as Number).toInt()
        (first as c4.v_2).invoke((second as List<*>)[index])
            }
            16 -> {
        val appType = p0 as AppType
        val scene = Scene.LibraryBanner
        // The click is tracked before the destination is chosen. In-app navigation passes the app
        // type name and the scene as arguments; otherwise the link built from the same values is
        // opened with the Context in second.
        CrossPromotionTracker.trackClick(appType, scene, false, "")
        if (PromotionManager.shouldNavigateInApp()) {
            val navController = first as c4.B_2
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("appType", appType.name),
                Pair("scene", "LibraryBanner")
            )
            o6.c_2.f0(navController, 2131361961, V4.d_2.q(*pairs))
        } else {
            com.bumptech.glide.c_2.F(second as Context, PromotionManager.buildLink(appType, scene))
        }
        Unit
            }
            17 -> {
        val index = (p0 as Number).toInt()
        (first as c4.v_2).invoke((second as List<*>)[index])
            }
            18 -> {
        val index = (p0 as Number).toInt()
        (first as c4.v_2).invoke((second as List<*>)[index])
            }
            19 -> {
        val index = (p0 as Number).toInt()
        (first as SelectionCallback).invoke(index, (second as List<*>)[index])
            }
            20 -> {
        p0 as Throwable?
        val key = first as J5.b
        val monitor = key.b_3
        val it = second as Ib.m_2<Any?>
        // The continuation is removed from the list in key while holding key's monitor, so other
        // code that locks the same monitor cannot touch the list at the same time.
        synchronized(monitor) {
        val set = key.c as ArrayList<Any?>
        set.remove(it)
        }
        Unit
            }
            21 -> {
        var k: Int
        k = (p0 as Number).toInt()
        (first as k1.y_2).invoke(k, (second as List<*>)[k])
            }
            22 -> {
        val index = (p0 as Number).toInt()
        (first as k1.z_2).invoke((second as List<*>)[index])
            }
            23 -> {
        p0 as Throwable?
        try {
            (first as Call).cancel()
        } catch (ignored: Throwable) {
        }
        Unit
            }
            24 -> {
        val index = (p0 as Number).toInt()
        (first as RoomQueryFunction).invoke((second as List<*>)[index])
            }
            25 -> {
        val index = (p0 as Number).toInt()
        (first as RoomQueryFunction).invoke((second as List<*>)[index])
            }
            26 -> {
        val index = (p0 as Number).toInt()
        (first as DbActionFunction).invoke((second as List<*>)[index])
            }
            else -> {
        val level = p0 as y0.l_2
        // Reserves the next id under the shared lock
        val nextId = synchronized(y0.n_2.c) {
            // The old counter value is returned and the counter is advanced inside the lock. For
            // example, if e is 7, nextId becomes 7 and e becomes 8, so two concurrent callers
            // cannot reserve the same id.
            val current = y0.n_2.e
            y0.n_2.e = current + 1
            current
        }
        // Both captured functions are cast as nullable, so either may be absent when passed on
        // with the level.
        y0.b(nextId, level, first as Function1<Any?, Unit>?, second as Function1<Any?, Unit>?)
            }
        }
    }
}
