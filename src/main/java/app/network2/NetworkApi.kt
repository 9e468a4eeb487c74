package app.network2

import app.push.AppInitializer
import app.push.model.DeletePushRequest
import app.push.model.PushResult
import app.push.model.RegisterPushRequest
import app.push.model.RemotePushData
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/** Registers (rule/batch_add) and deletes (rule/delete) the app's pushes on the push server. */
class NetworkApi private constructor() {

    private val client: NetworkClient by lazy { AppInitializer(1).invoke() as NetworkClient }

    /** True when the server deleted the push (or no longer knows the token). */
    suspend fun deletePush(id: String, token: String): Boolean = suspendCancellableCoroutine<Any?> { continuation ->
        @Suppress("UNCHECKED_CAST")
        (client.api.deleteRule(DeletePushRequest(token, id)) as Call<ApiResponse<*>>).enqueue(ConsentCallback(continuation))
    } as Boolean

    suspend fun registerPushes(list: List<RemotePushData>): PushResult = suspendCancellableCoroutine<Any?> { continuation ->
        @Suppress("UNCHECKED_CAST")
        (client.api.batchAddRules(RegisterPushRequest(list)) as Call<ApiResponse<*>>).enqueue(StatusCallback(continuation))
    } as PushResult

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { NetworkApi() }

        @JvmStatic
        fun getInstance(): NetworkApi = instance
    }
}
