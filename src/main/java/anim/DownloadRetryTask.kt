package anim

import download.DownloadPrompt
import host.HostActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Retries an asset download for [activity] ([kind]: the compiled lambda's case) and reports the new
 * status to [onResult] (AssetLoader.request).
 */
@Suppress("UNUSED_PARAMETER")
fun DownloadRetryTask(
    onResult: (Any?) -> Any?, prompt: DownloadPrompt?, activity: HostActivity, completion: Any?, kind: Int,
): suspend CoroutineScope.() -> Unit = {
    assetflow.AssetLoader.request(activity, prompt, onResult)
}
