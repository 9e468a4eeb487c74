/*
 * Dispatches on kind to one of six suspend bodies that run with the launching coroutine scope. The
 * bodies reset and restart icon selection animations, forward a source's updates to a content
 * update action, run a drag gesture loop, build and log a session event, play a two-stage progress
 * animation, or send a social sign-in request and report its outcome to a view model. The seven
 * untyped slots are cast differently for each kind, so what first through seventh hold depends
 * entirely on kind, and a constructor must fill every slot that kind reads. Several bodies launch
 * child coroutines on the given scope or on a view model's scope and do not join them.
 */
package app.animation

import account.login.model.AppleLoginParam
import account.login.model.AppleLoginToken
import account.login.model.LoginResponse
import ad.compose.AnimationSequence
import android.content.Context
import androidx.lifecycle.viewModelScope
import anim.core.Animatable
import anim.core.AnimationSpecs
import app.account.AccountStore
import app.account.TokenState
import app.alarm.edit.ReminderPrefs
import app.auth.AdditionalWorkResult
import app.auth.HttpClient
import app.auth.LoginWay
import app.bounds.DragBounds
import app.core2.MutableState
import app.core2.State
import app.core2.UpdateSource
import app.coroutine.GlanceRoot
import app.coroutine.ProviderHolder
import app.dispatch.CallbackDispatcher
import app.dispatch4.GuideViewModel
import app.dispatch4.ProgressSave
import app.dispatch4.ProgressUpdate
import app.effects.StateAnimationBlock
import app.gestures.DragCallback
import app.gestures.DragCancelled
import app.gestures.DragGestureBlock
import app.gestures.DragNode
import app.gestures.awaitGestures
import app.glance.ContentUpdateAction
import app.glance.SessionHandle
import app.glance.SessionOptions
import app.http.FailureResult
import app.http.ServerError
import app.http.SuccessResult
import app.icons.IconViewModel
import app.input.PointerScope
import app.json.JsonSupport
import app.json.TypeRef
import app.log.Logger
import app.log.Logs
import app.login2.AdditionalWorkCancel
import app.login2.AdditionalWorkFail
import app.login2.SignInError
import app.login2.SocialLoginViewModel
import app.login2.UserProfile
import app.loginflow.LoginCompletion
import app.orientation.DragOrientation
import app.session.AccountManager
import app.theme.Defaults
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import life.enerjoy.account.login.bean.AccountLoginParam
import life.enerjoy.core.http.HttpResult
import org.json.JSONObject
import sessions.CollectionState
import sessions.CollectionStatus
import sessions.InstallationIds
import sessions.SessionData
import sessions.SessionDetails
import sessions.SessionEvent
import sessions.SessionEvents
import sessions.SessionPublisher
import sessions.api.SubscriberName
import sessions.api.SubscriberRegistry
import v4.IconUpdateBlock

// Runs one of several coroutine bodies, chosen by kind, on the launching scope.
class CoroutineBlock(
    private val kind: Int,
    var first: Any?,
    var second: Any?,
    var third: Any?,
    var fourth: Any?,
    var fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fills only sixth and seventh and leaves the other five slots null. That matches kind 3 and
     * the default branch, the only bodies that read nothing but those two slots.
     */
    constructor(sixth: Any?, seventh: Any?, kind: Int) :
        this(kind, null, null, null, null, null, sixth, seventh)

    /**
     * Always builds kind 4. It stores scale in first, progress in second, counter in third, the
     * guide view model in fourth, items in fifth, active in sixth and done in seventh, so the
     * argument order here differs from the slot order.
     */
    constructor(
        active: MutableState<Boolean>,
        done: MutableState<Boolean>,
        scale: Animatable<Float, *>,
        counter: MutableState<Int>,
        guideViewModel: GuideViewModel,
        progress: Animatable<Float, *>,
        items: List<*>,
    ) : this(4, scale, progress, counter, guideViewModel, items, active, done)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val guideFactories = sixth as MutableState<String>
                val selectedSlug = seventh as MutableState<String>
                val pulseDotAnimatable = first as Animatable<Float, *>
                val pulseFadeAnimatable = second as Animatable<Float, *>
                val scaleAnimatable = third as Animatable<Float, *>
                // Snapping all three animatables before launching gives the animations below fixed
                // start values (dot at 0, fade at 0.7, scale at 1), wherever an earlier run
                // stopped.
                pulseDotAnimatable.snapTo(0f)
                pulseFadeAnimatable.snapTo(0.7f)
                scaleAnimatable.snapTo(1f)

                // Copies the current value of the state in fifth into sixth before the scale
                // animation block, which receives sixth, is launched.
                guideFactories.value = (fifth as State<String>).value
                val iconViewModel = fourth as IconViewModel
                val selectedId = selectedSlug.value
                // The flag passed to the icon update is true only when the emoji experiment is on
                // and the account is premium; if either is false, the flag is false.
                val expEnabled = ReminderPrefs.getInstance().isEmojiExperimentEnabled && AccountManager.isPremium
                // Launched on the view model's scope rather than the given one, so it is tied to
                // the view model's lifetime instead of this block's scope.
                iconViewModel.viewModelScope.launch(block = IconUpdateBlock(iconViewModel, selectedId, expEnabled, false, null))
                scope.launch(block = StateAnimationBlock(2, scaleAnimatable, guideFactories, null))
                scope.launch(block = AnimationSequence(pulseDotAnimatable, null, 4))
                scope.launch(block = AnimationSequence(pulseFadeAnimatable, null, 5))
            }
            1 -> {
                val source = first as UpdateSource
                // Holds the last seen value; shared with the update action
                val latest = Ref.ObjectRef<Any?>()
                // Seeded with the source's current value before collection begins, so the shared
                // reference does not start out null.
                latest.element = source.lastValue
                val root = second as GlanceRoot
                val state = third as MutableStateFlow<*>
                val context = fourth as Context
                val providers = fifth as ProviderHolder
                val options = sixth as SessionOptions
                val session = seventh as SessionHandle
                // collectLatest cancels a still-running action when a newer value arrives, and
                // this call stays suspended for as long as the updates flow keeps emitting.
                source.updates.collectLatest(
                    ContentUpdateAction(root, source, latest, state, context, providers, options, session, scope, null, 0)
                )
            }
            2 -> {
                val node = second as DragNode
                try {
                    val pointerScope = first as PointerScope
                    val startRef = Ref.ObjectRef<Any?>()
                    // Suspends while gestures are awaited. The gesture block gets the node's
                    // gesture state, the dispatcher, the orientation, the bounds, the callbacks
                    // from sixth and fifth, and a fresh reference shared within that block.
                    pointerScope.awaitGestures(
                        DragGestureBlock(
                            sixth as DragCallback,
                            startRef,
                            node.gestureState,
                            third as CallbackDispatcher,
                            seventh as DragOrientation,
                            fifth as DragCallback,
                            fourth as DragBounds,
                            null,
                        )
                    )
                } catch (e: CancellationException) {
                    // trySend does not suspend, so the cancel notice can still go out from a
                    // coroutine that is being cancelled; when the node has no channel, nothing is
                    // sent.
                    node.channel?.trySend(DragCancelled)
                    // Only rethrow when the surrounding scope itself was cancelled
                    if (!scope.isActive) throw e
                }
            }
            3 -> {
                val publisher = sixth as SessionPublisher
                // Returns before any installation lookup when the publisher says this session
                // should not be logged.
                if (!publisher.shouldLogSession()) return
                val installationIds = InstallationIds.fetch(publisher.installations)
                val firebaseApp = publisher.firebaseApp
                val sessionDetails = seventh as SessionDetails
                val sessionsSettings = publisher.sessionsSettings
                val subscribers = SubscriberRegistry.getRegisteredSubscribers()

                // Each subscriber maps to one of three states: absent from the registry gives not
                // installed, present with an enabled collector gives enabled, and any other case
                // gives disabled; the crashlytics lookup below uses the same mapping.
                val performance = subscribers[SubscriberName.PERFORMANCE]
                val performanceState = when {
                    performance == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
                    performance.collector.isEnabled() -> CollectionState.COLLECTION_ENABLED
                    else -> CollectionState.COLLECTION_DISABLED
                }
                val crashlytics = subscribers[SubscriberName.CRASHLYTICS]
                val crashlyticsState = when {
                    crashlytics == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
                    crashlytics.collector.isEnabled() -> CollectionState.COLLECTION_ENABLED
                    else -> CollectionState.COLLECTION_DISABLED
                }
                // The sampling rate is read from the publisher's settings at the moment this event
                // is built.
                val collectionStatus = CollectionStatus(performanceState, crashlyticsState, sessionsSettings.samplingRate())
                val sessionData = SessionData(
                    sessionDetails.sessionId,
                    sessionDetails.firstSessionId,
                    sessionDetails.sessionIndex,
                    sessionDetails.timestampUs,
                    collectionStatus,
                    installationIds.installationId,
                    installationIds.authToken,
                )
                val event = SessionEvent(sessionData, SessionEvents.getApplicationInfo(firebaseApp))
                // A RuntimeException from the logger is caught so a logging failure does not fail
                // this coroutine; other throwables still propagate.
                try {
                    publisher.eventLogger.log(event)
                } catch (e: RuntimeException) {
                    // Logging failures are ignored
                }
            }
            4 -> {
                val scale = first as Animatable<Float, *>
                val counter = third as MutableState<Int>
                val done = seventh as MutableState<Boolean>
                val active = sixth as MutableState<Boolean>
                // Nothing happens, and done is left untouched, unless active is true when the
                // block starts.
                if (!active.value) return
                done.value = false
                // The progress update runs concurrently on the same scope while the scale
                // animations below proceed in this coroutine.
                scope.launch(block = ProgressUpdate(second as Animatable<Float, *>, counter, fifth as List<*>, null, 1))
                // Scale animates toward -1, and this coroutine waits for that animation to finish
                // before checking the counter.
                scale.animateTo(-1f, AnimationSpecs.tween(1000, 2, Defaults.easing))
                if (counter.value > 0) {
                    val guideViewModel = fourth as GuideViewModel
                    // Stores the counter minus one in the view model, for example counter 3 gives
                    // remainingCount 2, and then saves on the view model's scope. With the counter
                    // at 0 or below, nothing is stored or saved.
                    guideViewModel.remainingCount = counter.value - 1
                    guideViewModel.viewModelScope.launch(block = ProgressSave(guideViewModel, null, 1))
                }
                // Scale jumps back to 1 and then animates to 0. Active is cleared and done is set
                // only after both steps finish, so done stays false for the whole sequence.
                scale.snapTo(1f)
                scale.animateTo(0f, AnimationSpecs.tween(1000, 2, Defaults.easing))
                active.value = false
                done.value = true
            }
            else -> {
                val loginViewModel = seventh as SocialLoginViewModel
                val loginToken = sixth as AppleLoginToken
                // The sign-in token from sixth is wrapped as a request parameter and serialized to
                // JSON for the login call.
                val param: AccountLoginParam = AppleLoginParam(loginToken)
                val client = HttpClient
                val requestJson = param.toJson()
                val result: HttpResult = client.appleLogin(requestJson)
                when (result) {
                    is SuccessResult -> try {
                        val accountStore = AccountStore
                        // The token state is marked valid as soon as a success result arrives,
                        // before the body is parsed or checked.
                        accountStore.setTokenState(TokenState.TokenValid)
                        // A parse error here, or anything else thrown later in this branch, falls
                        // to the catch below and is reported as an invalid response.
                        val userInfo = JsonSupport.shared().fromJson(result.body, TypeRef(LoginResponse::class.java)).data
                        val token = userInfo.token
                        val userId = userInfo.account.id
                        // A blank token or a blank account id ends the attempt with an
                        // incomplete-response error, and nothing is saved.
                        if (token.isBlank() || userId.isBlank()) {
                            loginViewModel.emitState(SignInError(LoginWay.Apple, "Apple login response is incomplete"))
                        } else {
                            if (Logger.enabled) {
                                Logs.logger
                            }
                            // The login is saved before the additional work runs, so it stays
                            // stored even when that work fails or is cancelled.
                            accountStore.saveLogin(5, token, loginToken.email, userId)
                            val responseJson = JSONObject(result.body)
                            // The body is parsed again as a raw JSON object, and its user key is
                            // dropped before it is handed to the additional work together with the
                            // new-user flag.
                            responseJson.remove("user")
                            val workResult = AccountStore.authService().runAdditionalWork(userInfo.isNewUser, responseJson)
                            val profile = UserProfile(loginToken.email, userInfo.nickName, userInfo.avatar, "")
                            // Each work result maps to one outcome. Success completes the login
                            // with the token, the user id, the parsed info and a profile built
                            // from the token's email and the response's nickname and avatar;
                            // failure and cancellation each emit their own state.
                            when (workResult) {
                                AdditionalWorkResult.SUCCESS -> loginViewModel.completeLogin(
                                    LoginCompletion(loginViewModel, token, loginToken, userId, userInfo, profile, 10)
                                )
                                AdditionalWorkResult.FAILED -> loginViewModel.emitState(AdditionalWorkFail(LoginWay.Apple))
                                AdditionalWorkResult.CANCELED -> loginViewModel.emitState(AdditionalWorkCancel(LoginWay.Apple))
                            }
                        }
                    } catch (e: Exception) {
                        if (Logger.enabled) {
                            e.message
                            Logs.logger
                        }
                        loginViewModel.emitState(SignInError(LoginWay.Apple, "Apple login response is invalid"))
                    }
                    is ServerError -> {
                        // Server errors and transport failures both end in a sign-in error that
                        // carries the result's message.
                        val message = result.message
                        if (Logger.enabled) {
                            Logs.logger
                        }
                        loginViewModel.emitState(SignInError(LoginWay.Apple, message))
                    }
                    is FailureResult -> {
                        // For a failure result, the message comes from the wrapped error, and a
                        // null message is replaced by an empty string.
                        val message = result.error.message ?: ""
                        if (Logger.enabled) {
                            Logs.logger
                        }
                        loginViewModel.emitState(SignInError(LoginWay.Apple, message))
                    }
                }
            }
        }
    }
}
