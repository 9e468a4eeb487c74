package filters

import androidx.compose.runtime.MutableState
import gallery.GalleryCategory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the selected category of the discover search valid (kind 9): when the category list
 * changes and no longer holds the selection, the selection goes back to "all".
 */
class StateSyncLambda(
    val categories: MutableState<*>,
    val selected: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 9) { "Unknown kind $kind" }
        val list = categories.value as List<GalleryCategory>
        if (selected.value !in list) {
            (selected as MutableState<GalleryCategory>).value = GalleryCategory.ALL
        }
    }
}
