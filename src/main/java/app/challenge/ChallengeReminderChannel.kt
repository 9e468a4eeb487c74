/*
 * Maps a fixed index to one challenge reminder: type names the reminder, and send shows a
 * notification for it. Indexes 0 to 3 have their own entries. Any other index, negative or above
 * 3, falls to the 2026 streak reminder in both members, so the two when blocks must stay in step.
 */
package app.challenge

import app.push.NotificationKind
import app.common.AppResources
import app.support2.showNotification
import app.util4.IntentFactory
import life.enerjoy.alarm.R

class ChallengeReminderChannel(val index: Int) : NotificationKind {
    override val type: String
        get() {
            val value: String = when (this.index) {
                0 -> "streak"
                1 -> "green"
                2 -> "bed_making"
                3 -> "campus_glowup"
                else -> "streak_2026"
            }
            return value
        }

    /**
     * None of the four arguments is read. All reminders share one title, and each index picks its
     * own body resource. Each reminder passes its own fixed number first and opens the app's
     * launch intent.
     */
    override fun send(type: String, title: String, body: String, relatedId: String) {
        when (this.index) {
            0 -> showNotification(
                -891990146,
                AppResources.getStringRes(R.string.challenge_detail_title),
                AppResources.getStringRes(R.string.challenge_reminder_streak),
                IntentFactory.launchIntent()
            )
            1 -> showNotification(
                98619139,
                AppResources.getStringRes(R.string.challenge_detail_title),
                AppResources.getStringRes(R.string.challenge_reminder_green),
                IntentFactory.launchIntent()
            )
            2 -> showNotification(
                -133432151,
                AppResources.getStringRes(R.string.challenge_detail_title),
                AppResources.getStringRes(R.string.challenge_reminder_bed_making),
                IntentFactory.launchIntent()
            )
            3 -> showNotification(
                826539080,
                AppResources.getStringRes(R.string.challenge_detail_title),
                AppResources.getStringRes(R.string.challenge_reminder_campus_glowup),
                IntentFactory.launchIntent()
            )
            else -> showNotification(
                1568202019,
                AppResources.getStringRes(R.string.challenge_detail_title),
                AppResources.getStringRes(R.string.challenge_reminder_streak_2026),
                IntentFactory.launchIntent()
            )
        }
    }
}
