/*
 * Prepares a pure-image discover entry for display. It checks each picture URL with the favorite
 * manager. If any URL is unfavorited while the network is down, it shows an error toast. Otherwise
 * it fetches the unfavorited URLs concurrently with LoadStringCoroutine and waits for all of them.
 * It then shows either a download-failed toast or the article detail dialog. The state flag is
 * true while loading and is cleared before any toast or dialog.
 */
package discover

import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import app.calendar.MessageFlowHolder
import androidx.compose.runtime.MutableState
import app.compat.Bundles
import app.dialog.BaseDialogFragment
import app.common.AppResources
import app.routine.detail.DiscoverArticleDetailFragment
import app.routine.detail.DiscoverFavoriteManager
import items.DiscoverEntry
import items.PureImageItem
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import kotlinx.coroutines.awaitAll

suspend fun preload(
    scope: CoroutineScope,
    entry: DiscoverEntry,
    state: MutableState<Boolean>,
    emitter: MessageFlowHolder,
    variant: Int
) {
    // The cast throws for a non-PureImageItem entry before the loading flag is set.
    val iterable: Iterable<String> = (entry as PureImageItem).getPictureUrlsForScreen()
    state.value = true

    val checked = iterable
        .map { url -> url to DiscoverFavoriteManager.checkFavorite(url) }

    val networkDown = run {
        val alarmApplication = AlarmApplication.instance
        val svc = app.context.AppContext.get().getSystemService(
            "connectivity"
        ) as ConnectivityManager
        val ni: NetworkInfo? = try {
            svc.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Missing network info, or an exception while reading it, counts as down.
        ni == null || !ni.isAvailable
    }
    // If every URL is favorited, nothing needs fetching, so a dead network is not an error.
    val anyUnfavorited = checked.any { !it.second }

    // Images still missing and no network: nothing can be fetched
    if (networkDown && anyUnfavorited) {
        state.value = false
        val msg = AppResources.getStringRes(R.string.toast_network_error)
        emitter.emitMessage(msg, R.drawable.ic_toast_error, 3000L)
    } else {
        // With no unfavorited URLs, the list is empty, awaitAll returns empty and the dialog
        // opens.
        val asyncs = checked
            .filter { !it.second }
            .map { pair ->
                CoroutineBuilders.async(
                    scope,
                    null, null,
                    LoadStringCoroutine(pair, variant),
                    3
                )
            }

        val allSuccess = asyncs.awaitAll()

        state.value = false

        // Any result other than exactly true, including null, counts as a failure.
        val anyFailed = allSuccess.any { it != true }
        if (anyFailed) {
            val msg2 = AppResources.getStringRes(R.string.toast_download_failed)
            emitter.emitMessage(msg2, R.drawable.ic_toast_download_failed, 3000L)
        } else {
            BaseDialogFragment.show2(
                DiscoverArticleDetailFragment(),
                Bundles.bundleOf(
                    "image" to (entry as PureImageItem).image.id,
                ),
                6
            )
        }
    }
}
