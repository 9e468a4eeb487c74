package assetflow

import assetstatus.ErrorStatus
import assetstatus.ReadyStatus
import callbacks.NoOpAction
import download.DownloadPrompt
import download.DownloadScopes
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

/** The on-demand asset pack: whether it is loaded, and its request flow. */
object AssetLoader {
    /** Whether the asset pack is available. */
    @Volatile
    var loaded = false
        private set

    fun markLoaded() {
        loaded = true
    }

    /** The request waits for the user: [prompt] offers a retry; without a prompt the request fails. */
    fun handlePending(activity: FragmentActivity, prompt: DownloadPrompt?, onResult: (Any?) -> Any?) {
        if (prompt != null) {
            prompt.show(activity, "asset request needs confirmation", RetryAction(activity, prompt, onResult, 1), NoOpAction(14))
        } else {
            onResult(ErrorStatus("asset request needs confirmation"))
        }
    }

    /** Asks for the asset again and reports its status. */
    fun request(activity: FragmentActivity, prompt: DownloadPrompt?, onResult: (Any?) -> Any?) {
        onResult(if (loaded) ReadyStatus else ErrorStatus("asset not available"))
    }
}

/** Retries the asset request of [activity] ([kind]: the compiled lambda's case). */
class RetryAction(
    private val activity: FragmentActivity,
    private val prompt: DownloadPrompt?,
    private val onResult: (Any?) -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        DownloadScopes.scope.launch { AssetLoader.request(activity, prompt, onResult) }
    }
}
