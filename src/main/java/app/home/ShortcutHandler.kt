/*
 * Turns home-screen taps into navigation through a single-argument callback whose kind field
 * decides how the argument is read. Kind 0 opens a bottom tab by navigating to its route, using
 * options built by a second handler of kind 1. Kinds 1 and 2 fill a NavOptionsBuilder. Any other
 * kind opens a shortcut card, either by showing a dialog fragment or by navigating to a detail
 * destination. All navigation goes through the NavController held in scope, whose graph must
 * already be set because configureOptions reads its start destination.
 */
package app.home

import affirmation.ActionLambda
import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.dialog.BaseDialogFragment.Companion.show2
import app.util.concatChecked
import com.google.firebase.crashlytics.FirebaseCrashlytics
import animation.DrinkDetailFragment
import androidx.navigation.NavController
import app.ui.callbacks.ReflectionListFragment
import app.audio.MeditationShortcut
import app.audio.PlayerIconSpec
import app.audio.RepeatIconSpec
import app.audio.IconSpec as Shortcut
import app.audio.ShuffleIconSpec
import app.audio.SoundScapeShortcut
import app.audio.VolumeIconSpec
import app.audio.WorkoutShortcut
import app.streak.StreakStore
import pomodoro.ui.TimerFragment
import tabs.BottomTabs
import tabs.route
import life.enerjoy.alarm.R

/**
 * The only state is these two fields, and openTab passes the same NavController on to the kind-1
 * handler it creates.
 */
class ShortcutHandler(
    @JvmField val scope: NavController,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        // Kind 0 expects a MainTab, kinds 1 and 2 a NavOptionsBuilder, and any other kind a
        // Shortcut. A mismatched argument throws ClassCastException at the cast.
        when (kind) {
            0 -> openTab(p0)
            1 -> configureOptions(p0, 21)
            2 -> configureOptions(p0, 22)
            else -> openShortcut(p0)
        }
    }

    /**
     * Each branch either shows a fragment through show2 or navigates on scope. A shortcut that
     * matches none of the branches falls through with no action.
     */
    fun openShortcut(p0: Any?) {
        val shortcut = p0 as Shortcut
        when (shortcut) {
            is ShuffleIconSpec -> {
                ReflectionListFragment().show2()
            }
            is RepeatIconSpec -> {
                scope.navigate(2131361958)
            }
            is MeditationShortcut -> {
                // The meditation, workout and soundscape detail destinations each receive their
                // item under its own key, plus from = Banner so the destination can tell where it
                // was opened from.
                scope.navigate(
                    R.id.meditation_detail,
                    bundleOf(Pair("meditation", shortcut.meditation), Pair("from", "Banner"))
                )
            }
            is WorkoutShortcut -> {
                scope.navigate(
                    R.id.workout_detail,
                    bundleOf(Pair("workout", shortcut.workout), Pair("from", "Banner"))
                )
            }
            is PlayerIconSpec -> {
                // The message built by concatChecked goes to the Crashlytics log before the drink
                // dialog opens with entrance = card. Unlike the timer branch, no params map is
                // passed here.
                val message = concatChecked(
                    "Tab3_hydration_shortcut_clicked",
                    "event: ",
                    "Tab3_hydration_shortcut_clicked",
                    "message",
                    null
                )
                FirebaseCrashlytics.getInstance().log(message)
                DrinkDetailFragment().show2(bundleOf(Pair("entrance", "card")))
            }
            is VolumeIconSpec -> {
                TimerFragment().show2()
                // This params map is used only in the Crashlytics message; the separate
                // AnalyticsHelper event below is logged with no parameters.
                val params = mapOf(Pair("Tools", "Timer"))
                val message = concatChecked(
                    "InApp_Tab3_ShortCut_Clicked",
                    "event: ",
                    "InApp_Tab3_ShortCut_Clicked",
                    "message",
                    params
                )
                FirebaseCrashlytics.getInstance().log(message)
                AnalyticsHelper.logEvent("tab3_timer_clikced")
            }
            is SoundScapeShortcut -> {
                scope.navigate(
                    R.id.soundscape_detail,
                    bundleOf(Pair("soundscape", shortcut.soundscape), Pair("from", "Banner"))
                )
            }
        }
    }

    /**
     * Reached from invoke with lambdaId 21 for kind 1 or 22 for kind 2, and the popUpTo block
     * hands its own builder to ActionLambda with that id. Popping back to the graph's start
     * destination with launchSingleTop and restoreState set means repeated tab switches return to
     * the start destination instead of piling up copies on the back stack.
     */
    fun configureOptions(p0: Any?, lambdaId: Int) {
        val builder = p0 as NavOptionsBuilder
        builder.popUpTo(scope.graph.findStartDestination().id) { ActionLambda(lambdaId).invoke(this) }
        builder.launchSingleTop = true
        builder.restoreState = true
    }

    fun openTab(p0: Any?) {
        val tab = p0 as MainTab
        // Every tab except BottomTabs.bannerTab clears lanvoTixState before navigating; opening
        // the banner tab leaves it unchanged.
        if (tab != BottomTabs.bannerTab) {
            StreakStore.lanvoTixState.value = null
        }
        // The options come from a fresh kind-1 handler, so the popUpTo block always gets
        // ActionLambda(21); kind 2 is never reached from this path.
        val buildOptions = navOptions { ShortcutHandler(scope, 1).invoke(this) }
        scope.navigate(tab.route, buildOptions)
    }
}
