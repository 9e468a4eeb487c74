/*
 * Runs one of many unrelated coroutine bodies, chosen by caseIndex, with receiver cast to whatever
 * type that case needs. invoke passes the launching scope to run, and run returns the value of the
 * matching branch. Most branches build a value and emit it into a MutableStateFlow owned by a view
 * model, fragment or manager. Others navigate, collect interaction or snapshot flows, run
 * animations, query purchases or read remote config into cached flags. Only case 17 reads page;
 * the secondary constructor ignores its continuation argument and leaves page at 0.
 */
package app.coroutine

import androidx.navigation.fragment.NavHostFragment
import app.session.AccountManager
import app.session.LoginState
import app.dialog.DialogTimingRegistry
import ads.AdSlot
import affirmation.AffirmationSettings
import app.rating.RateManager
import android.content.Context
import android.util.Log
import android.widget.Magnifier
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.viewModelScope
import animation.AnimationController
import applelogin.AppleLoginCancelledException
import app.login.AppleLoginHelper
import applelogin.SnapshotMapper
import app.actions2.AppOpenData
import app.billing2.BillingRepository as BillingManager
import bundles.AnimationStateHolder
import app.compat.Bundles
import chat.ChatRequestBlock
import chat.ChatSettings
import collectors.StateCollector
import com.android.billingclient.api.Purchase
import debug.DebugFlags
import app.progress2.DrinkDataManager
import app.dispatch.DrinkSettingsViewModel
import app.drink.WeightUnit
import flowutil.IndexedCollector
import kotlinx.coroutines.flow.Flow
import gesture.GestureHandling
import interaction.GestureNode
import interaction.InteractionCollector
import interaction.InteractionTracker
import interaction.MagnifierController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeTrialFragment
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import lifecyclewatch.ProcessStateWatcher
import loading.ContentLoader
import loadtasks.LoaderBlock
import app.ratelimit.PreAlertTiming
import pager.PageScroller
import pointerinput.PointerInputNode
import presses.PressTracker
import app.lambdas.PricingViewModel
import app.lambdas.SkuInfoWrapper
import purchaseresult.QueryPurchasesFailure
import purchaseresult.QueryPurchasesSuccess
import app.streak.StreakRangeData
import app.streak.DownloadRecord
import config.RemoteConfig
import app.common.AppResources
import ripple.InteractionObserver
import app.habit3.HabitRoutineRepository
import coil.compose.AsyncImagePainter
import scrolling.ChannelOwner
import scrolling.ChannelReceiveBlock
import app.coroutine3.ProfileViewModel
import app.list.AccountEvent
import app.list.Discord
import app.list.FeedbackEvent
import app.list.HelpCenterEvent
import app.list.Instagram
import app.list.LanguageEvent
import app.list.ListItemBase
import app.list.MoveCompleteDownEvent
import app.list.NotificationEvent
import app.list.PrivacyEvent
import app.list.RateEvent
import app.list.RedeemEvent
import app.list.ResetRoutineEvent
import app.list.RestoreEvent
import app.list.RoutineSettingsEvent
import settingsoptions.SettingsGroup
import app.list.SettingsOptionData
import app.list.SortRuleEvent
import app.list.SoundEffectEvent
import app.list.SyncDataEvent
import app.list.Terms
import app.list.Tiktok
import app.list.VibrateEvent
import app.list.WeekStartEvent
import skumapping.SkuMapper
import app.util4.AppHelpers
import app.util3.SoundManager
import subscribe.ProductViewModel
import sync.SyncSupport
import taskevents.TaskCompletedEvent
import vibration.VibrationController
import java.util.Locale
import life.enerjoy.alarm.R

/**
 * caseIndex picks the branch in run and receiver is the object that branch casts. A receiver of
 * the wrong type for the chosen case fails with ClassCastException at the cast. Any caseIndex
 * outside 0..28 reaches the else branch.
 */
class SuspendRunner(
    private val caseIndex: Int,
    private var receiver: Any?,
    private val page: Int = 0,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    /** The lowered form's constructor: the continuation slot is unused (the block is started by launch). */
    constructor(caseIndex: Int, receiver: Any?, completion: kotlin.coroutines.Continuation<*>?) : this(caseIndex, receiver, 0)

    /** Runs the case with the launching scope as its input. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = run(scope)

    /**
     * The result is the value of the chosen branch. That is Unit for most cases, true or false for
     * 14, the slot or null for 23, and whatever collect or coroutineScope yields for 7, 12 and 22.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? {
        // For example, SuspendRunner(17, scroller, 3) scrolls to page 3, while caseIndex 29 or -1
        // runs the chat branch.
        return when (caseIndex) {
            0 -> {
                val factory = receiver as RemoteViewsListFactory
                try {
                    // A failure to start the session is logged and not rethrown. In that case the
                    // branch's value is Log.e's Int result rather than Unit.
                    factory.startSession(ListSessionKey(factory.widgetId))
                    Unit
                } catch (e: Throwable) {
                    Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                }
            }

            1 -> {
                // Builds a Glance widget manager from the receiver, which must be a Context, and
                // asks it to update.
                androidx.glance.appwidget.GlanceAppWidgetManager(receiver as Context).update()
                Unit
            }

            2 -> {
                val vm = receiver as DrinkSettingsViewModel
                (DrinkDataManager.volumeUnitFlow as MutableStateFlow<Any?>).emit(DrinkDataManager.volumeUnit)
                val savedName = DrinkDataManager.weightUnit
                var weightUnit = WeightUnit.LBS
                // Falls back to LBS when the stored name is not a known unit
                try {
                    // enumValueOf is case-sensitive and throws for any name that does not match a
                    // constant exactly. The empty catch keeps LBS for such names, and a null name
                    // also keeps LBS.
                    weightUnit = if (savedName != null) enumValueOf<WeightUnit>(savedName) else weightUnit
                } catch (e: Exception) {
                }
                (vm.weightUnit as MutableStateFlow<Any?>).emit(weightUnit)
                Unit
            }

            3 -> {
                val c = receiver as GuideSubscribeTrialFragment
                // The two-second pause happens before any navigation. findNavController throws if
                // the fragment is no longer inside a navigation host when the delay ends.
                delay(2000)
                // Only the exact value "New" chooses the second destination. The default "Old" and
                // any other string take the else route.
                val isAnother = RemoteConfig.getString("issue-93wmm9qtg", "type", "Old") == "New"
                if (DebugFlags.enabled) {
                    SoundManager
                }
                if (isAnother) {
                    NavHostFragment.findNavController(c).navigate(R.id.action_trial_to_subscribe_v2, null)
                } else {
                    // When influencerStyle is true, the route carries two string extras; otherwise
                    // it gets an empty bundle.
                    val b = if (c.influencerStyle.value) Bundles.of(
                        "content_style" to "Influencer_Before_After",
                        "price_content" to "Influencer_TwoPricePlan"
                    ) else Bundles.empty()
                    NavHostFragment.findNavController(c).navigate(R.id.action_trial_to_subscribe, b)
                }
                Unit
            }

            4 -> {
                val vm = receiver as PricingViewModel
                // The target flow is fetched first. Then a state built with a null argument is
                // emitted into it, replacing the current value.
                val stateFlow = vm.uiState()
                val state = vm.buildState(null)
                (stateFlow as MutableStateFlow<Any?>).emit(state)
                Unit
            }

            5 -> {
                // A single working list is reused for every group. toList() copies it before each
                // clear(), so the groups already stored keep their entries.
                val templateList: MutableList<Any?> = mutableListOf()
                val groupedList: MutableMap<Any?, Any?> = mutableMapOf()
                // A logged-in user gets an empty hint on the account row; any other login state
                // shows the login tip string.
                val accountLabel = if (AccountManager.loginStatus.value == LoginState.Login) "" else AppResources.getStringRes(R.string.settings_account_login_tip)
                templateList.add(AccountEvent(SettingsOptionData(R.string.settings_account, R.drawable.ic_settings_account, 24, accountLabel)))
                templateList.add(NotificationEvent(SettingsOptionData(R.string.settings_notification, R.drawable.ic_settings_notification, 28, null)))
                templateList.add(RedeemEvent(SettingsOptionData(R.string.settings_redeem, R.drawable.ic_settings_redeem, 28, null)))
                templateList.add(RoutineSettingsEvent(SettingsOptionData(R.string.settings_routine, R.drawable.ic_settings_routine, 28, null)))
                templateList.add(LanguageEvent(SettingsOptionData(R.string.settings_language, R.drawable.ic_settings_language, 28, null)))

                // Vibrate and sound rows show the localized On or Off text, read from the current
                // flags at the time this runs.
                val label = if (VibrationController.enabled) AppResources.getStringRes(R.string.settings_value_on) else AppResources.getStringRes(R.string.settings_value_off)
                templateList.add(VibrateEvent(SettingsOptionData(R.string.settings_vibrate, R.drawable.ic_settings_vibrate, 24, label)))
                val label2 = if (AppHelpers.soundEnabled) AppResources.getStringRes(R.string.settings_value_on) else AppResources.getStringRes(R.string.settings_value_off)
                templateList.add(SoundEffectEvent(SettingsOptionData(R.string.settings_sound_effect, R.drawable.ic_settings_sound, 24, label2)))
                templateList.add(ResetRoutineEvent(SettingsOptionData(R.string.settings_reset_routine, R.drawable.ic_settings_reset, 28, null)))

                // The sync row is added only when sync is available and "migrateSuccess" is false,
                // which includes when it was never stored. With it, the Account group has 9 rows;
                // without it, 8.
                if (SyncSupport.isAvailable()) {
                    if (!AccountManager.getSettings().getBoolean("migrateSuccess", false)) {
                        templateList.add(SyncDataEvent(SettingsOptionData(R.string.settings_sync_data, R.drawable.ic_settings_sync, 28, null)))
                    }
                }
                // The Account group is stored first. The Help group that follows always has the
                // same 6 rows.
                groupedList[SettingsGroup.Account] = templateList.toList()
                templateList.clear()
                templateList.add(FeedbackEvent(SettingsOptionData(R.string.settings_feedback, R.drawable.ic_settings_feedback, 28, null)))
                templateList.add(RateEvent(SettingsOptionData(R.string.settings_rate_us, R.drawable.ic_settings_rate, 28, null)))
                templateList.add(RestoreEvent(SettingsOptionData(R.string.settings_restore, R.drawable.ic_settings_restore, 28, null)))
                templateList.add(HelpCenterEvent(SettingsOptionData(R.string.settings_help_center, R.drawable.ic_settings_help, 28, null)))
                templateList.add(PrivacyEvent(SettingsOptionData(R.string.guide_subscribe_privacy_title, R.drawable.ic_settings_privacy, 28, null)))
                templateList.add(Terms(SettingsOptionData(R.string.guide_subscribe_terms_title, R.drawable.ic_settings_terms, 28, null)))
                groupedList[SettingsGroup.Help] = templateList.toList()
                templateList.clear()
                // The Media group with its 3 social rows exists only when the default locale's
                // language is English. For any other language, the map has no Media key at all, so
                // consumers see two groups.
                if (Locale.getDefault().language == Locale.ENGLISH.language) {
                    templateList.add(Discord(SettingsOptionData(R.string.settings_discord, R.drawable.ic_settings_discord, 20, null)))
                    templateList.add(Instagram(SettingsOptionData(R.string.settings_instagram, R.drawable.ic_settings_instagram, 28, null)))
                    templateList.add(Tiktok(SettingsOptionData(R.string.settings_tiktok, R.drawable.ic_settings_tiktok, 28, null)))
                    groupedList[SettingsGroup.Media] = templateList.toList()
                }
                templateList.clear()
                val vm = receiver as ProfileViewModel
                (vm.settingsItems.value as MutableStateFlow<Any?>).emit(groupedList)
                Unit
            }

            6 -> {
                (receiver as AnimationController).runAnimation()
                Unit
            }

            7 -> {
                // The three IntRef counters are shared with the collector, which updates them as
                // interactions arrive. collect suspends until the interaction flow ends or this
                // coroutine is cancelled.
                val firstCounter = kotlin.jvm.internal.Ref.IntRef()
                val secondCounter = kotlin.jvm.internal.Ref.IntRef()
                val thirdCounter = kotlin.jvm.internal.Ref.IntRef()
                val tracker = receiver as InteractionTracker
                tracker.interactionSource.interactions.collect(
                    InteractionCollector(firstCounter, secondCounter, thirdCounter, tracker, 0)
                )
            }

            8 -> {
                val node = receiver as GestureNode
                // Suspends in the gesture handler for this node; a null is passed as its second
                // argument.
                GestureHandling.awaitGesture(node, null)
                Unit
            }

            9 -> {
                val magnifierController = receiver as MagnifierController
                // Waits for a draw signal, then refreshes the magnifier after the next frame
                while (true) {
                    // receive() suspends until a draw signal arrives. platformMagnifier is read
                    // again after the frame through let, because it may have become null during
                    // the wait.
                    magnifierController.drawSignalChannel?.receive()
                    if (magnifierController.platformMagnifier != null) {
                        withFrameMillis { }
                        magnifierController.platformMagnifier?.let {
                            (it.magnifier as Magnifier).update()
                        }
                    }
                }
            }

            10 -> {
                // The receiver lambda runs directly in this coroutine, so its suspension and
                // cancellation are this branch's.
                val block = receiver as suspend () -> Unit
                block.invoke()
                Unit
            }

            11 -> {
                // Publishes exactly three rows in this order: complete-down sorting (On/Off), week
                // start (Sunday/Monday) and sort rule (priority first/time first).
                val optionItems = (receiver as RoutineSettingsFragment).optionItems
                val completeDownLabel = if (HabitRoutineRepository.completeDownSort) AppResources.getStringRes(R.string.settings_value_on) else AppResources.getStringRes(R.string.settings_value_off)
                val completeDown = MoveCompleteDownEvent(SettingsOptionData(R.string.settings_move_complete_down, R.drawable.ic_settings_move_down, 24, completeDownLabel))
                val weekStartLabel = if (HabitRoutineRepository.isWeekStartSunday()) AppResources.getStringRes(R.string.settings_week_start_sunday) else AppResources.getStringRes(R.string.settings_week_start_monday)
                val weekStart = WeekStartEvent(SettingsOptionData(R.string.settings_week_start, R.drawable.ic_settings_week_start, 24, weekStartLabel))
                val sortRuleLabel = if (HabitRoutineRepository.isPriorityFirst()) AppResources.getStringRes(R.string.settings_sort_priority_first) else AppResources.getStringRes(R.string.settings_sort_time_first)
                val sortRule = SortRuleEvent(SettingsOptionData(R.string.settings_sort_rule, R.drawable.ic_settings_sort, 24, sortRuleLabel))
                (optionItems as MutableStateFlow<Any?>).emit(listOf<ListItemBase>(completeDown, weekStart, sortRule))
                Unit
            }

            12 -> {
                val channel = (receiver as ChannelOwner).channel as Channel<*>
                // The receive block runs inside a child scope. The branch returns only after that
                // scope and all its children finish.
                coroutineScope(ChannelReceiveBlock(0, channel, null))
            }

            13 -> {
                (receiver as Flow<*>).collect()
                Unit
            }

            14 -> {
                // A null region skips the check and the branch yields false.
                val region = HabitRoutineRepository.loadTimeRegion(false) as StreakRangeData?
                if (region != null) {
                    val start = region.start
                    val end = region.end
                    val matcher = receiver as DownloadRecord
                    val minute = matcher.count
                    // Both bounds are inclusive. With start 480 and end 600, a count of 600
                    // matches and stores the region in url, while 601 yields false.
                    if (start <= minute && minute <= end) {
                        matcher.url = region
                        // This returns from run itself with true. A miss, or a null region, yields
                        // false and leaves any earlier url unchanged.
                        return true
                    }
                }
                false
            }

            15 -> {
                val handler = receiver as (Any) -> Unit
                // queryPurchases suspends, and its result is destructured into the billing result
                // and the purchase list.
                val (billingResult, purchases) = BillingManager.billingDataSource.queryPurchases()
                val responseCode = billingResult.responseCode
                // Code 0 is the billing library's OK response. For example, of three purchases
                // (one pending, one purchased but unacknowledged, one purchased and acknowledged),
                // only the last is passed on.
                if (responseCode == 0) {
                    handler.invoke(
                        QueryPurchasesSuccess(
                            purchases.filter {
                                it.purchaseState != Purchase.PurchaseState.PENDING && it.isAcknowledged
                            }
                        )
                    )
                } else {
                    // On any non-zero code, the handler receives the code and debug message
                    // instead. Either way it is invoked exactly once.
                    handler.invoke(QueryPurchasesFailure(responseCode, billingResult.debugMessage))
                }
                Unit
            }

            16 -> {
                // Both the current and the original product are mapped the same way and emitted
                // together as one wrapper.
                val vm = receiver as ProductViewModel
                (vm.products as MutableStateFlow<Any?>).emit(
                    SkuInfoWrapper(
                        SkuMapper.toDetails(vm.definition.getProduct()),
                        SkuMapper.toDetails(vm.definition.getOriginalProduct()),
                    )
                )
                Unit
            }

            17 -> {
                val c = receiver as PageScroller
                val targetPage = page
                val position = c.scrollPosition
                // Pending item animations are dropped when the position actually changes
                if (position.index.intValue != targetPage || position.scrollOffset.intValue != 0) {
                    val m = c.itemAnimator
                    m.cancelAnimations()
                    m.keyIndexMap = null
                    m.firstVisibleIndex = -1
                }

                // The position request runs even when already on the target page, and the
                // remembered key is cleared afterwards.
                position.requestPosition(targetPage, 0)
                position.lastKnownKey = null

                // The forced remeasure happens only when a remeasurement handle is attached;
                // otherwise this step is skipped.
                c.remeasurement?.forceRemeasure()

                Unit
            }

            18 -> {
                // Animates the stored float state to 0 with a spring of stiffness 400 and
                // visibility threshold 0.5. animateTo suspends until the value settles or the
                // coroutine is cancelled.
                val state = (receiver as AnimationStateHolder).state as AnimationState<Float, AnimationVector1D>
                state.animateTo(
                    0.0f,
                    spring(stiffness = 400f, visibilityThreshold = 0.5f),
                    sequentialAnimation = true
                )
                Unit
            }

            19 -> {
                val c = receiver as PointerInputNode
                val pointerInputEventHandler: PointerInputEventHandler = c.pointerInputHandler
                // The node's invoke runs with the handler as the implicit receiver of this block.
                with(pointerInputEventHandler) {
                    c.invoke()
                }
                Unit
            }

            20 -> {
                val vm = receiver as AppleLoginHelper
                delay(1000)
                // If pendingResult was cleared during the one-second wait, the branch returns here
                // and resultPending is left as it was.
                val b = vm.pendingResult ?: return Unit
                // completeExceptionally returns true only when this call is what completes the
                // pending result. The two preference keys are removed only then, and the safe
                // calls skip this step when the fragment has no context.
                if (b.completeExceptionally(AppleLoginCancelledException("Apple login cancelled"))) {
                    vm.fragment.context?.getSharedPreferences("apple_login", Context.MODE_PRIVATE)
                        ?.edit()
                        ?.remove("pending_state")
                        ?.remove("pending_callback_result_key")
                        ?.apply()
                }
                // Once a pending result existed after the wait, resultPending is cleared whether
                // or not the cancellation completed it.
                vm.resultPending = false
                Unit
            }

            21 -> {
                // Runs the loader block in a child scope and waits for it and its children before
                // returning Unit.
                coroutineScope(LoaderBlock(4, receiver as ContentLoader, null))
                Unit
            }

            22 -> {
                val c = receiver as InteractionObserver
                val tracker = PressTracker()
                // A fresh PressTracker is used for each run. collect suspends for as long as the
                // interaction flow stays open.
                c.interactionSource.interactions.collect(IndexedCollector(7, tracker, c))
            }

            23 -> {
                val c = receiver as AdSlot
                // load() is called once. The branch returns the slot when it reports true, and
                // null otherwise.
                c.takeIf { it.load() }
            }

            24 -> {
                // If the remote value is missing, each flag keeps its default: the cache flag
                // stays true, and the two text checks find no match. Matching ignores case, so a
                // value like "BGM_on" or "Many" turns its flag on.
                AffirmationSettings.isEnableCache =
                    RemoteConfig.getBoolean("issue-90d85918h", "affirmation_if_exist", true) as Boolean
                AffirmationSettings.isHasBgmCache =
                    (RemoteConfig.getString("issue-90d85918h", "affirmation_bgm", "noun") as String).contains("Bgm", true)
                AffirmationSettings.isMultipleDisplaysCache =
                    (RemoteConfig.getString("issue-90d85918h", "affirmation_times", "one") as String).contains("many", true)
                Unit
            }

            25 -> {
                val taskId = (receiver as TaskCompletedEvent).taskId
                // deleteReminder's result is cast to Number, so the DAO must return a numeric type
                // for this cast to succeed.
                val completed = HabitRoutineRepository.database.taskRepository.dao.deleteReminder(taskId)
                // The milestone is posted only when deleteReminder returns exactly 2. Any other
                // count posts nothing.
                if ((completed as Number).toInt() == 2) {
                    RateManager.taskQueue.post(PreAlertTiming.SecondTaskCompleted)
                }
                Unit
            }

            26 -> {
                val watcher = receiver as ProcessStateWatcher
                // After five seconds the started count is checked. For example, a count of 0
                // cancels the stored job and clears it, while a count of 1 leaves the job running.
                delay(5000)
                // Cancels the pending job once no owner is started any more
                if ((watcher.lifecycleOwner as androidx.lifecycle.ProcessLifecycleOwner).startedCount <= 0) {
                    (watcher.job as Job?)?.cancel(null)
                    watcher.job = null
                }
                Unit
            }

            27 -> {
                // The app-open popup timings run in turn; every entry gets the AppOpenData under "AppOpen".
                DialogTimingRegistry.runTimings(
                    listOf(
                        "BeforeSubscribe",
                        "Subscribe",
                        "AppOpen",
                        "AppOpenGuide",
                    ),
                    mapOf("AppOpen" to receiver as AppOpenData)
                )
                Unit
            }

            28 -> {
                val controller = receiver as AsyncImagePainter
                // snapshotFlow re-emits whenever the painter state read by the callback changes.
                // mapLatest cancels an unfinished mapping when a newer value arrives, and the
                // collector applies each mapped result.
                snapshotFlow(androidx.lifecycle.IndexedCallback(controller, 10))
                    .mapLatest(SnapshotMapper(16, controller, null))
                    .collect(StateCollector(controller, 1))
                Unit
            }

            else -> {
                // The 400 ms wait happens only when chat animations are enabled.
                if (ChatSettings.animationEnabled) {
                    delay(400L)
                }
                val viewModel = (receiver as AIChatDialog).getViewModel()
                // The request is launched in the view model's scope, so it outlives this coroutine
                // and is not awaited. The branch returns right after launching it.
                viewModel.viewModelScope.launch(block = ChatRequestBlock(viewModel, null, 1))
                Unit
            }
        }
    }
}
