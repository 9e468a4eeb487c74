/*
 * Runs one of four coroutine jobs chosen by kind: saving habit snapshots through two IO-dispatched
 * jobs, showing and marking streak challenge badges, or fetching billing products. Kind 1 and
 * every kind above 2 run the same badge logic. Kinds 0 and 2 need a non-null items list, which
 * only the primary constructor can supply.
 */
package app.gallery

import app.billing3.BillingManager
import app.challenge.ChallengeBadgeManager
import app.challenge.createBadgePopup
import app.challenge.recordBadgeShown
import app.jobs.BackgroundJob
import app.period.ChallengeType
import app.sync.SyncEntry
import app.sync.SyncStore
import app.sync.SyncWriteJob
import habit.model.HabitItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several launches; [kind] selects the work and
 * [items] carries the list the work operates on, where one is needed.
 */
class StreakSyncCoroutine(
    @JvmField val items: List<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Leaves items null, so it suits only the badge kinds; kinds 0 and 2 would throw at items!!.
     */
    constructor(kind: Int) : this(null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val entries = items!!.map { SyncEntry((it as HabitItemData).id, it.snapshot()) }
                // The first IO job receives the snapshot entries, and its result, cast to a list,
                // becomes the input of the second write.
                val saved = withContext(Dispatchers.IO, BackgroundJob(26, entries, null)) as List<*>
                // Cleared after the first job returns and before the second starts, so if the
                // first job throws, the flag keeps its earlier value.
                SyncStore.syncPending = false
                withContext(Dispatchers.IO, SyncWriteJob(saved, 0, null))
            }
            1 -> {
                val streakBadges = ChallengeBadgeManager.getBadges(ChallengeType.Streak)
                val streak2026Badges = ChallengeBadgeManager.getBadges(ChallengeType.Streak2026)
                // The combined list puts the second challenge type's badges before the plain
                // streak badges, so the popup goes to a badge of that type whenever one exists.
                val badges = streak2026Badges + streakBadges
                // only the first badge gets a popup, all of them are marked
                val first = badges.firstOrNull()
                if (first != null) {
                    recordBadgeShown(first)
                    createBadgePopup(first).showDialog()
                }
                for (badge in badges) {
                    ChallengeBadgeManager.markBadgeNotified(badge)
                }
            }
            2 -> {
                // Hands the whole items list to fetchProducts; only the null assertion guards it.
                BillingManager.billingDataSource.fetchProducts(items!!)
            }
            else -> {
                // Repeats kind 1 exactly, so any kind other than 0, 1 or 2 also shows and marks
                // badges.
                val streakBadges = ChallengeBadgeManager.getBadges(ChallengeType.Streak)
                val streak2026Badges = ChallengeBadgeManager.getBadges(ChallengeType.Streak2026)
                val badges = streak2026Badges + streakBadges
                // only the first badge gets a popup, all of them are marked
                val first = badges.firstOrNull()
                if (first != null) {
                    recordBadgeShown(first)
                    createBadgePopup(first).showDialog()
                }
                for (badge in badges) {
                    ChallengeBadgeManager.markBadgeNotified(badge)
                }
            }
        }
    }
}
