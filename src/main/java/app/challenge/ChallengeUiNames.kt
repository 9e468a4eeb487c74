package app.challenge

import android.content.Context
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.period.ChallengeConfig
import app.period.ChallengeState
import app.period.ChallengeType
import com.google.gson.reflect.TypeToken
import config.RemoteConfig
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.main.profile.help.HelpCenterDialog

/*
 * The names the challenge screen (ChallengeUiKt) and its sync jobs (ChallengeUserSync,
 * AwardedUsersJob) call the challenge manager and its data by.
 */

private val loadedFlow = MutableStateFlow(false)

/** True once [syncChallenges] has stored the participants and counts from the server. */
val ChallengeBadgeManager.dataLoaded: StateFlow<Boolean> get() = loadedFlow

private var cachedActiveConfigs: List<ChallengeConfig> = emptyList()

/** The configs whose end day has not passed, as the challenge screen last filtered them. */
var ChallengeBadgeManager.activeConfigs: List<ChallengeConfig>
    get() = cachedActiveConfigs
    set(value) {
        cachedActiveConfigs = value
    }

/** The user's join state and the date-window state of the challenge [type]; null for an unknown type. */
fun ChallengeBadgeManager.challengeProgress(type: ChallengeType?): ChallengeState? =
    if (type == null) null else getChallengeState(type)

/** The remote config of the challenge [type], or null when it is not running. */
fun ChallengeBadgeManager.findConfig(type: ChallengeType?): ChallengeConfig? =
    if (type == null) null else getChallengeConfig(type)

/** Every badge the user holds with the day it was awarded (null for a row without a date). */
fun ChallengeBadgeManager.earnedBadges(): List<Pair<app.period.Badge, Date?>> =
    getAllBadges().map { (badge, row) -> badge to (if (row.awardedAt > 0L) Date(row.awardedAt) else null) }

/** Fetches the participants and counts of the running challenges, then marks the data loaded. */
suspend fun ChallengeBadgeManager.syncChallenges() {
    ChallengeUserSync(ArrayList(getActiveChallengeStatuses().map { it.getName() }))
    loadedFlow.value = true
}

/** Fetches the holders and counts of every badge of the running challenges. */
suspend fun ChallengeBadgeManager.syncBadges() {
    getActiveChallengeStatuses().forEach { config ->
        val badgeIds = app.period.Badge.all.filter { it.challengeId == config.getName() }.map { it.identifier }
        if (badgeIds.isNotEmpty()) AwardedUsersJob(config.getName(), badgeIds).run()
    }
}

/** The remote config value [key] of [issue], parsed as [typeToken]'s type; [default] when absent or unparseable. */
@Suppress("UNCHECKED_CAST")
fun <T> RemoteConfig.getValue(issue: String, key: String, typeToken: TypeToken<T>, default: T): T =
    (getList(issue, key, typeToken, default as? List<*>) ?: default) as T

/** Opens the detail page of the challenge [type]. */
fun openChallengeDetail(type: ChallengeType) {
    ChallengeDetailFragment().apply { arguments = bundleOf("challenge_type" to type) }.show2()
}

/** Opens the help page from the challenge list's help link. */
fun openChallengeRules(context: Context) {
    HelpCenterDialog().show2()
}
