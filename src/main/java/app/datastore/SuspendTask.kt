/*
 * Packs fourteen numbered coroutine bodies and one fallback loop into a single suspend-lambda
 * class, with kind choosing the branch and target holding the object that branch casts to and
 * works on. A caller invokes it with a scope: invoke builds a fresh instance through create and
 * runs invokeSuspend once with a Unit result. Every branch that can suspend sets label to 1 before
 * its suspending call, so a resume takes the path that only reads result. Any unexpected label
 * throws IllegalStateException. Kind 6 instead uses label to carry a repeat count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import account.login.model.ForgotPasswordParam
import androidx.lifecycle.viewModelScope
import app.anim.RepeatHolder
import app.audio.AudioInfo
import app.auth.HttpClient
import app.auth.LoginViewModel
import app.coin.intro.AllDoneCoinScreen
import app.compose.lambdas.VideoUrl
import app.continuations.FlowFactory
import app.core2.Progress
import app.coroutine.work.ConnectionState
import app.coroutine.work.Worker
import app.coroutines.MainDispatchers
import app.fetch.Fetcher
import app.gallery.StateEmitLambda
import app.habit.task.SubtaskEdit
import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import app.log.LogSink
import app.loginstate.EmailInvalid
import app.loginstate.EmailNotFound
import app.loginstate.EmailSent
import app.loginstate.RateLimited
import app.loginstate.RequestFailed
import androidx.datastore.preferences.core.Preferences
import app.routine.edit.RoutineEditViewModel
import brivirio.AssetBuyResult
import brivirio.AssetPurchaseParam
import billing.asset.LocalAssetStore
import billing.asset.PurchaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coroutinecompat.launch
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import pomodoro.ui.AudioPlayerViewModel
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerStore2
import debug.DebugFlags

// Several coroutine bodies share this class; [kind] selects which one runs.
internal class SuspendTask(
    val kind: Int,
    val target: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // Resume label; for kind 6 it carries the repeat count instead.
    var label: Int = 0

    /**
     * Kind 3: target is a suspend function that takes the continuation, and the kind 3 branch runs
     * it once.
     */
    constructor(target: Function1<Continuation<Any?>, Any?>, completion: Continuation<Any?>?) :
            this(3, target, completion)

    /**
     * Kind 6 stores its repeat count in label, since that branch never suspends and so never uses
     * label as a resume state.
     */
    constructor(target: RepeatHolder, label: Int, completion: Continuation<Any?>?) :
            this(6, target, completion) {
        this.label = label
    }

    /**
     * Builds the instance that actually runs, and the scope argument is ignored. Kind 6 copies
     * label so the repeat count survives, while every other kind starts again at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            6 -> SuspendTask(target as RepeatHolder, label, completion as Continuation<Any?>)
            else -> SuspendTask(kind, target, completion as Continuation<Any?>)
        } as Continuation<Unit>

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendTask)
            .let {
                val value = it.invokeSuspend(Result.success(Unit))
                // Kinds 0 to 13 return the body's own result, either a value or
                // COROUTINE_SUSPENDED. The progress loop of any other kind is reported as
                // suspended regardless.
                if (kind in 0..13) value else COROUTINE_SUSPENDED
            }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val data = (target as DataStoreHolder).dataStore.data
                        label = 1
                        // Reads the first Preferences from the holder's data flow. If this
                        // suspends, the value arrives later through result on the label 1 path.
                        value = FlowFactory.firstOrNull(data, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A missing Preferences yields an empty map, so kind 0 never returns null.
                return (value as Preferences?)?.asMap() ?: emptyMap<Any?, Any?>()
            }
            1 -> {
                val remoteData = target as AssetPurchaseParam
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // label is already 1, so a later resume skips the purchase call and only
                        // reads its result.
                        value = PurchaseRepository.buy(remoteData, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val purchase = value as AssetBuyResult?
                if (DebugFlags.enabled) {
                    // Debug-only trace of the purchase result.
                    LogSink.instance
                    purchase.toString()
                }
                // A null purchase result ends with null. Otherwise any returned asset is saved
                // locally as a one-item list, and the original purchase parameter, not the result,
                // is returned.
                if (purchase == null) return null
                if (purchase.asset != null) LocalAssetStore.save(listOf(purchase.asset))
                return remoteData
            }
            2 -> {
                val x = target as AudioTimerDialog
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Waits 200 ms before trying to dismiss.
                        if (MainDispatchers.delay(200L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The dialog may have been detached during the delay, so dismiss runs only while
                // it is still added.
                if (x.isAdded) x.dismiss()
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Passes this task as the continuation, so the function's completion
                        // resumes here on label 1.
                        if ((target as Function1<Continuation<Any?>, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val x = target as LoginViewModel
                val v: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Sends the view model's normalized email to the password-reset request.
                        v = HttpClient.requestPasswordReset(ForgotPasswordParam(x.getNormalizedEmail(), 2), this)
                        if (v === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> v = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A success sets EmailSent. A server error and a thrown error are both parsed into
                // an error type and mapped to a state. Any other result leaves forgotPasswordState
                // unchanged.
                if (v is SuccessResult<*>) {
                    x.forgotPasswordState.value = EmailSent
                }
                if (v is ServerError<*>) {
                    val errorVal = x.parseAuthResponse(v.errorBody)
                    val next = x.forgotPasswordState
                    // Known error types map to their own state, and anything else becomes
                    // RequestFailed; for example, api_rate_limit gives RateLimited.
                    when (errorVal.error.errorType) {
                        "account.email_not_found" -> next.value = EmailNotFound()
                        "account.email_invalid" -> next.value = EmailInvalid()
                        "api_rate_limit" -> next.value = RateLimited()
                        else -> next.value = RequestFailed()
                    }
                } else if (v is ErrorResult) {
                    // A throwable without a message is parsed as an empty string.
                    val errorVal = x.parseAuthResponse(v.t.message ?: "")
                    val next = x.forgotPasswordState
                    when (errorVal.error.errorType) {
                        "account.email_not_found" -> next.value = EmailNotFound()
                        "account.email_invalid" -> next.value = EmailInvalid()
                        "api_rate_limit" -> next.value = RateLimited()
                        else -> next.value = RequestFailed()
                    }
                }
                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val vm = target as RoutineEditViewModel
                        val sameOrderState = vm.orderUnchanged
                        val items = vm.checklistState.value as List<SubtaskEdit>
                        val initialIds = vm.initialChecklist as List<*>
                        // The order counts as unchanged only when the sizes match and each subtask
                        // id equals the entry at the same index of initialChecklist. Ids a,b
                        // against a,b give true; b,a against a,b give false; a,b against a alone
                        // give false.
                        val sameOrder = items.size == initialIds.size &&
                                items.withIndex().all { it.value.subtask.id == initialIds.getOrNull(it.index) }
                        // label becomes 1 even though nothing suspends here, so a later resume
                        // only returns Unit.
                        label = 1
                        sameOrderState.value = sameOrder
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val player = target as RepeatHolder
                // label holds the repeat count passed to the kind 6 constructor, not a resume
                // state.
                player.animationView.setRepeatCount(label)
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val fetcher = target as Fetcher
                        label = 1
                        // A suspended fetch resumes this task on label 1, which then just returns
                        // Unit.
                        if (fetcher.fetch(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val x = target as AudioPlayerViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Waits 10 ms before starting playback.
                        if (MainDispatchers.delay(10L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // currentAudio is read after the delay, so it reflects any change made in the
                // meantime.
                val audioInfo = x.currentAudio.value as AudioInfo?
                if (audioInfo != null) {
                    // Plays only when an audio is selected, and a null player skips playback.
                    x.player?.play(VideoUrl(audioInfo.audio.audioUrl))
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val audio = target as AudioInfo
                        label = 1
                        // Selecting the audio is a plain state write, so this branch finishes
                        // without suspending.
                        TimerStore2.selectedAudio.value = audio
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                val mode = target as TimerMode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // The mode is stored first, and the duration below is then derived from
                        // the minutes kept for that mode.
                        TimerStore2.timerTypeState.value = mode
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // label is 1 on the first pass, so the duration is set there. A resume with label
                // 2 skips it.
                if (label == 1) {
                    // Ordinals 0, 1 and 2 pick the count-down, pomodoro and short-break minutes,
                    // and any higher ordinal throws NoWhenBranchMatchedException.
                    val minutes = when (mode.ordinal) {
                        0 -> (TimerStore2.countDownMinutesState.value as Number).toInt()
                        1 -> (TimerStore2.pomodoroMinutesState.value as Number).toInt()
                        2 -> (TimerStore2.shortBreakMinutesState.value as Number).toInt()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    label = 2
                    // Converts minutes to seconds, so 25 minutes gives 1500.
                    TimerStore2.durationSeconds.value = minutes * 60
                }
                // The rest mode is never stored as lastModeName, so that field keeps the last
                // non-rest mode.
                if (mode != TimerMode.rest) {
                    TimerStore2.lastModeName = mode.name
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = target as ConnectionState
                        label = 1
                        // connect may suspend; the resume lands on label 1 and returns Unit.
                        if (state.connect(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val worker = target as Worker
                        label = 1
                        // Follows the same pattern as connect: execute may suspend, and the resume
                        // only checks result.
                        if (worker.execute(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Waits 300 ms before touching the screen's view model.
                        if (MainDispatchers.delay(300L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val screen = target as AllDoneCoinScreen
                val vm = screen.viewModel()
                // Launches a separate coroutine in the view model's scope, so its lifetime follows
                // that scope rather than this task.
                vm.viewModelScope.launch(block = StateEmitLambda(2, vm, null))
                return Unit
            }
            else -> {
                // Only labels 0 and 1 are valid for the progress loop, since it sets nothing else.
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val progressState = target as Progress
                var running: Boolean
                // Toggles the value between 0 and 1 every 500 ms until the delay suspends.
                do {
                    // running is true whenever the value is not exactly 1, so 0.4 becomes 1 and 1
                    // becomes 0.
                    running = !progressState.floatValue().equals(1f)
                    progressState.setFloatValue(if (running) 1f else 0f)
                    label = 1
                } while (MainDispatchers.delay(500L, this) !== COROUTINE_SUSPENDED)
                // This branch never returns a value, so the task keeps toggling on each resume
                // instead of completing.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
