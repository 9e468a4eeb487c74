/*
 * Turns a pair and a kind code into a deferred click handler that opens one of two dialogs. Kind 0
 * records a reflection-click event and shows the reflection question dialog keyed by the pair's
 * first value. Any other kind expects a Badge and a RoomBadge and opens the badge info dialog with
 * their identifier and award time.
 */
package app.ui.callbacks

import android.os.Bundle
import app.challenge.BadgeInfoFragment
import app.compat.Bundles
import app.dialog.DialogLauncher
import app.period.Badge
import app.util.Helpers
import life.enerjoy.alarm.schedule.db.RoomBadge
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ClickAction(val pair: Pair<*, *>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = pair.first
                val params = mapOf("ReflectionNum" to context)
                val message = Helpers.formatEvent("Reflection_Clicked", "event: ", "Reflection_Clicked", "message", params)
                FirebaseCrashlytics.getInstance().a.b(message)
                val dialog = ReflectionQuestionFragment()
                return DialogLauncher.show(
                    dialog,
                    Bundles.of(
                        Pair("KEY_ID", pair.first),
                    ),
                    6
                )
            }
            else -> {
                val fragment = BadgeInfoFragment()
                val bundle = Bundle()
                // Both casts throw ClassCastException unless the pair holds a Badge first and a
                // RoomBadge second.
                bundle.putString("badge_identifier", (pair.first as Badge).identifier())
                bundle.putLong("awarded_at", (pair.second as RoomBadge).awardedAt)
                fragment.putArguments(bundle)
                DialogLauncher.show(fragment, null, 7)
                return Unit
            }
        }
    }
}
