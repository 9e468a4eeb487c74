/*
 * Runs an Apple sign-in from a fragment through the browser and suspends until a result arrives.
 * signIn builds the authorize URL from remote config and saves a fresh state and the fragment's
 * result key in the "apple_login" preferences. It then opens the URL and waits up to five minutes
 * on pendingResult, which it never completes itself. registerResultListener attaches a fragment
 * result listener under callbackResultKey and must run while the fragment has a view.
 * cancelPendingLogin stops the wait and clears the same preference keys that signIn's failure and
 * timeout paths clear.
 */
package app.login

import app.widget.compose.RunnableWrapper
import androidx.fragment.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.util.UUID
import remoteconfig.RemoteConfigReader
import app.habit.LifecycleCallbackAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

class AppleLoginHelper(
    @JvmField val fragment: Fragment,
) {
    /**
     * Built from the fragment's class name, so fragments of different classes get different keys.
     * The same string is saved as pending_callback_result_key and used as the listener key.
     */
    @JvmField
    val callbackResultKey = "apple_login_callback:" + fragment.javaClass.name

    @JvmField
    var authSession: Job? = null

    @JvmField
    val lifecycleObserver = LifecycleCallbackAdapter(this, 1)

    /**
     * Deferred of the signIn call in progress; each new signIn overwrites it.
     */
    @JvmField
    var pendingResult: CompletableDeferred<AppleLoginResult>? = null

    @JvmField
    var resultPending = false

    suspend fun signIn(): AppleLoginResult {
        val deferred = CompletableDeferred<AppleLoginResult>()
        pendingResult = deferred
        resultPending = false
        val context = fragment.requireContext()
        val callbackResultKey = this.callbackResultKey

        val clientId = RemoteConfigReader.getString("App", "Account", "AppleClientID").trim().toString()
        val baseUrl =
            RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl")
                .trim()
                .toString()
                .trimEnd('/')
        val authIntent =
            if (clientId.isNotEmpty() && baseUrl.startsWith("https://")) {
                val state = UUID.randomUUID().toString()
                context
                    .getSharedPreferences("apple_login", 0)
                    .edit()
                    .putString("pending_state", state)
                    .putString("pending_callback_result_key", callbackResultKey)
                    .apply()
                val redirectUri = "$baseUrl/auth/apple/android/callback"
                val authUri =
                    Uri.parse("https://appleid.apple.com/auth/authorize")
                        .buildUpon()
                        .appendQueryParameter("client_id", clientId)
                        .appendQueryParameter("redirect_uri", redirectUri)
                        .appendQueryParameter("response_type", "code id_token")
                        .appendQueryParameter("response_mode", "form_post")
                        .appendQueryParameter("scope", "name email")
                        .appendQueryParameter("state", state)
                        .build()
                Intent("android.intent.action.VIEW", authUri)
            } else {
                null
            }
        val launched =
            authIntent?.let {
                try {
                    context.startActivity(it)
                    true
                } catch (e: ActivityNotFoundException) {
                    context
                        .getSharedPreferences("apple_login", 0)
                        .edit()
                        .remove("pending_state")
                        .remove("pending_callback_result_key")
                        .apply()
                    false
                }
            }
                ?: false
        if (!launched) {
            // Cleared so the failed call leaves no deferred behind.
            pendingResult = null
            return AppleLoginFailure("Apple login is not configured")
        }
        return try {
            // 5 * 60 * 1000 = 300000 ms. A null from the timeout means no result arrived within
            // five minutes.
            withTimeoutOrNull(5 * 60 * 1000L) {
                deferred.await()
            } ?: run {
                fragment
                    .requireContext()
                    .getSharedPreferences(
                        "apple_login",
                        0,
                    ).edit()
                    .remove("pending_state")
                    .remove("pending_callback_result_key")
                    .apply()
                AppleLoginFailure("Apple login timed out")
            }
        } finally {
            // Runs on success, timeout and cancellation alike.
            authSession?.cancel(null)
            resultPending = false
            // The identity check keeps a deferred installed by a newer signIn call.
            if (pendingResult === deferred) {
                pendingResult = null
            }
        }
    }

    /**
     * Cancelling the deferred makes a waiting signIn throw CancellationException from await, after
     * which its finally block runs. fragment.context is null once the fragment is detached, and
     * then the preference cleanup is skipped.
     */
    fun cancelPendingLogin() {
        authSession?.cancel(null)
        pendingResult?.cancel(null)
        pendingResult = null
        resultPending = false
        fragment.context
            ?.getSharedPreferences("apple_login", 0)
            ?.edit()
            ?.remove("pending_state")
            ?.remove("pending_callback_result_key")
            ?.apply()
    }

    /**
     * Both calls use viewLifecycleOwner, which throws when the fragment has no view. The listener
     * is removed automatically when that view lifecycle is destroyed.
     */
    fun registerResultListener() {
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(
            callbackResultKey,
            fragment.viewLifecycleOwner,
            RunnableWrapper(this, 18),
        )
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}
