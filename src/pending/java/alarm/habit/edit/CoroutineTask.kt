/*
 * Runs one of four suspending jobs, chosen by kind. Kind 0 checks for a network. When one is
 * available it starts a sync and waits for a sync-state callback to resume it, then returns a new
 * LiveActivityDialog. Kind 1 suspends until the account is logged in, starting a login first if
 * needed. Kind 2 removes migrated keys from a SharedPreferences file and returns Unit, and any
 * other kind invokes target. Both waits that rely on observers end only when the callback they
 * register resumes the continuation.
 */
package alarm.habit.edit

import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LifecycleOwner
import callbacks.ContinuationCallback
import app.handlers.CallbackLambda
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.alarm.app.AlarmApplication
import app.lambdas.LiveDataObserver
import app.sync3.SyncProgressController
import routine.FeedbackAdapter
import app.session.AccountManager
import app.session.LoginState
import app.sync.HabitSyncManager

/**
 * Suspending task whose body is chosen by its kind.
 */
class CoroutineTask(
    val kind: Int,
    val target: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val lifecycleOwner = target as LifecycleOwner
                val connected = suspendCancellableCoroutine<Boolean> { continuation ->
                    val lastStatus = kotlin.jvm.internal.H_2(0)
                    val syncState = HabitSyncManager.syncState
                    // The sync state's current value is captured before observing, then passed to
                    // the callback together with the continuation.
                    lastStatus.a = syncState.d()
                    val connectivityManager = AlarmApplication.instance.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                        continuation.resume(false)
                    } else {
                        // Sync is started before the observer is attached, and the callback built
                        // here is the one that resumes the continuation.
                        HabitSyncManager.startSync(true)
                        val onStatus = CallbackLambda(4, lastStatus, continuation)
                        syncState.e(lifecycleOwner, LiveDataObserver(onStatus))
                    }
                }
                // Both outcomes build a new dialog, and awaiting connected only delays that until
                // the check or the sync callback resumes.
                if (connected) LiveActivityDialog() else LiveActivityDialog()
            }
            1 -> {
                val controller = target as SyncProgressController
                suspendCancellableCoroutine<Boolean> { continuation ->
                    val loginState = AccountManager.loginState
                    // If already logged in, it resumes at once with true and registers no
                    // observer. Otherwise it starts a login and waits on the login state, observed
                    // with the controller's view lifecycle owner.
                    if (loginState.d() == LoginState.Login) {
                        continuation.resume(true)
                    } else {
                        AccountManager.login()
                        val onLogin = ContinuationCallback(continuation, 9)
                        loginState.e(controller.viewLifecycleOwner, FeedbackAdapter(8, onLogin))
                    }
                }
            }
            2 -> {
                val migration = target as p2.c_2
                val editor = (migration.e.value as SharedPreferences).edit()
                val keys = migration.f
                // A null key set clears the whole preferences file rather than removing nothing.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously. A false result throws IOException before the
                // emptiness check and before the keys are cleared.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The preferences are read again after the commit. p2.a_2.a is called with c and d
                // only when no entries remain and both values are non-null.
                if ((migration.e.value as SharedPreferences).all.isEmpty()) {
                    val context = migration.c
                    if (context != null) {
                        val name = migration.d
                        if (name != null) {
                            p2.a_2.a(context, name)
                        }
                    }
                }
                // Empties the key set in place, and only after the removal has been committed.
                keys?.clear()
                Unit
            }
            else -> {
                (target as n2.t).invoke()
            }
        }
    }
}
