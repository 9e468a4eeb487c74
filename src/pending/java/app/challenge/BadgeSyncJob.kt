/*
 * Emits on interruptShownFlow whether any challenge rule's fetchItems() is non-empty, and emits
 * false if that check throws.
 */
package app.challenge

class BadgeSyncJob {
    suspend fun syncActions() {
        try {
            val hasChallenges = ChallengeManager.challengeRules.entries.any { it.value.fetchItems().isNotEmpty() }
            ChallengeManager.interruptShownFlow.emit(hasChallenges)
        } catch (e: Exception) {
            ChallengeManager.interruptShownFlow.emit(false)
        }
    }
}
