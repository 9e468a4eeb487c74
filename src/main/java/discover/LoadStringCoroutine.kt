package discover

import kotlinx.coroutines.CoroutineScope
import app.routine.detail.DiscoverFavoriteManager

class LoadStringCoroutine(
    val args: Pair<String, *>,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every kind runs the same check on args.first.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
            return when (kind) {
                0 -> DiscoverFavoriteManager.checkRemoteAvailability(args.first)
                1 -> DiscoverFavoriteManager.checkRemoteAvailability(args.first)
                else -> DiscoverFavoriteManager.checkRemoteAvailability(args.first)
            }
    }
}
