/*
 * Runs the click action chosen by index for a content string: it opens a fragment, builds a deep
 * link or reads a cached preference value.
 */
package app.ui.callbacks

import app.compat.Bundles
import app.dialog.showFragment
import app.events.EventHelpers
import app.navigation.DeepLink
import app.util.Helpers
import discover.DiscoverGroupFragment
import vibration.VibrationController
import app.prefs.PreferenceStore
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked

class ReflectionClickAction(val content: String, val index: Int): () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Logs the click to Crashlytics with event parameters and vibrates, then opens the
                // question screen for this content id and returns what showFragment gives back.
                val params = EventHelpers.eventParams("ReflectionNum", content, "Reflection_Clicked", "name")
                FirebaseCrashlytics.getInstance().log(concatChecked("Reflection_Clicked", "event: ", "Reflection_Clicked", "message", params))
                VibrationController.vibrate()
                return ReflectionQuestionFragment().showFragment(Bundles.bundleOf("KEY_ID" to content))
            }

            1 -> {
                ReflectionRecordDetailFragment().showFragment(Bundles.bundleOf("KEY_REFLECTION_ID" to content))
                return Unit
            }

            2 -> {
                DiscoverGroupFragment().showFragment(Bundles.bundleOf("group_id" to content))
                return Unit
            }

            // Only builds the DeepLink and returns it; no navigation happens here.
            3 -> return DeepLink(content, null, null)

            else -> {
                val instances = PreferenceStore.cache
                // Any index above 3 returns the cached preference instance stored under content.
                return PreferenceStore.getCachedInstance(content)
            }
        }
    }
}
