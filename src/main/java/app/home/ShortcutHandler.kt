package app.home

import affirmation.ActionLambda
import analytics.AnalyticsHelper
import com.bumptech.glide.c_2
import app.compat.Bundles
import dialog.BaseDialogFragment
import graphs.GraphLookup
import helpers.InlineHelpers
import animation.DrinkDetailFragment
import logging.EventLog
import navigation.DestinationIds
import app.navigation.NavContext
import navigation.OptionsBuilder
import app.ui.callbacks.ReflectionListFragment
import routing.AppHelpers
import app.audio.MeditationShortcut
import app.audio.PlayerIconSpec
import app.audio.RepeatIconSpec
import shortcuts.Shortcut
import app.audio.ShuffleIconSpec
import app.audio.SoundScapeShortcut
import app.audio.VolumeIconSpec
import app.audio.WorkoutShortcut
import app.streak.StreakStore
import pomodoro.ui.TimerFragment
import util.AppUtils

/**
 * One handler class serves several callbacks, and kind selects which body invoke runs. Each
 * construction site must pass the kind that matches the argument type it will receive.
 */
class ShortcutHandler(
    @JvmField val scope: NavContext,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        // Kind 0 expects a BottomTab, kinds 1 and 2 an OptionsBuilder, and any other kind a
        // Shortcut. A mismatched argument throws ClassCastException at the cast.
        when (kind) {
            0 -> openTab(p0)
            1 -> configureOptions(p0, 21)
            2 -> configureOptions(p0, 22)
            else -> openShortcut(p0)
        }
    }

    fun openShortcut(p0: Any?) {
        val shortcut = p0 as Shortcut
        // A Shortcut of any type not listed below does nothing.
        when (shortcut) {
            is ShuffleIconSpec -> {
                BaseDialogFragment.show(ReflectionListFragment(), null, 7)
            }
            is RepeatIconSpec -> {
                AppHelpers.navigateToId(scope, 2131361958)
            }
            is MeditationShortcut -> {
                AppHelpers.navigateToIdWithArgs(
                    scope,
                    2131361956,
                    Bundles.of(Pair("meditation", shortcut.meditation), Pair("from", "Banner"))
                )
            }
            is WorkoutShortcut -> {
                AppHelpers.navigateToIdWithArgs(
                    scope,
                    2131361973,
                    Bundles.of(Pair("workout", shortcut.workout), Pair("from", "Banner"))
                )
            }
            is PlayerIconSpec -> {
                val eventLog = EventLog.instance
                val message = InlineHelpers.eventMessage(
                    "Tab3_hydration_shortcut_clicked",
                    "event: ",
                    "Tab3_hydration_shortcut_clicked",
                    "message",
                    null
                )
                c_2.w().logger.log(message)
                BaseDialogFragment.show(
                    DrinkDetailFragment(),
                    Bundles.of(Pair("entrance", "card")),
                    6
                )
            }
            is VolumeIconSpec -> {
                BaseDialogFragment.show(TimerFragment(), null, 7)
                val params = mapOf(Pair("Tools", "Timer"))
                val eventLog = EventLog.instance
                val message = InlineHelpers.eventMessage(
                    "InApp_Tab3_ShortCut_Clicked",
                    "event: ",
                    "InApp_Tab3_ShortCut_Clicked",
                    "message",
                    params
                )
                c_2.w().logger.log(message)
                AnalyticsHelper.logEvent("tab3_timer_clikced")
            }
            is SoundScapeShortcut -> {
                AppHelpers.navigateToIdWithArgs(
                    scope,
                    2131361965,
                    Bundles.of(Pair("soundscape", shortcut.soundscape), Pair("from", "Banner"))
                )
            }
        }
    }

    fun configureOptions(p0: Any?, lambdaId: Int) {
        val builder = p0 as OptionsBuilder
        val lastId = DestinationIds.lastId
        // Pops back to the graph's start destination, so switching tabs does not pile up
        // back-stack entries.
        builder.popUpTo(
            GraphLookup.findStartDestination(scope.controller.graph()).impl.id,
            ActionLambda(lambdaId)
        )
        // With singleTop and restoreState, reselecting a tab reuses its destination and brings
        // back its saved state instead of stacking a fresh copy.
        builder.singleTop = true
        builder.restoreState = true
    }

    fun openTab(p0: Any?) {
        val tab = p0 as BottomTab
        // Moving to any tab other than the banner tab clears the encourage bar state.
        if (tab != BottomTabs.bannerTab) {
            StreakStore.lanvoTixState.update(null)
        }
        // A nested handler with kind 1 supplies the navigation options for this route.
        val buildOptions = AppUtils.buildOptions(ShortcutHandler(scope, 1))
        AppHelpers.navigateToRoute(scope, tab.route, buildOptions, 4)
    }
}
