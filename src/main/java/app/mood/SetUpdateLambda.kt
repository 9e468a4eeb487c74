package app.mood

import kotlinx.coroutines.CoroutineScope

/** Adds [item] to or removes it from a tag set, or stores it as the note, selected by [index]. */
class SetUpdateLambda(
    val owner: MoodViewModel,
    val item: String,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indices 0 and 2 target tagsFlow, 1 and 3 otherTagsFlow. Any other index replaces the
        // note.
        when (index) {
            // Adding an item already present yields an equal set, which StateFlow does not emit
            // again.
            0 -> owner.tagsFlow.emit(owner.tagsFlow.value + item)
            1 -> owner.otherTagsFlow.emit(owner.otherTagsFlow.value + item)
            2 -> owner.tagsFlow.emit(owner.tagsFlow.value - item)
            3 -> owner.otherTagsFlow.emit(owner.otherTagsFlow.value - item)
            else -> owner.noteFlow.emit(item)
        }
    }
}

/** The update as the compiled call builds it: owner, item, the coroutine's completion (none) and the index. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SetUpdateLambda(owner: MoodViewModel, item: String, completion: kotlin.coroutines.Continuation<*>?, index: Int): SetUpdateLambda =
    SetUpdateLambda(owner, item, index)
