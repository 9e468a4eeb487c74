package app.datastore

import androidx.fragment.app.viewModels
import app.audio.AudioInfo
import app.coin.intro.AllDoneCoinScreen
import app.compose.lambdas.VideoUrl
import app.gallery.RoutineViewModel
import app.image.UrlMediaItem
import billing.asset.LocalAssetStore
import billing.asset.PurchaseRepository
import brivirio.AssetBuyResult
import brivirio.AssetData
import brivirio.AssetPurchaseParam
import filter.ChatSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerStore2

// Names that the branches of SuspendTask call on the app's classes, under the names the compiled
// code uses for them. Suspending calls take the caller's continuation as last argument and return
// COROUTINE_SUSPENDED while they wait.

/** Verifies the asset purchase [param] with the server (PurchaseRepository.verifyPurchase). */
@Suppress("UNCHECKED_CAST")
fun PurchaseRepository.buy(param: AssetPurchaseParam, continuation: Continuation<*>): Any? =
    (suspend { verifyPurchase(param) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<AssetBuyResult?>)

/** Stores the bought assets (null entries are left out). */
fun LocalAssetStore.save(assets: List<AssetData?>) = addAssets(assets.filterNotNull())

/** Plays the audio at [url]. */
fun ChatSession.play(url: VideoUrl) = play(UrlMediaItem(url.url))

/** The routine model of the coin screen (its own view model store). */
fun AllDoneCoinScreen.viewModel(): RoutineViewModel = viewModels<RoutineViewModel>().value

/** The audio picked for the timer's background sound. */
val TimerStore2.selectedAudio: MutableStateFlow<AudioInfo?> get() = TimerAudioSelection.selected

private object TimerAudioSelection {
    val selected = MutableStateFlow<AudioInfo?>(null)
}
