package challenges

import kotlinx.coroutines.flow.MutableStateFlow

/** The challenges' news for the bottom bar: [updates] counts the challenge updates not yet seen. */
object ChallengeStore {
    val updates = MutableStateFlow(0)
}
