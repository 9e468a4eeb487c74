/*
 * A suspend function object that reads the stored challenge for the view model's type key and
 * emits it into the view model's challengeFlow, which makes uiState recompute.
 */
package app.challenge

import kotlinx.coroutines.CoroutineScope

class SaveChallengeCoroutine(
    private val viewModel: ChallengeViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    // Both kinds reload the stored challenge into the view model's flow.
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val challengeFlow = this.viewModel.challengeFlow
                val challenge = ChallengeBadgeManager.getChallenge(this.viewModel.challengeType.key)
                // A MutableStateFlow ignores a value equal to the one it holds, so an unchanged
                // record emits nothing.
                challengeFlow.emit(challenge)
            }
            else -> {
                val challengeFlow = this.viewModel.challengeFlow
                val challenge = ChallengeBadgeManager.getChallenge(this.viewModel.challengeType.key)
                challengeFlow.emit(challenge)
            }
        }
    }

}
