/*
 * Bundles many unrelated small UI actions into one zero-argument callable. A constructor captures
 * an integer selector and three untyped values, and invoke dispatches on the selector, casting
 * each captured value to the type that branch expects. Most branches update observable holders,
 * log an analytics event, hand the captured values to another call, or compute and return a
 * derived value such as a price, a list of days or a play state. The casts happen only inside
 * invoke, so a selector paired with values of the wrong types fails with a ClassCastException when
 * the action runs, not when it is built. Any selector outside 0 to 28 falls through to the
 * spin-card reroll branch.
 */
package animation

import K.U0_2
import Z0.j0_2
import app.coroutine.work.E0_2
import app.coroutine.work.k0_2
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.X_2
import app.helpcenter.VerticalAnswerFragment
import app.context.AppContext
import app.audio.AudioInfo
import app.auth.LoginViewModel
import banner.BannerEvents
import galmetor.GalmeTorType
import app.lazyholder.BillingPeriod
import category.CategoryItem
import category.CategoryList
import category.ItemDefaults
import category.ItemStyles
import category.RoundItem
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeViewModel
import app.period.ChallengeType
import config.AppFlags
import dates.Dates
import dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import discover.DiscoverGroupFragment
import drawing.DrawingSession
import app.dispatch.DrinkSettingsViewModel
import feedback.ClickFeedback
import app.fade.StatementGroup
import app.fade.ToolChoice
import app.functions.HabitDoneAnimFragment
import java.time.LocalDate
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import life.enerjoy.alarm.schedule.db.RoomChallenge
import loginstate.Loading
import loginstate.NoNetwork
import app.mood.MoodAddFragment
import app.core2.O0_2
import app.core2.Z_2
import app.core2.d0_2
import navigation.NavHelper
import org.json.JSONObject
import player.PlayState
import playback.PlayerHolder
import purchase.PurchaseOption
import quiz.AnswerOption
import quiz.Question
import app.habit3.HabitRoutineRepository
import app.routine.edit.RoutineEditViewModel
import routinerecord.RoutineRecord
import app.alarm.edit.HabitScheduleViewModel
import shared.Outlines
import sku.SkuItem
import guide.subscribe.SkusInfo
import sound.Logger2
import app.util3.SoundManager
import spin.SpinCards
import spinpage.SpinSection
import stats.EventCounter
import storage.KeyValueStore
import subscription.SettingsViewModel
import theme.ThemeColor
import app.util.Helpers
import app.wheel.WheelFragment

/**
 * Runs one of several small UI actions, chosen by [selector], on the captured values.
 */
class ActionTask : Function0<Any?> {
    /**
     * Chooses the branch that invoke runs: 0 through 28 each have their own branch, and every
     * other value runs the final else branch.
     */
    @JvmField
    val selector: Int
    /**
     * The three captured values have no fixed type. Each branch casts them differently, so what
     * primary, secondary and tertiary mean depends entirely on selector.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(selector: Int, primary: Any?, secondary: Any?, tertiary: Z_2<*>) {
        // This constructor declares tertiary as Z_2, so it only accepts a tertiary of that type.
        // The second constructor accepts any tertiary.
        this.selector = selector
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * The parameter order here is primary, tertiary, secondary, then selector last. Callers must
     * follow this order or the values land in the wrong slots and the casts in invoke fail.
     */
    constructor(primary: Any?, tertiary: Any?, secondary: Any?, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Returns a computed value for branches 3, 8, 9, 13, 14 and 23, and Unit for every other
     * branch. Branch 14 can also return null.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val dialog = primary as PagedDialogFragment
                val currentPage = tertiary as Z_2<Int>
                val tabCount = secondary as Z_2<Int>
                // On page 0 the dialog's own e0 is called. On any other page, the dialog and both
                // page holders are passed into the call below instead.
                if (currentPage.value == 0) {
                    dialog.e0()
                } else {
                    Ib.G_2.B(Ib.G_2.c(Pb.d_2.c), null, null, A0.u(dialog, currentPage, tabCount, null, 1), 3)
                }
                Unit
            }
            1 -> {
                val scope = primary as Ib.D_2
                val fragment = secondary as DrinkDetailFragment
                val isPlaying = tertiary as Z_2<Boolean>
                Ib.G_2.B(scope, null, null, A1.n_2(fragment, isPlaying, null, 2), 3)
                Unit
            }
            2 -> {
                val fragment = primary as DrinkDetailFragment
                val activeStatus = tertiary as Z_2<Boolean?>
                val isActive = secondary as Z_2<Boolean>
                // A finished fragment only clears isActive. An unfinished one only sets
                // activeStatus to true, and isActive is left as it was.
                if (fragment.isFinished) {
                    isActive.value = false
                } else {
                    activeStatus.value = true
                }
                Unit
            }
            3 -> {
                val activity = primary as SettingsViewModel
                val selectedPeriod = tertiary as O0_2<BillingPeriod>
                val skuInfo = secondary as O0_2<SkusInfo>
                val b = skuInfo.value
                // The order of checks sets the priority. Month wins even when the view model is
                // promotional, and the promotional flag beats both quarter and year. So a
                // promotional quarterly selection returns the promotional price, not the quarterly
                // one.
                if (selectedPeriod.value == BillingPeriod.Month) {
                    b.monthly
                } else if (activity.isPromotional) {
                    b.promotional
                } else if (selectedPeriod.value == BillingPeriod.Quarter) {
                    b.quarterly
                } else {
                    b.yearly
                }
            }
            4 -> {
                val scope = primary as Ib.D_2
                val viewModel = tertiary as DrinkSettingsViewModel
                val onComplete = secondary as () -> Unit
                Ib.G_2.B(scope, null, null, A1.n_2(viewModel, onComplete, null, 12), 3)
                Unit
            }
            5 -> {
                val viewModel = primary as RoutineEditViewModel
                val summary = tertiary as ThemeColor
                val onComplete = secondary as () -> Unit
                // onComplete runs as soon as this call returns, so it does not wait for any work
                // the call starts with the view model and summary.
                Ib.G_2.B(X_2.l(viewModel), null, null, i0.m_2(viewModel, summary, null, 8), 3)
                onComplete()
                Unit
            }
            6 -> {
                val editor = primary as F0.j_2
                val viewModel = tertiary as RoutineEditViewModel
                val onComplete = secondary as () -> Unit
                F0.j_2.a(editor)
                // A fixed id is posted to navigationEvent only after the editor call. onComplete
                // runs last.
                viewModel.navigationEvent.i(2131361945)
                onComplete()
                Unit
            }
            7 -> {
                val context = primary as Context
                val addRoutine = secondary as (String) -> Unit
                val edtRoutineName = tertiary as Z_2<String>
                // Only the trimmed name is compared. A name equal to the repository default shows
                // the duplicate-name toast, and a blank or whitespace-only name does nothing. Any
                // other name goes to addRoutine untrimmed, keeping its surrounding spaces.
                if (edtRoutineName.value.trim() == HabitRoutineRepository.defaultRoutineName) {
                    Helpers.showToast(R.string.routine_duplicate_name, 0, context)
                } else if (edtRoutineName.value.trim().isNotEmpty()) {
                    addRoutine(edtRoutineName.value)
                }
                Unit
            }
            8 -> {
                val dayOfWeek1 = primary as O0_2<Int>
                val reminders = tertiary as O0_2<List<Int>>
                val themeColor = secondary as O0_2<ThemeColor>
                // The first item is the dayOfWeek1 value, tinted with the theme's accent colour
                // and flagged false. Every reminder follows with the plain background and flagged
                // true. So two reminders produce a list of three items.
                val firstElement = listOf(
                    CategoryItem(dayOfWeek1.value,
                        RoundItem(ItemStyles.tinted(ItemDefaults.background(), themeColor.value.colors().accent)), false))
                val secondElement = reminders.value.map {
                    CategoryItem(it, RoundItem(ItemDefaults.background()), true)
                }
                CategoryList(firstElement + (secondElement))
            }
            9 -> {
                val model = primary as HabitScheduleViewModel
                val addDate = secondary as O0_2<LocalDate?>
                val scdMonth = tertiary as O0_2<LocalDate>
                // Falls back to today when the view model has no start date.
                val currentMonth = model.startDate() ?: LocalDate.now()
                val targetMonth = Dates.later(addDate.value, currentMonth) as LocalDate
                val isCurrentMonth = scdMonth.value.year == targetMonth.year && scdMonth.value.month == targetMonth.month
                // The range always ends at the displayed month's length plus one. Take a 30-day
                // displayed month. If it is the target month and the target day is 12, the result
                // is 12..31. If it lies before the target month, the result is the single value
                // 31. If it lies after, the result is 0..31, which is 32 values.
                val startDay = if (isCurrentMonth) targetMonth.dayOfMonth else if (!scdMonth.value.isAfter(targetMonth)) scdMonth.value.lengthOfMonth() + 1 else 0
                val endDay = scdMonth.value.lengthOfMonth() + 1
                (startDay..endDay).toList()
            }
            10 -> {
                val scope = primary as Ib.D_2
                val answer = secondary as VerticalAnswerFragment
                val currentPage = tertiary as Z_2<Int>
                Ib.G_2.B(scope, null, null, A1.n_2(answer, currentPage, null, 28), 3)
                Unit
            }
            11 -> {
                val node = primary as K.g_2
                val clickAndAnimate = tertiary as U0_2
                val containers = secondary as K.c_2
                val requests = node.I
                // Works from the end of the request vector. It reads the last request's bounds and
                // stops at the first request whose bounds are non-null and fail T0 against node.M.
                // Otherwise it takes that last entry and resumes its continuation with success. A
                // request whose bounds are null is therefore resumed as well.
                while (true) {
                    val vector = requests.b_3 as p0.b<*>
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // After the decrement, size is the index of the last stored request.
                    size--
                    val bounds = (vector.a[size] as K.f_2).a.invoke() as G0.c_2?
                    if (if (bounds == null) false else !node.T0(bounds, node.M)) {
                        break
                    }
                    val pending = requests.b_3 as p0.b<*>
                    // The continuation comes from the entry taken at index c - 1, which is the
                    // same last entry whose bounds were just checked.
                    val continuation = (pending.l(pending.c - 1) as K.f_2).b
                    continuation.resumeWith(Result.success(Unit))
                }
                // K_3 is cleared only when S0 returns non-null bounds that pass T0 against M. If
                // S0 returns null, the flag stays set.
                if (node.K_3) {
                    val bounds = node.S0()
                    if (bounds != null && node.T0(bounds, node.M)) {
                        node.K_3 = false
                    }
                }
                // The result of R0 for this node and the containers is stored on
                // clickAndAnimate.e, whether or not any request was resumed above.
                clickAndAnimate.e = K.g_2.R0(node, containers)
                Unit
            }
            12 -> {
                (primary as (SkuItem, PurchaseOption) -> Any?)
                    .invoke(tertiary as SkuItem, secondary as PurchaseOption)
                // Calls the captured two-argument function with tertiary first and secondary
                // second. Its result is discarded and Unit is returned.
                Unit
            }
            13 -> {
                val uiState = primary as app.core2.F_2<*>
                val renderer = tertiary as Q.x_2
                val scope = secondary as Q.b
                val content = uiState.value as Q.h_2
                // Builds the key-to-index map from the renderer's current IntRange and the content
                // just read. The renderer, content, scope and map then go to Q.j_2, and its result
                // is what this branch returns.
                val keyIndexMap = P5.l_2(renderer.e.f.value as IntRange, content)
                Q.j_2(renderer, content, scope, keyIndexMap)
            }
            14 -> {
                val controller = primary as U.e_2
                val childRect = U.e_2.R0(controller, tertiary as j0_2, secondary as Dd.g_2)
                // When R0 finds no rectangle for the child, the branch returns null and nothing
                // else happens.
                if (childRect != null) {
                    val node = controller.E
                    // A zero node.M is reported with the placement message before the rectangle is
                    // adjusted.
                    if (w1.l_2.a(node.M, 0L)) {
                        N.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the two packed float coordinates.
                    childRect.h(node.V0(childRect, node.M) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
            15 -> {
                val selectedLang = primary as O0_2<Int>
                val shouldRestart = tertiary as O0_2<Boolean>
                val isInitialized = secondary as Z_2<Boolean>
                // isInitialized is only ever set to true here, and only when a non-zero language
                // is selected and a restart is requested. Otherwise it keeps its value.
                if (selectedLang.value != 0 && shouldRestart.value) {
                    isInitialized.value = true
                }
                Unit
            }
            16 -> {
                val onComplete = primary as () -> Unit
                val selectedImage = tertiary as O0_2<AnswerOption?>
                val analytics = secondary as Question
                // The answer event is logged only when an option is selected, but onComplete runs
                // in either case.
                selectedImage.value?.let {
                    val name = analytics.eventName
                    val params = Outlines.singleParam("Answer", it.label, name, "name")
                    val message = Helpers.eventMessage(name, "event: ", name, "message", params)
                    com.bumptech.glide.c_2.w().a.b(message)
                }
                onComplete()
                Unit
            }
            17 -> {
                val feature = primary as StatementGroup
                val onComplete = secondary as () -> Unit
                val showGuide = tertiary as Z_2<Boolean>
                // The guide is hidden before the event name is chosen. A feature that matches none
                // of the four ToolChoice values throws NoWhenBranchMatchedException after
                // showGuide is already false, so neither the event nor onComplete runs.
                showGuide.value = false
                val eventName = when (feature) {
                    ToolChoice.PLANNER -> "Guide_Sellingpoint_Routine_List_Clicked"
                    ToolChoice.ROUTINE -> "Guide_Sellingpoint_Daily_Routine_Clicked"
                    ToolChoice.RATING -> "Guide_Sellingpoint_Rating_Media_Clicked"
                    ToolChoice.SLOT_MACHINE -> "Guide_Sellingpoint_Slot_Machine_Clicked"
                    else -> throw NoWhenBranchMatchedException()
                }
                val message = Helpers.eventMessage(eventName, "event: ", eventName, "message", null)
                com.bumptech.glide.c_2.w().a.b(message)
                onComplete()
                Unit
            }
            18 -> {
                val viewModel = primary as LoginViewModel
                val scaffoldState = secondary as F0.j_2
                val email = tertiary as Z_2<String>
                // The entered email travels with the click event, and the event is logged before
                // any check of the reset state.
                val params = Outlines.singleParam("Email", email.value, "ForgetPassword_Button_Clicked", "name")
                val message = Helpers.eventMessage("ForgetPassword_Button_Clicked", "event: ",
                    "ForgetPassword_Button_Clicked", "message", params)
                com.bumptech.glide.c_2.w().a.b(message)
                val resetState = viewModel.resetState
                // While a reset is already Loading, the network check and a new request are
                // skipped. The click event and the final scaffold call still run.
                if (resetState.d() != Loading) {
                    val cm = AppContext.get().getSystemService("connectivity") as ConnectivityManager
                    // Both a missing active network and any exception while reading it count as
                    // not connected.
                    val isConnected = try {
                        cm.activeNetworkInfo?.isAvailable ?: false
                    } catch (th: Exception) {
                        th.printStackTrace()
                        false
                    }
                    if (!isConnected) {
                        resetState.i(NoNetwork)
                    } else {
                        // Setting Loading before starting the work is what makes a second tap
                        // during the request hit the Loading guard above.
                        resetState.i(Loading)
                        Ib.G_2.B(X_2.l(viewModel), null, null, e9.c_2(4, viewModel, null), 3)
                    }
                }
                F0.j_2.a(scaffoldState)
                Unit
            }
            19 -> {
                val context = primary as Context
                val imageUrl = secondary as String
                val imageRequest = tertiary as Z_2<H0.u>
                // The image holder gets a new value built from 0.1f before the URL is passed on
                // together with the context.
                imageRequest.value = H0.u(H0.u.c(0.1f, H0.u.b))
                com.bumptech.glide.c_2.F(context, imageUrl)
                Unit
            }
            20 -> {
                val scope = primary as F0.q_2
                val onDone = tertiary as E0_2?
                val isDrawing = secondary as DrawingSession
                F0.q_2.c(scope)
                (onDone as k0_2?)?.b()
                isDrawing.finish()
                Unit
            }
            21 -> {
                val navContext = primary as app.navigation.B_2
                val shown = tertiary as GalmeTorType
                val onHandle = secondary as () -> Unit
                // Logs the home-page banner click first. It then opens the web fragment with the
                // page address, a params JSON string and a scene name, stores the close time, and
                // finally runs onHandle.
                BannerEvents.onClicked("HomePage")
                val url = "https://app.example/portal/cross_depress/introduction"
                // Serialises to a JSON object with the single field appType set to android.
                val userInfo = JSONObject().apply {
                    put("appType", "android")
                }.toString()
                val safeNavArgs = V4.d_2.q(
                    "url" to url,
                    "params" to userInfo,
                    "scene" to "HomeDepression")
                NavHelper.navigate(navContext, R.id.WebVWFragment, safeNavArgs)
                // The key is the prefix joined with the banner type's name, so each type keeps its
                // own last-close timestamp in milliseconds.
                KeyValueStore.of("GalmeTor")
                    .putLong(Outlines.concat("homeBannerLastCloseTime_", shown.name), System.currentTimeMillis())
                onHandle()
                Unit
            }
            22 -> {
                (primary as (String, Audio) -> Any?)
                    .invoke(tertiary as String, secondary as Audio)
                Unit
            }
            23 -> {
                val status = primary as Audio
                val position = tertiary as O0_2<AudioInfo?>
                val audioInfo = secondary as O0_2<PlayState>
                // Only the audio currently held in position reports the shared play state. Any
                // other audio, or an empty position, reports Idle.
                if (position.value?.audio == status) audioInfo.value else PlayState.Idle
            }
            24 -> {
                val main = primary as Pair<*, *>
                val groupId = tertiary as String
                val onBeginRoutine = secondary as (RoutineRecord) -> Unit
                val itemDefine = main.second as DiscoverDefinition
                // Dispatches on the definition's form, and any form not listed here does nothing.
                // In each logged branch, BannerID is added to the event only when groupId is
                // non-empty.
                when (itemDefine.form) {
                    "Routine" -> {
                        val eventAttributes = if (groupId.isNotEmpty())
                            mapOf("Name" to "Routine", "BannerID" to groupId)
                        else
                            mapOf("Name" to "Routine")
                        val message = Helpers.eventMessage("Discover_Banner_Clicked", "event: ",
                            "Discover_Banner_Clicked", "message", eventAttributes)
                        com.bumptech.glide.c_2.w().a.b(message)
                        if (AppFlags.debug) {
                            Logger2
                        }
                        // An empty resourceConfig, or no routine found for its first entry,
                        // returns Unit early without calling onBeginRoutine. The click event has
                        // already been logged by then.
                        val recordConfig = itemDefine.resourceConfig.firstOrNull() ?: return Unit
                        val record = DiscoverFeed().findRoutine(recordConfig) ?: return Unit
                        onBeginRoutine(record)
                    }
                    "Mood" -> {
                        val eventAttributes = if (groupId.isNotEmpty())
                            mapOf("Name" to "Mood", "BannerID" to groupId)
                        else
                            mapOf("Name" to "Mood")
                        val message = Helpers.eventMessage("Discover_Banner_Clicked", "event: ",
                            "Discover_Banner_Clicked", "message", eventAttributes)
                        com.bumptech.glide.c_2.w().a.b(message)
                        ClickFeedback.perform()
                        BaseDialogFragment.show(MoodAddFragment(), V4.d_2.q("from" to "Discover"), 6)
                    }
                    "Wheel" -> {
                        // Wheel shows its dialog without logging a click event or giving click
                        // feedback, unlike Mood and List.
                        BaseDialogFragment.show(WheelFragment(), null, 7)
                    }
                    "List" -> {
                        // List uses the definition's featureTitle as the event Name, and opens the
                        // group dialog with the pair's first value as group_id.
                        val eventAttributes = if (groupId.isNotEmpty())
                            mapOf("Name" to itemDefine.featureTitle, "BannerID" to groupId)
                        else
                            mapOf("Name" to itemDefine.featureTitle)
                        val message = Helpers.eventMessage("Discover_Banner_Clicked", "event: ",
                            "Discover_Banner_Clicked", "message", eventAttributes)
                        com.bumptech.glide.c_2.w().a.b(message)
                        ClickFeedback.perform()
                        val dialog = DiscoverGroupFragment()
                        BaseDialogFragment.show(dialog, V4.d_2.q("group_id" to main.first), 6)
                    }
                    else -> {}
                }
                Unit
            }
            25 -> {
                val viewModel = primary as ChallengeViewModel
                val challengeType = secondary as ChallengeType
                val showEndDialogue = tertiary as Z_2<Boolean>
                // The end dialogue is hidden first, before any quit handling or logging.
                showEndDialogue.value = false
                (viewModel.challenge.value as RoomChallenge?)?.let {
                    // Badge quit handling and the follow-up call run only for a stored challenge
                    // whose status is in_progress. A missing challenge skips both.
                    if (it.status == "in_progress") {
                        ChallengeBadgeManager.onQuit(viewModel.challengeType, it)
                        Ib.G_2.B(X_2.l(viewModel), null, null, challenge.J_2(viewModel, null, 1), 3)
                    }
                }
                // The counter uses the captured challengeType, while onQuit above uses
                // viewModel.challengeType. Types without a case record no counter but still log
                // Challenge_Quited below.
                when (challengeType) {
                    ChallengeType.Streak -> EventCounter.record("streak_challenge_quited")
                    ChallengeType.Campus -> EventCounter.record("campus_challenge_quited")
                    ChallengeType.Green -> EventCounter.record("green_challenge_quited")
                    ChallengeType.Bed -> EventCounter.record("bed_challenge_quited")
                    else -> {}
                }
                val eventParams = Outlines.singleParam("Name", challengeType.label, "Challenge_Quited", "name")
                val message = Helpers.eventMessage("Challenge_Quited", "event: ", "Challenge_Quited", "message", eventParams)
                com.bumptech.glide.c_2.w().a.b(message)
                Unit
            }
            26 -> {
                val sleepCycle = primary as PlayerHolder
                val wakeUpMode = secondary as O0_2<Boolean>
                val isInWakeMode = tertiary as Z_2<Boolean>
                val snoreHelper = sleepCycle.player
                // isInWakeMode mirrors wakeUpMode. Both paths call B0 and then y0 with 1, passing
                // false in wake mode and true otherwise.
                if (wakeUpMode.value) {
                    isInWakeMode.value = true
                    snoreHelper.B0()
                    snoreHelper.y0(1, false)
                } else {
                    isInWakeMode.value = false
                    snoreHelper.B0()
                    snoreHelper.y0(1, true)
                }
                Unit
            }
            27 -> {
                val setControlMode = primary as (Boolean) -> Unit
                val projectInfo = tertiary as PlayerHolder
                val renderer = secondary as d0_2
                // Control mode is switched off before the player is moved.
                setControlMode(false)
                // The offset is the renderer's f value times the player's Z, truncated to Long.
                // For example, 0.25 times 200000 gives 50000. It is then passed to E along with
                // player.T().
                val offset = (renderer.f() * projectInfo.player.Z()).toLong()
                projectInfo.player.E(projectInfo.player.T(), offset, false)
                Unit
            }
            28 -> {
                val scope = primary as Ib.D_2
                val task = tertiary as G.c_2
                val routine = secondary as HabitDoneAnimFragment
                Ib.G_2.B(scope, null, null, i0.m_2(task, routine, null, 3), 3)
                Unit
            }
            else -> {
                val section = primary as SpinSection
                val isOnboarding = tertiary as Z_2<Boolean>
                val seeds = secondary as Z_2<Long>
                // Logs the reroll click with timing Library, clears the onboarding flag and stores
                // a fresh seed. It then plays the card sound and marks SpinCards as rerolled
                // before the section rerolls.
                val params = Outlines.singleParam("timing", "Library", "Spinpage_Card_Reroll_Clicked", "name")
                val message = Helpers.eventMessage("Spinpage_Card_Reroll_Clicked", "event: ",
                    "Spinpage_Card_Reroll_Clicked", "message", params)
                com.bumptech.glide.c_2.w().a.b(message)
                isOnboarding.value = false
                seeds.value = SpinCards.nextSeed()
                SoundManager.play(R.raw.cards_appears)
                SpinCards.rerolled = true
                section.reroll()
                Unit
            }
        }
    }
}
