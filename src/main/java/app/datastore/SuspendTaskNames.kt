package app.datastore

import account.login.model.DetailError
import account.login.model.RequestError
import androidx.fragment.app.viewModels
import app.audio.AudioInfo
import app.auth.LoginViewModel
import app.coin.intro.AllDoneCoinScreen
import app.compose.lambdas.VideoUrl
import app.gallery.RoutineViewModel
import app.http.ErrorResult
import app.http.ServerError
import app.image.UrlMediaItem
import app.routine.edit.RoutineEditViewModel
import billing.asset.LocalAssetStore
import billing.asset.PurchaseRepository
import brivirio.AssetBuyResult
import brivirio.AssetData
import brivirio.AssetPurchaseParam
import filter.ChatSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerStore2

// Names that the branches of SuspendTask call on the app's classes, under the names the compiled
// code uses for them. Suspending calls take the caller's continuation as last argument and return
// COROUTINE_SUSPENDED while they wait.

/** Verifies the asset purchase [param] with the server (PurchaseRepository.verifyPurchase). */
@Suppress("UNCHECKED_CAST")
fun PurchaseRepository.buy(param: AssetPurchaseParam, continuation: Continuation<*>): Any? =
    (suspend { verifyPurchase(param) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<AssetBuyResult?>)

/** The bought asset, read through its getter. */
fun AssetBuyResult.asset(): AssetData? = asset

/** Stores the bought assets (null entries are left out). */
fun LocalAssetStore.save(assets: List<AssetData?>) = addAssets(assets.filterNotNull())

/** Whether the dialog is attached to its activity. */
fun AudioTimerDialog.isAttached(): Boolean = isAdded

/** Closes the dialog. */
fun AudioTimerDialog.close() = dismiss()

/** The e-mail the user entered, trimmed and lowercased. */
fun LoginViewModel.Companion.email(viewModel: LoginViewModel): String = viewModel.getNormalizedEmail()

/** The server error in the JSON [text] (an empty error when it can't be parsed). */
fun LoginViewModel.Companion.parseError(viewModel: LoginViewModel, text: String): RequestError =
    viewModel.parseAuthResponse(text)

/** The detail of the error, read through its getter. */
fun RequestError.error(): DetailError = error

/** The server's error code (e.g. account.email_not_found). */
fun DetailError.code(): String = errorType

/** The server's error body text. */
fun ServerError<*>.body(): String = errorBody

/** What made the request fail. */
val ErrorResult.exception: Throwable get() = t

/** The checklist items being edited. */
val RoutineEditViewModel.subtasks get() = checklistState

/** The ids of the checklist items as the editor opened them. */
val RoutineEditViewModel.initialSubtaskIds: Any get() = initialChecklist

/** The source of the audio being played: its current track. */
class AudioSource(@JvmField val current: MutableStateFlow<AudioInfo?>)

/** The player's current track. */
val AudioPlayerViewModel.audioSource: AudioSource get() = AudioSource(currentAudio)

/** Plays the audio at [url]. */
fun ChatSession.play(url: VideoUrl) = play(UrlMediaItem(url.url))

/** The routine model of the coin screen (its own view model store). */
fun AllDoneCoinScreen.viewModel(): RoutineViewModel = viewModels<RoutineViewModel>().value

/** The audio picked for the timer's background sound. */
val TimerStore2.selectedAudio: MutableStateFlow<AudioInfo?> get() = TimerAudioSelection.selected

private object TimerAudioSelection {
    val selected = MutableStateFlow<AudioInfo?>(null)
}

/** The current timer mode. */
val TimerStore2.timerMode get() = timerTypeState

/** Minutes of the plain focus countdown. */
val TimerStore2.focusMinutes get() = countDownMinutesState

/** Minutes of a pomodoro focus round (mode ordinal 1). */
val TimerStore2.restMinutes get() = pomodoroMinutesState

/** Minutes of a pomodoro break (mode ordinal 2). */
val TimerStore2.longRestMinutes get() = shortBreakMinutesState
