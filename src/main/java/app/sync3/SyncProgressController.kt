/*
 * Holds the progress state of one sync run and the hooks the flow coroutine calls into. start
 * launches that flow on the fragment's view lifecycle scope. The flow writes state, progress and
 * finished directly and reports through updateProgress. It suspends in awaitLifecycleEvent until
 * HabitSyncManager.result emits and runs fetchAndSaveConfig to copy account fields into
 * UserProfile. Work launched here is cancelled when the view lifecycle is destroyed.
 */
package app.sync3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.http.SuccessResult
import app.sync.HabitSyncManager
import app.user.UserProfile
import app.util3.Logger2
import debug.DebugFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import network.JsonPoster

/** Holding current sync process progress state and its updater. */
class SyncProgressController(
    fragment: Fragment,
    /** Performs the login step and reports whether it succeeded. */
    val refreshAction: SyncLoginStep?,
    val onProgressChange: (type: ProgressType, progress: Float) -> Unit,
) {
    var state = ProgressType.Login
    var progress = 0f

    var finished: Boolean = false

    /**
     * Read once at construction, so the fragment's view must already exist; otherwise Fragment
     * throws IllegalStateException.
     */
    val lifecycleOwner = fragment.viewLifecycleOwner

    /**
     * Only a strictly larger value is stored and reported: at 0.2, a call with 0.1 or 0.2 does
     * nothing, while 1.0 stores and reports it. Callers reset progress to 0 themselves when
     * switching state.
     */
    public fun updateProgress(progress: Float) {
        if (this.progress < progress) {
            this.progress = progress
            onProgressChange(state, progress)
        }
    }

    /**
     * Runs the post-login sync flow (SyncFlowCoroutine) on the view lifecycle; onFinish gets its
     * outcome.
     */
    fun start(onFinish: SyncResultCallback): Job =
        lifecycleOwner.lifecycleScope.launch {
            SyncFlowCoroutine(this@SyncProgressController, onFinish)(this)
        }

    fun asyncResultLiveData(block: () -> Unit): Job =
        lifecycleOwner.lifecycleScope.launch {
            block()
        }

    /**
     * Resumes on the first result delivered. LiveData also replays a value it already holds once
     * the owner is active, so this can resume without a new emission. The isActive check stops
     * later emissions from resuming again.
     */
    suspend fun awaitLifecycleEvent(): Unit = suspendCancellableCoroutine { continuation ->
        HabitSyncManager.result.observe(lifecycleOwner, Observer { _ ->
            if (continuation.isActive) continuation.resume(Unit)
        })
    }

    suspend fun fetchAndSaveConfig() {
        // Only a SuccessResult updates anything; any other response leaves UserProfile as it was.
        when (val response = JsonPoster.service.value.getAccount()) {
            is SuccessResult -> {
                val profile = response.body.data

                if (DebugFlags.enabled) {
                    profile.toString()
                    Logger2.logger.javaClass
                }

                // Empty fields never overwrite stored profile values.
                if (profile.name.isNotEmpty()) {
                    UserProfile.username = profile.name
                }
                if (profile.avatar.isNotEmpty()) {
                    UserProfile.avatarUrl = profile.avatar
                }
                if (profile.email.isNotEmpty()) {
                    UserProfile.email = profile.email
                }
            }
        }
    }
}
