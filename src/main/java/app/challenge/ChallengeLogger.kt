package app.challenge

import app.brinotor.BrinoTor
import app.period.ChallengeType
import app.settings.PreferenceFile
import app.prefs.SettingsProvider
import app.util4.AppHelpers
import app.support2.AppUtils

/**
 * Persists the last reported day count for each challenge type in the "challenge_logger"
 * preferences. Every count starts at 0.
 */
object ChallengeLogger : SettingsProvider {
    var streakLoggedDays: Int by AppUtils.intPref(this, "streak", 0)
    var greenLoggedDays: Int by AppUtils.intPref(this, "green", 0)
    var bedLoggedDays: Int by AppUtils.intPref(this, "bed", 0)
    var campusLoggedDays: Int by AppUtils.intPref(this, "campus", 0)
    var streak2026LoggedDays: Int by AppUtils.intPref(this, "streak2026", 0)

    override val settings: PreferenceFile
        get() = AppHelpers.getCachedInstance("challenge_logger")

    fun setLoggedDays(type: ChallengeType, day: Int) {
        val current: Int = when (type) {
            ChallengeType.Streak -> this.streakLoggedDays
            ChallengeType.Campus -> this.campusLoggedDays
            ChallengeType.Green -> this.greenLoggedDays
            ChallengeType.Bed -> this.bedLoggedDays
            ChallengeType.Streak2026 -> this.streak2026LoggedDays
        }
        // The event is sent only when the count changes, so repeated calls with the same day log
        // once. A day of 0 is never logged while the stored value is still the default 0.
        if (current == day) {
            return
        }
        when (type) {
            ChallengeType.Streak -> this.streakLoggedDays = day
            ChallengeType.Campus -> this.campusLoggedDays = day
            ChallengeType.Green -> this.greenLoggedDays = day
            ChallengeType.Bed -> this.bedLoggedDays = day
            ChallengeType.Streak2026 -> this.streak2026LoggedDays = day
        }
        // The event carries the type key and the new day count.
        val bundle = mapOf(
            "Name" to type.key,
            "day" to day
        )
        val message = BrinoTor.concatChecked(
            "Challenge_Done_Days",
            "event: ",
            "Challenge_Done_Days",
            "message",
            bundle
        )
        com.bumptech.glide.c_2.w().a.b(message)
    }
}
