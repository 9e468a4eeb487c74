package app.challenge

import app.dialog.BaseDialogFragment
import kotlinx.coroutines.suspendCancellableCoroutine
import app.period.ChallengeType
import events.postKeyEvent

/**
 * Loads and awards new challenge badges, then shows the badge dialogs one after another,
 * waiting for each dialog to be dismissed (via AchievementFragmentListener) before
 * showing the next one.
 */
suspend fun prizeSyncCoroutine() {
    // Dialogs are only collected here, so every badge of every type is awarded before the first
    // dialog appears.
    val dialogs = ArrayList<BaseDialogFragment>()
    for (type in ChallengeType.entries) {
        val rewards = ChallengeBadgeManager.loadRewards(type)

        // Persist each badge
        for (badge in rewards) {
            ChallengeBadgeManager.awardBadge(badge)
        }

        // Only the first reward of each type gets a dialog
        val badge = rewards.firstOrNull()
        val dialog = if (badge != null) {
            // Only the badge that gets a dialog is logged as viewed; the other awarded badges are
            // not.
            logBadgeView(badge)
            newBadgeDialog(badge)
        } else null

        // Collect badge dialogs that should be shown
        if (dialog != null) {
            dialogs.add(dialog)
        }
    }

    // Cancelling the coroutine while it waits ends the loop, so the remaining dialogs are never
    // shown.
    for (dialog in dialogs) {
        // Show it
        BaseDialogFragment.show2(dialog)

        // Wait for this dialog to be dismissed before showing the next one
        suspendCancellableCoroutine<Unit> { continuation ->
            postKeyEvent(AchievementFragmentListener(continuation))
        }
    }
}
