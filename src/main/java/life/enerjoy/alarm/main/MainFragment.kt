/*
 * Hosts the main tabs Compose screen inside a view-binding fragment and, on every view creation,
 * bumps view counters, sends analytics and stores challenge badge ids. On the first creation only,
 * checked through the `HomeViewModel.started` flag, it queues fresh popup entries under the group
 * keys declared in `onRegisterPopups`. It then launches an `AppOpenData` show whose subscribe
 * style and display timing come from the "from" argument. `started` is set after that block, so
 * later view creations only log.
 */
package life.enerjoy.alarm.main

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.actions2.AppOpenData
import app.actions2.PopupEntry
import app.actions2.PromoEntry
import app.actions2.RateActionHandler
import app.audio.AudioPlayerViewModel
import app.period.ApexStreakBadge
import app.period.Badge
import app.period.StreakChallengeBadge
import base.BaseBindingFragment
import app.billing5.SubscriptionState
import binding.ComposeOnlyBinding
import app.challenge.ChallengeBadgeManager
import challenge.ConfigResult
import app.compat.MultiTaskHolder
import dialog.PopupManager
import guide.GuidePopupEntry
import home.HomeViewModel
import kotlinx.coroutines.launch
import app.util3.Logger2
import app.period.ChallengeType
import app.promotion.PromotionManager
import app.promotion.Scene
import app.util3.AppInfo
import app.alarm.edit.ReminderPrefs
import prefs.UserFlags
import app.rating.RateManager
import subscribe.SubscribeStateViewModel
import app.subscription.DisplayTiming
import app.subscription.SubscribeTiming
import analytics.EventLogger
import androidx.navigation.fragment.findNavController
import app.audio.MainScreen
import life.enerjoy.alarm.R

/**
 * Needs `R.layout.fragment_main` to contain the `composeView` that `createBinding` exposes through
 * `ComposeOnlyBinding`.
 */
class MainFragment : BaseBindingFragment<ComposeOnlyBinding>(R.layout.fragment_main) {
    /**
     * `activityViewModels` scopes these to the hosting activity, so their state is shared with
     * other fragments and dialogs of that activity rather than owned here.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    val subscribeViewModel by activityViewModels<SubscribeStateViewModel>()
    private val audioViewModel by activityViewModels<AudioPlayerViewModel>()
    /**
     * Null when no "from" argument is passed. "guide" suppresses the subscribe style and
     * "extend_guide" selects the ExtendGuide timing.
     */
    private val source by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("from") }
    override fun getPages(): String {
        return "Main"
    }

    /**
     * Declares the popup classes under three group keys; `onViewCreated` adds instances under the
     * same literal keys, so a key changed in one place must change in the other.
     */
    override fun onRegisterPopups() {
        super.onRegisterPopups()
        PopupManager.register("Subscribe", PromoEntry::class)
        PopupManager.register("Subscribe", PopupEntry::class)
        PopupManager.register("AppOpen", RateActionHandler::class)
        PopupManager.register("AppOpen", ConfigResult::class)
        PopupManager.register("AppOpenGuide", GuidePopupEntry::class)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle owner is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { app.home.MainTabsScreen(audioViewModel = audioViewModel, navigate = null) }
        }
        // These counters grow on each view creation, not once per launch, so returning to this
        // screen raises them again.
        PromotionManager.mainViewedCount += 1
        AppInfo.mainPageViewedCount += 1
        MultiTaskHolder(subscribeViewModel, findNavController(), viewLifecycleOwner)

        RateManager.taskQueue.observe(viewLifecycleOwner) { }
        ReminderPrefs.mainPageShowTIme += 1
        homeViewModel.events.observe(viewLifecycleOwner) { }

        // `started` is only set at the end of this method, so the else branch runs for the first
        // view creation and is skipped afterwards.
        if (HomeViewModel.started) {
            if (Logger2.enabled) Logger2.log(null)
        } else {
            // Any one of three conditions drops the subscribe style to null: `source` is "guide",
            // app-open timing is off, or the user is premium. Example: `source` null, `appOpen`
            // true, not premium gives `iapSortedStyle`.
            val style = if (source == "guide" || !SubscribeTiming.timing.appOpen || SubscriptionState.isPremium()) {
                null
            } else SubscribeTiming.iapSortedStyle
            if (Logger2.enabled) Logger2.log("appOpenPopup: ${style?.name}")
            // Only "extend_guide" picks `ExtendGuide`; a null or any other `source` gets
            // `AppOpen`.
            val timing = if (source == "extend_guide") {
                if (Logger2.enabled) Logger2.log(null)
                DisplayTiming.ExtendGuide
            } else {
                if (Logger2.enabled) Logger2.log(null)
                DisplayTiming.AppOpen
            }
            // New entry objects are built each time this branch runs; they are added under the
            // keys registered in `onRegisterPopups`.
            val promoEntry = PromoEntry(0)
            val rateActionHandler = RateActionHandler()
            val configResult = ConfigResult()
            val popupEntry = PopupEntry(0)
            val guidePopupEntry = GuidePopupEntry()
            PopupManager.add("Subscribe", promoEntry)
            PopupManager.add("Subscribe", popupEntry)
            PopupManager.add("AppOpen", rateActionHandler)
            PopupManager.add("AppOpen", configResult)
            PopupManager.add("AppOpenGuide", guidePopupEntry)
            // Runs in the fragment's `lifecycleScope`, which is tied to the fragment rather than
            // its view, so the show is cancelled only when the fragment itself is destroyed.
            val appOpenData = AppOpenData(style, timing, PromotionManager.getSceneConfig(Scene.AppOpen))
            lifecycleScope.launch { appOpenData.show() }
        }
        AnalyticsHelper.trackAttributes(mapOf("if_retention_user" to SubscribeTiming.isAllOff))
        AnalyticsHelper.logEvent("mainpage_viewed")
        EventLogger.logEvent("Mainpage_Viewed", mapOf("ui_type" to "new"))
        HomeViewModel.started = true

        UserFlags.isShown = true
        // Passes the value of every `ChallengeType` entry, so a newly added entry is included
        // without changes here.
        ChallengeBadgeManager.intervalGenerate(ChallengeType.entries.map { it.value })
        // Each call pairs a challenge key with its badge ids; the first two collect ids by
        // filtering `Badge.all` by subclass, the rest pass a single literal id.
        ChallengeBadgeManager.saveBadges(
            "streak_master_challenge_2025",
            Badge.all.filterIsInstance<StreakChallengeBadge>().map { it.id })
        ChallengeBadgeManager.saveBadges(
            "the_apex_streak_2026",
            Badge.all.filterIsInstance<ApexStreakBadge>().map { it.id })
        ChallengeBadgeManager.saveBadges(
            "the_green_prescription",
            listOf("the_green_prescription_badge"),
        )
        ChallengeBadgeManager.saveBadges(
            "bed_making_guru",
            listOf("bed_making_guru_badge"),
        )
        ChallengeBadgeManager.saveBadges(
            "campus_glowup",
            listOf("campus_glowup_badge"),
        )
    }

    override fun createBinding(view: View): ViewBinding {
        return ComposeOnlyBinding.bind(view)
    }
}
