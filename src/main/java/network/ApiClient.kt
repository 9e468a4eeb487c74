package network

import app.habit2.ItemDataBody
import app.sync.ServerApi

/** Calls of the app server made outside the sync jobs. */
object ApiClient {
    /**
     * Sends the user's item settings (the favorite routine plans) to the server; answers the HTTP
     * status, 401 without credentials and 500 when the call fails without a response.
     */
    suspend fun updateFavorites(body: ItemDataBody): Int = ServerApi.submitSettings(body)
}
