/*
 * Given a deep-link key, shows the invite for the matching challenge, but only to users who have a
 * badge. The key's challenge query value is mapped to a challenge type, and the challenge is
 * looked up and skipped if it has already ended. The invite then either shows at once in debug
 * builds or is queued under BeforeSubscribe. Every failed check returns quietly. The target and
 * payload must hold the activity and the key string, as the casts assume.
 */
package app.home

import androidx.lifecycle.Y_2
import challenge.ChallengeManager
import challenge.ChallengePrompt
import challenge.newChallengeDialog
import config.RemoteConfig
import app.context.AppContext
import dialog.DialogQueue
import dialog.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.MainActivity
import app.period.ChallengeType
import scroll.ListScrollState
import state.ItemList
import app.util3.DateUtils
import java.time.LocalDate

/** Mode 0 of ChallengeCheckLambda, not in the build yet (see src/main/java/app/home/ChallengeCheckLambda.kt). */
internal suspend fun ChallengeCheckLambda.runMode0() {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                val key = payload as String
                // The badge is read before the remote-config wait suspends, and this earlier value
                // decides the return below.
                val hasBadge = ChallengeManager.hasBadge()
                RemoteConfig.waitForBoolean("issue-9koy5sz44", "if_exist", false)
                if (!hasBadge) {
                    return
                }
                val s = MainActivity.parseQuery(key)["challenge"] as String?
                if (s == null) {
                    return
                }
                // This is posted before the name is checked, so it runs one second later for any
                // key with a challenge value, even an unknown or ended one.
                AppContext.mainHandler.postDelayed(MainActivityRunnable(activity, 1), 1000L)
                // Names outside these five give null and end the check. Two of them map to the two
                // streak types.
                val type = when (s) {
                    "the_green_prescription" -> ChallengeType.GreenPrescription
                    "bed_making_guru" -> ChallengeType.PrivaTro
                    "campus_glowup" -> ChallengeType.CampusGlowup
                    "streak_master_challenge_2025" -> ChallengeType.Streak
                    "the_apex_streak_2026" -> ChallengeType.Streak2026
                    else -> null
                }
                if (type == null) {
                    return
                }
                val challenge = ChallengeManager.getChallenge(type)
                if (challenge == null) {
                    return
                }
                // Returns only when the challenge's end day index is before today's, so a
                // challenge ending today still prompts. For example, an end of 100 with today at
                // 101 returns here.
                if (challenge.end < with(DateUtils) { LocalDate.now().toDayIndex() }) {
                    return
                }
                if (SharedViewModel.isDebugBuild) {
                    showConfirmDialog(newChallengeDialog(type))
                } else {
                    // The prompt's callback is set after the prompt has been enqueued.
                    val prompt = ChallengePrompt(type)
                    DialogQueue.enqueue("BeforeSubscribe", prompt)
                    prompt.callback = Y_2(prompt, 4)
                }
            }

        }
}
