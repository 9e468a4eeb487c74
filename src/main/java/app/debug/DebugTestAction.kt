/*
 * Runs one debug-screen action chosen by the integer code given at construction, so a single class
 * can serve as the click callback for every button. Codes 0 to 2 open web pages and 5 to 8
 * navigate. Codes 3, 4 and 9 change debug flags and then write Unit to the fragment's helper
 * value. Any other code resets the goal tip preferences.
 */
package app.debug

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.billing.SubscriptionDebug
import app.billing5.PlanSelection as SubscriptionState
import app.config.DebugOverrides
import app.goal.GoalTipsPreferences
import app.routine.misc.ModeHandler
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.main.profile.web.ProfileWebActivity
import life.enerjoy.alarm.main.profile.web.start
import life.enerjoy.alarm.module.debug.DebugTestFragment

/**
 * Click actions of the debug test screen; [action] selects which one runs.
 */
class DebugTestAction(
    val debugTestFragment: DebugTestFragment,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Branches that call requireContext throw if the fragment is no longer attached; only the
        // fallback branch checks the context for null.
        when (action) {
            0 -> ModeHandler.openWebPage(
                debugTestFragment.requireContext(),
                "https://www.example.com",
                "E2E Test"
            )
            1 -> ProfileWebActivity.start(
                debugTestFragment.requireContext(),
                "Profile E2E",
                "https://www.example.com"
            )
            2 -> FeedbackWebActivity.start(debugTestFragment.requireContext(), "Feedback E2E")
            3 -> {
                Presets.enabled = !Presets.enabled
                debugTestFragment.helper.value = Unit
            }
            4 -> {
                // Cycles the forced subscription state.
                SubscriptionDebug.forcedState.value = when (SubscriptionDebug.forcedState.value) {
                    // The order is NotSet, then ForceSubscribe, then ForceNotSubscribe, then back
                    // to NotSet; this when has no else, so it compiles only while these three
                    // values cover every case.
                    SubscriptionState.NotSet -> SubscriptionState.ForceSubscribe
                    SubscriptionState.ForceSubscribe -> SubscriptionState.ForceNotSubscribe
                    SubscriptionState.ForceNotSubscribe -> SubscriptionState.NotSet
                }
                debugTestFragment.helper.value = Unit
            }
            // Destinations are given as raw resource ids with no arguments; NavController throws
            // if an id cannot be found as a destination from the current graph.
            5 -> debugTestFragment.findNavController().navigate(2131361904, null)
            6 -> debugTestFragment.findNavController().navigate(2131361907, null)
            7 -> debugTestFragment.findNavController().navigate(2131361906, null)
            8 -> debugTestFragment.findNavController().navigate(2131361905, null)
            9 -> {
                DebugOverrides.overrideEnabled = !DebugOverrides.overrideEnabled
                debugTestFragment.helper.value = Unit
            }
            else -> {
                // Any code outside 0 to 9, including negative ones, ends up here.
                GoalTipsPreferences.goalTipsShown = false
                GoalTipsPreferences.lastGoalTip = ""
                debugTestFragment.context?.let {
                    Toast.makeText(it, "Goal tips reset", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
