/*
 * Keeps the user's favorite ids newest first, both in memory and in one comma-joined string
 * preference, and mirrors changes to the server when an account is logged in. The list is read
 * from the preference once, when the object is first used. Add and remove each sync first and stop
 * there on failure, then change the list, rewrite the preference and pulse the syncing flow.
 * checkFavorite and the two image probes use Coil, with the id as the image source.
 */
package app.routine.detail

import coil.imageLoader
import account.AccountState
import app.habit2.ItemDataBody
import java.util.ArrayList
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import logging.EventMessages
import network.ApiClient
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import request.allowHardware
import request.diskCachePolicy
import request.memoryCachePolicy
import request.networkCachePolicy
import request.source
import app.prefs.PreferenceStore
import settings.SettingsOwner
import signals.SignalFlow
import storage.Preferences
import storage.Storage
import util.AppUtils

object DiscoverFavoriteManager : SettingsOwner {
    /**
     * Returned as settings; the favoriteList preference below is created with this object as its
     * owner.
     */
    private val dataManager = Storage.preferenceStore("discover_data_manager")
    private val favoritePreference = Preferences.string(this, "favoriteList", "")
    private var favoriteRaw by favoritePreference
    /**
     * For example, "a,,b" becomes [a, b]. An empty preference splits into one empty element, which
     * the filter drops, so the list starts empty.
     */
    private val favoriteList = ArrayList(
        favoriteRaw.split(",")
            .filter {
                it.isNotEmpty()
            }
    )
    private val syncingFlow = SignalFlow(2)
    val syncing = syncingFlow
    private val favoriteCache = mutableMapOf<String, Boolean>()

    override val settings: PreferenceStore
        get() = dataManager

    // 仅从内存和磁盘缓存加载图片，返回是否成功
    suspend fun fetchRemoteResult(
        application: AlarmApplication,
        id: String
    ): Boolean {
        // With the network disabled, success means the image is already in the memory or disk
        // cache, not that it exists remotely.
        val result = application.imageLoader.execute(
            ImageRequest.Builder(application).apply {
                source = id
                diskCachePolicy = CachePolicy.ENABLED
                memoryCachePolicy = CachePolicy.ENABLED
                networkCachePolicy = CachePolicy.DISABLED
                allowHardware = false
            }.build()
        )

        return if (result is SuccessResult) {
            true
        } else {
            false
        }
    }


    // 加载图片，返回是否成功
    suspend fun checkRemoteAvailability(id: String): Boolean {
        val application = AppUtils.application()
        // No cache or network policy is set here, so the loader's defaults apply and, unlike
        // fetchRemoteResult, the request may go to the network.
        val result = application.imageLoader.execute(
           ImageRequest.Builder(application).apply {
                source = id
            }.build()
        )
        return if (result is SuccessResult) {
            true
        } else {
            false
        }
    }

    // 优先使用缓存结果，否则检查图片是否已缓存
    suspend fun checkFavorite(id: String) = favoriteCache.getOrElse(id) {
        // getOrElse does not store the computed value, so every miss calls fetchRemoteResult
        // again.
        fetchRemoteResult(AppUtils.application(), id)
    }

    suspend fun addFavorite(id: String): Boolean {
        // A duplicate id returns false at once, with no sync, no log message and no pulse.
        if (favoriteList.contains(id)) return false
        // 仅在需要时同步到服务器，否则只更新本地列表
        if (AccountState.isLoggedIn()) {
            // The server gets the whole list with the new id in front, which is the same order the
            // local insert at index 0 produces.
            val newList = listOf(id) + favoriteList
            if (!syncFavorites(newList)) return false
        }
        val message = EventMessages.format(
            "Routineplan_Collect_Success", "event: ", "Routineplan_Collect_Success", "message", null
        )
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        favoriteList.add(0, id)
        // The whole list is rewritten each time. For example, adding c to [a, b] stores "c,a,b".
        favoriteRaw = favoriteList.joinToString(",")
        // This suspends for about 200 ms, so addFavorite returns only after the pulse ends.
        resetSyncingFlag()
        return true
    }
    // 同步收藏列表到服务器
    suspend fun syncFavorites(newList: List<String>): Boolean {
        val response = ApiClient.updateFavorites(
            ItemDataBody(ItemDataBody.Body(1, newList))
        )
        // A 401 counts as success just like a 200, so the caller still changes its local list. Any
        // other code makes the caller return false.
        return when (response) {
            200, 401 -> true
            else -> false
        }
    }

    // 检查是否已收藏
    @JvmStatic
    fun isFavorite(id: String): Boolean = favoriteList.contains(id)

    // 短暂发出同步状态标志后重置
    suspend fun resetSyncingFlag() {
        syncingFlow.update(true)
        delay(200L)
        syncingFlow.update(false)
    }

    suspend fun removeFavorite(id: String): Boolean {
        if (AccountState.isLoggedIn()) {
            // Removing an id that is not in the list still syncs the unchanged list and returns
            // true.
            val newList = favoriteList - id
            if (!syncFavorites(newList)) return false
        }
        favoriteList.remove(id)
        favoriteRaw = favoriteList.joinToString(",")
        resetSyncingFlag()
        return true
    }

    /** The favorite ids, newest first. */
    fun getFavoriteList(): List<String> = favoriteList.toList()
}
