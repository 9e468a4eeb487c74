package app.routine.detail

/** Whether the article [id] is among the user's favorites (isFavorite). */
fun DiscoverFavoriteManager.favoriteFlag(id: String): Boolean = isFavorite(id)
