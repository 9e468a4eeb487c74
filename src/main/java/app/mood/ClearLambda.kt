package app.mood

import kotlinx.coroutines.CoroutineScope

/** Clears the other tags and the note (index 0) or the tags (any other index). */
class ClearLambda(
    val owner: MoodViewModel,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 resets two flows. Every other index, including negatives, clears only tagsFlow.
        when (index) {
            0 -> {
                owner.otherTagsFlow.emit(emptySet())
                owner.noteFlow.emit("")
            }
            else -> owner.tagsFlow.emit(emptySet())
        }
    }
}
