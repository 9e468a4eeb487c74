package gallery

import app.routine.detail.DiscoverFavoriteManager

/** The user's favorite discover articles. */
object Favorites {
    /** Adds [id]; true when the favorites changed. */
    suspend fun add(id: String): Boolean = DiscoverFavoriteManager.addFavorite(id)

    /** Removes [id]; true when the favorites changed. */
    suspend fun remove(id: String): Boolean = DiscoverFavoriteManager.removeFavorite(id)
}
