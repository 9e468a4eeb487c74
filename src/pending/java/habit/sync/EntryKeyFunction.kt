/*
 * Maps a badge answer to a stored action, looked up by the answer's challengeId and the settings'
 * actionType.
 */
package habit.sync

import app.habit2.ChallengeBadgePushResponse
import app.habit3.ActionDao

class EntryKeyFunction(
    val clientProvider: () -> ActionDao,
    val settings: ChallengeBadgeSyncManager,
    val mode: Int,
) : (ChallengeBadgePushResponse.BadgeAnswer) -> Any? {
    override fun invoke(input: ChallengeBadgePushResponse.BadgeAnswer): Any? =
        when (mode) {
            // Mode 0 takes the latest match; any other mode takes the earliest.
            0 -> clientProvider().findLatestAction(input.challengeId, settings.actionType)
            else -> clientProvider().findEarliestAction(input.challengeId, settings.actionType)
        }
}
