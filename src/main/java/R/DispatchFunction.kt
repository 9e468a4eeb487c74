/*
 * Packs several one-argument callbacks into one class, and the kind number picks which body runs
 * on each call. Kind 27 takes a notification list item, opens a settings screen set up for the
 * item's subtype, then logs a "Notifications_item_clicked" event whose type property names that
 * subtype. Every other kind casts its argument to Int and returns whether it is positive.
 */
package R

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsUtils
import app.compat.Bundles
import life.enerjoy.alarm.notifaction.NotificationSettingsFragment
import app.logging.EventMessages
import navigation.DialogNavigator
import app.list.MoodLog as MoodItem
import app.list.MorningCheckIn as MorningItem
import app.list.ListItem as NotificationItem
import app.list.NightReview as ReviewItem
import app.list.StreakSaver as StreakItem
import reminder.NotificationStreakFragment as StreakScreen

class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The fragment only selects kind 27; it is neither stored nor used.
     */
    constructor(fragment: NotificationSettingsFragment) : this(27)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            27 -> {
                // Throws if p1 is not a list item; a subtype not matched below does nothing and
                // still returns Unit.
                val item = p1 as NotificationItem
                when (item) {
                    is MorningItem -> {
                        // The morning row opens the screen with bundle type "complete" but logs
                        // the label "Morning", so the two strings must be changed separately.
                        DialogNavigator.show(reminder.NotificationSettingsFragment(), Bundles.of(Pair("type", "complete")), 6)
                        val properties = mapOf(Pair("type", "Morning"))
                        val logger = AnalyticsUtils
                        FirebaseCrashlytics.getInstance().a.b(EventMessages.format("Notifications_item_clicked", "event: ", "Notifications_item_clicked", "message", properties))
                    }
                    is ReviewItem -> {
                        DialogNavigator.show(reminder.NotificationSettingsFragment(), Bundles.of(Pair("type", "review")), 6)
                        val properties = mapOf(Pair("type", "Review"))
                        val logger = AnalyticsUtils
                        FirebaseCrashlytics.getInstance().a.b(EventMessages.format("Notifications_item_clicked", "event: ", "Notifications_item_clicked", "message", properties))
                    }
                    is MoodItem -> {
                        DialogNavigator.show(reminder.NotificationSettingsFragment(), Bundles.of(Pair("type", "mood")), 6)
                        val properties = mapOf(Pair("type", "Mood"))
                        val logger = AnalyticsUtils
                        FirebaseCrashlytics.getInstance().a.b(EventMessages.format("Notifications_item_clicked", "event: ", "Notifications_item_clicked", "message", properties))
                    }
                    is StreakItem -> {
                        // The streak row is the only one that opens a different screen, with no
                        // bundle and 7 instead of 6.
                        DialogNavigator.show(StreakScreen(), null, 7)
                        val properties = mapOf(Pair("type", "Streak"))
                        val logger = AnalyticsUtils
                        FirebaseCrashlytics.getInstance().a.b(EventMessages.format("Notifications_item_clicked", "event: ", "Notifications_item_clicked", "message", properties))
                    }
                }
                Unit
            }

            28 -> {
                val value = p1 as Int
                // Kind 28 and every unlisted kind share this test; a null or non-Int argument
                // throws, and 0 gives false.
                value > 0
            }

            else -> {
                val value = p1 as Int
                value > 0
            }
        }
    }
}
