package anim

import download.DownloadPrompt
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Retries an asset download for [activity] ([kind]: the compiled lambda's case) and reports the new
 * status to [onResult] (AssetLoader.request).
 */
@Suppress("UNUSED_PARAMETER")
fun DownloadRetryTask(
    onResult: (Any?) -> Any?, prompt: DownloadPrompt?, activity: FragmentActivity, completion: Any?, kind: Int,
): suspend CoroutineScope.() -> Unit = {
    assetflow.AssetLoader.request(activity, prompt, onResult)
}
