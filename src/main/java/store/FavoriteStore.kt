package store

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
}
