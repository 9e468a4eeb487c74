package challengedata

import app.common.AppResources
import app.support2.showNotification
import app.util4.IntentFactory
import app.push.NotificationKind
import life.enerjoy.alarm.R

/**
 * The reminder pushes the challenges schedule when they are joined; kind follows ChallengeType's
 * order: 0 Streak ("streak"), 1 Campus Glow-Up ("campus"), 2 Green Prescription ("green"),
 * 3 Bed-Making ("bed"), 4 Apex Streak 2026 ("streak_2026"). The notification shows the challenge's
 * name and description and opens the app.
 */
class ChallengePushListener(@JvmField val kind: Int) : NotificationKind {

    override val type: String
        get() = when (kind) {
            0 -> "streak"
            1 -> "campus"
            2 -> "green"
            3 -> "bed"
            else -> "streak_2026"
        }

    override fun send(type: String, title: String, body: String, relatedId: String) {
        val (name, description) = when (kind) {
            0 -> R.string.challenge_name_streak to R.string.challenge_desc_streak
            1 -> R.string.challenge_name_campus_glowup to R.string.challenge_desc_campus_glowup
            2 -> R.string.challenge_name_green_prescription to R.string.challenge_desc_green_prescription
            3 -> R.string.challenge_name_bed_making to R.string.challenge_desc_bed_making
            else -> R.string.challenge_name_apex_streak_2026 to R.string.challenge_desc_apex_streak_2026
        }
        val intent = IntentFactory.newNotificationIntent().apply {
            putExtra("from", "challenge")
            putExtra("type", this@ChallengePushListener.type)
        }
        showNotification(this.type.hashCode(), AppResources.getStringRes(name), AppResources.getStringRes(description), intent)
    }
}
