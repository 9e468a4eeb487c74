/*
 * Keeps the last reported day count for each challenge type in the "challenge_logger" preference
 * store. It logs a Crashlytics breadcrumb only when a count changes. Reads and writes go through
 * five int preference delegates, each starting at 0.
 */
package app.challenge

import app.brinotor.BrinoTor
import app.period.ChallengeType
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference

object ChallengeLogger : SettingsProvider {
    var streakLoggedDays: Int by intPreference("streak", 0)
    var greenLoggedDays: Int by intPreference("green", 0)
    var bedLoggedDays: Int by intPreference("bed", 0)
    var campusLoggedDays: Int by intPreference("campus", 0)
    var streak2026LoggedDays: Int by intPreference("streak2026", 0)

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("challenge_logger")

    /** The last day count reported for [type]. */
    fun getLoggedDays(type: ChallengeType): Int = when (type) {
        ChallengeType.Streak -> this.streakLoggedDays
        ChallengeType.CampusGlowup -> this.campusLoggedDays
        ChallengeType.GreenPrescription -> this.greenLoggedDays
        // PrivaTro is kept under the "bed" key, the same one setLoggedDays writes for it.
        ChallengeType.PrivaTro -> this.bedLoggedDays
        ChallengeType.Streak2026 -> this.streak2026LoggedDays
    }

    fun setLoggedDays(type: ChallengeType, day: Int) {
        val current: Int = when (type) {
            ChallengeType.Streak -> this.streakLoggedDays
            ChallengeType.CampusGlowup -> this.campusLoggedDays
            ChallengeType.GreenPrescription -> this.greenLoggedDays
            ChallengeType.PrivaTro -> this.bedLoggedDays
            ChallengeType.Streak2026 -> this.streak2026LoggedDays
        }
        // Repeating the stored count is a no-op, so a second call with the same day writes and
        // logs nothing. A different count, even a lower one, is stored and logged.
        if (current == day) {
            return
        }
        when (type) {
            ChallengeType.Streak -> this.streakLoggedDays = day
            ChallengeType.CampusGlowup -> this.campusLoggedDays = day
            ChallengeType.GreenPrescription -> this.greenLoggedDays = day
            ChallengeType.PrivaTro -> this.bedLoggedDays = day
            ChallengeType.Streak2026 -> this.streak2026LoggedDays = day
        }
        val bundle = mapOf(
            "Name" to type.key,
            "day" to day
        )
        // The message joins the event name with a map that holds the type's key under "Name" and
        // the day. It goes only to the Crashlytics log.
        val message = app.util.concatChecked(
            "Challenge_Done_Days",
            "event: ",
            "Challenge_Done_Days",
            "message",
            bundle
        )
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
    }
}
