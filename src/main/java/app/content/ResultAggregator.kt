package app.content

import app.network.AuthApi
import app.network3.NetworkClient
import app.session.AccountManager
import app.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import updates.UpdateFailed
import updates.UpdateSucceeded

/**
 * Checks the stored session on the account server and hands the outcome (UpdateSucceeded or
 * UpdateFailed) to callback. refresh is the caller's flag to check even when no token is stored.
 */
class ResultAggregator(
    private val refresh: Boolean,
    private val callback: (Any?) -> Any?,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token = AccountManager.getToken()
        if (token.isEmpty() && !refresh) {
            callback(UpdateFailed("no session"))
            return
        }
        val result = try {
            val response = withContext(Dispatchers.IO) {
                Retrofit.Builder()
                    .client(NetworkClient.client)
                    .baseUrl(SessionManager.getBaseUrl())
                    .build()
                    .create(AuthApi::class.java)
                    .session(token)
                    .execute()
            }
            if (response.isSuccessful) UpdateSucceeded else UpdateFailed("HTTP ${response.code()}")
        } catch (e: Exception) {
            UpdateFailed(e.message ?: e.javaClass.simpleName)
        }
        callback(result)
    }
}
