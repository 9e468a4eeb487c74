/*
 * Flips an item's favorite state through DiscoverFavoriteManager while the loading state is held
 * true. It also wraps that call as a suspend function of a coroutine scope, which casts its
 * untyped states to Boolean.
 */
package app.routine.detail

import androidx.compose.runtime.MutableState
import life.enerjoy.alarm.routine.data.configs.ImageTextData

// 切换收藏状态 - 协程；kind 为 0 时成功后翻转收藏状态
suspend fun toggleFavorite(item: ImageTextData, loadingCallback: MutableState<Boolean>, isFavorite: MutableState<Boolean>, kind: Int) {
    loadingCallback.value = true
    // The current value chooses the action: false adds the id and true removes it. The manager's
    // Boolean result then gates the flip.
    val success = if (!isFavorite.value) {
        DiscoverFavoriteManager.addFavorite(item.id)
    } else {
        DiscoverFavoriteManager.removeFavorite(item.id)
    }
    loadingCallback.value = false
    if (kind == 0 && success) {  isFavorite.value = !isFavorite.value }
}

/** The coroutine of [toggleFavorite] as the compiled DetailDataLambda starts it (the continuation is unused). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FavoriteToggleCoroutine(
    val item: ImageTextData,
    val loading: MutableState<*>,
    val favorite: MutableState<*>,
    continuation: Any?,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The item, both states and the kind are passed straight
     * through.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        toggleFavorite(item, loading as MutableState<Boolean>, favorite as MutableState<Boolean>, kind)
}
