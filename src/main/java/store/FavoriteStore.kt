package store

import life.enerjoy.alarm.routine.data.configs.LongGraphData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.routine.detail.DiscoverFavoriteManager
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The user's discover favorites as the screens observe them. */
object FavoriteStore {
    /** The favorite ids, newest first; a new value follows every change. */
    val favorites: LiveData<List<String>> = DiscoverFavoriteManager.syncing
        .map { DiscoverFavoriteManager.getFavoriteList() }
        .onStart { emit(DiscoverFavoriteManager.getFavoriteList()) }
        .asLiveData()

    fun isFavorite(id: String): Boolean = DiscoverFavoriteManager.isFavorite(id)

    /** Saves the long-graph article, or unsaves it when saved; answers whether it is saved now. */
    suspend fun toggle(data: LongGraphData): Boolean =
        if (isFavorite(data.id)) !DiscoverFavoriteManager.removeFavorite(data.id) else DiscoverFavoriteManager.addFavorite(data.id)
}
