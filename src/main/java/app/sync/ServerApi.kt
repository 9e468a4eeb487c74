/*
 * Wraps a lazily built SyncApi service in suspend functions that report each server call as an
 * HTTP status code, sometimes paired with a parsed body or a timestamp. Every call first checks
 * BarcodeWriter.hasApiKey() and hasStoredToken() and returns 401 without a request when both are
 * false. Request objects are turned into JSON bodies with the shared Gson instance. A
 * SuccessResult or ServerError gives the response's own code, and any other result becomes 500.
 * The read calls for badges, participants and last-sync times also check the active network first
 * and return 403 when none is available.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import app.barcode.BarcodeWriter
import app.billing.callback.ApiServiceFactory
import app.billing.callback.BodyCipher
import app.billing.callback.RequestHeaderSigner
import app.core.GsonHolder
import app.habit2.ChallengeBadgeAwardedResponseBody as ChallengeBadgeAwardedResponse
import app.habit2.ChallengeParticipantResponseBody as ChallengeParticipantResponse
import api.HabitPushRequest as HabitPushBody
import app.habit2.ItemDataBody
import app.http.ExceptionInterceptor
import app.http.HttpResultCallAdapterFactory
import app.http.ServerError
import app.http.SuccessResult
import app.network.jsonBody
import app.reflection.ReflectionPushRequestData
import app.session.AccountManager
import app.sync.api.SyncApi
import app.time.ErrorFallbackInterceptor
import app.util3.Logger2
import life.enerjoy.alarm.app.AlarmApplication
import mood3.MoodPushRequest
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import remoteconfig.RemoteConfigReader
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Server calls used for syncing; results are reported as HTTP status codes. */
object ServerApi {
    /**
     * Built on first access through getStore(); the api below and create() both go through this
     * one factory, so the first call to either builds it.
     */
    internal val store = lazy { ApiServiceFactory() }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers of getApi() share a
     * single SyncApi instance; creating it also forces the factory above.
     */
    private val api = lazy { getStore().create(SyncApi::class.java) }

    /**
     * Same credential rule as the other calls, written as "neither present" instead of "either
     * present": no API key and no stored token returns 401 and sends nothing.
     */
    suspend fun migrateUserId(oldUserId: String): Int {
        if (!BarcodeWriter.hasApiKey() && !BarcodeWriter.hasStoredToken()) {
            return 401
        }
        val json = GsonHolder.getGson().toJson(mapOf("old_user_id" to oldUserId, "store_user_id" to null))
        // Takes its media type from the factory, whereas the other calls build their bodies with
        // RequestBody.jsonBody.
        val body = json.toRequestBody(getStore().mediaType())
        return when (val result = getApi().migrateAccount(body)) {
            is SuccessResult -> result.response.code()
            is ServerError -> result.response.code()
            else -> 500
        }
    }

    /**
     * With checkSession set and an empty anonymity session token, it reports 200 without
     * contacting the server.
     */
    suspend fun pingServer(checkSession: Boolean): Int {
        if (checkSession) {
            val currentSessionToken = AccountManager.getAnonymitySessionToken2()
            if (currentSessionToken.isEmpty()) {
                return 200
            }
        }
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            // With checkSession, a fresh Retrofit service is built on every call, signed with the
            // current session token; otherwise the shared api is reused.
            val originalService = if (checkSession) {
                // Initialises the shared service factory.
                getStore()
                // OkHttp runs application interceptors in the order they are added, so
                // ExceptionInterceptor wraps all the others and BodyCipher runs last before the
                // network.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(ExceptionInterceptor())
                builder.addInterceptor(Logger2.interceptor)
                // The session token is read again here and fixed into this client's signer for
                // this call only.
                builder.addInterceptor(RequestHeaderSigner(AccountManager.getAnonymitySessionToken2()))
                builder.addInterceptor(ErrorFallbackInterceptor())
                builder.addInterceptor(BodyCipher(0))
                // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                val client = builder.build()
                Retrofit.Builder()
                    .client(client)
                    .baseUrl(RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(HttpResultCallAdapterFactory())
                    .build()
                    .create(SyncApi::class.java)
            } else {
                getApi()
            }
            // Both branches end in the same unbindToken request; only the client that sends it
            // differs.
            val result = originalService.unbindToken()
            return when (result) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    /**
     * Serializes the whole HabitPushBody with Gson and maps the result the same way as
     * migrateUserId.
     */
    suspend fun submitRequest(request: HabitPushBody): Int {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val body = RequestBody.jsonBody(GsonHolder.getGson().toJson(request))
            return when (val result = getApi().pushHabits(body)) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    /**
     * Same pattern as submitRequest, for a MoodPushRequest sent through pushMood.
     */
    suspend fun submitData(request: MoodPushRequest): Int {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val json = GsonHolder.getGson().toJson(request)
            val body = RequestBody.jsonBody(json)
            return when (val result = getApi().pushMood(body)) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    /**
     * Returns null when there are no credentials or the call fails without a response; otherwise
     * the parsed item settings (null when the reply had no body).
     */
    suspend fun fetchResponseBody(): ItemDataBody? {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            // A ServerError's response is read the same way, but Retrofit returns a null body()
            // for non-2xx responses, so that case usually ends in null.
            val response = when (val result = getApi().getItems()) {
                is SuccessResult -> result.response
                is ServerError -> result.response
                else -> return null
            }
            return response.body()
        }
        return null
    }

    /**
     * Sends the same ItemDataBody type that fetchResponseBody returns, serialized with Gson.
     */
    suspend fun submitSettings(settings: ItemDataBody): Int {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val body = RequestBody.jsonBody(GsonHolder.getGson().toJson(settings))
            return when (val result = getApi().pushItems(body)) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    /**
     * Returns a default, empty ChallengeBadgeAwardedResponse instead of null in every failure
     * branch, so callers always get a body next to the code.
     */
    suspend fun searchItems(query: String, daysList: List<String>): Pair<Int, ChallengeBadgeAwardedResponse> {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val context = AlarmApplication.instance
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission; any exception is
            // logged and treated as no network.
            val activeNetworkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // A null network info, or one that is not available, counts as offline and gives 403
            // before any request.
            val isConnected = activeNetworkInfo?.isAvailable ?: false
            if (!isConnected) {
                return Pair(403, ChallengeBadgeAwardedResponse())
            }

            val response = when (val result = getApi().getAwardedBadges(query, daysList, 110)) {
                is SuccessResult -> result.response
                is ServerError -> result.response
                else -> return Pair(500, ChallengeBadgeAwardedResponse())
            }
            // The server's code is kept even for a ServerError, paired with an empty response when
            // body() is null.
            return Pair(response.code(), response.body() ?: ChallengeBadgeAwardedResponse())
        }
        return Pair(401, ChallengeBadgeAwardedResponse())
    }

    /**
     * Same flow as searchItems, but without a query and returning ChallengeParticipantResponse
     * defaults.
     */
    suspend fun fetchItems(daysList: ArrayList<String>): Pair<Int, ChallengeParticipantResponse> {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val context = AlarmApplication.instance
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val isConnected = activeNetworkInfo?.isAvailable ?: false
            if (!isConnected) {
                return Pair(403, ChallengeParticipantResponse())
            }

            val response = when (val result = getApi().getParticipants(daysList, 110)) {
                is SuccessResult -> result.response
                is ServerError -> result.response
                else -> return Pair(500, ChallengeParticipantResponse())
            }
            return Pair(response.code(), response.body() ?: ChallengeParticipantResponse())
        }
        return Pair(401, ChallengeParticipantResponse())
    }

    /**
     * Same pattern as submitRequest, for ReflectionPushRequestData sent through pushReflection.
     */
    suspend fun submitEvent(payload: ReflectionPushRequestData): Int {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val body = RequestBody.jsonBody(GsonHolder.getGson().toJson(payload))
            return when (val result = getApi().pushReflection(body)) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    suspend fun updateLanguage(languageCode: String): Int {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            // The body is the single-field object {"language": languageCode}.
            val body = RequestBody.jsonBody(GsonHolder.getGson().toJson(mapOf("language" to languageCode)))
            return when (val result = getApi().updateLanguage(body)) {
                is SuccessResult -> result.response.code()
                is ServerError -> result.response.code()
                else -> 500
            }
        }
        return 401
    }

    /**
     * Returns the earlier of the server's and the local last-sync values minus one, floored at 0;
     * 403, 401 and 500 paths all return 0.
     */
    suspend fun fetchRemainingSeconds(lastLocalSync: Long, daysList: List<String>): Pair<Int, Long> {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val context = AlarmApplication.instance
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val isConnected = activeNetworkInfo?.isAvailable ?: false
            if (!isConnected) {
                return Pair(403, 0L)
            }

            val response = when (val result = getApi().getHabitLastSync(lastLocalSync, daysList)) {
                is SuccessResult -> result.response
                is ServerError -> result.response
                else -> return Pair(500, 0L)
            }
            // A response without a body gives 500 even if the HTTP code was 2xx.
            val payload = response.body() ?: return Pair(500, 0L)
            // Example: server 1000 and local 1500 give 999; server 0 gives -1, which takeIf turns
            // into 0.
            val resolvedSync = minOf(payload.lastSync, lastLocalSync)
            return Pair(response.code(), ((resolvedSync - 1).takeIf { it >= 0 } ?: 0L))
        }
        return Pair(401, 0L)
    }

    /**
     * Same as fetchRemainingSeconds, but queries getHabitRecordLastSync.
     */
    suspend fun fetchRemainingDuration(lastLocalSync: Long, daysList: List<String>): Pair<Int, Long> {
        val currentToken = BarcodeWriter.hasApiKey() || BarcodeWriter.hasStoredToken()
        if (currentToken) {
            val context = AlarmApplication.instance
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = try {
                connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val isConnected = activeNetworkInfo?.isAvailable ?: false
            if (!isConnected) {
                return Pair(403, 0L)
            }

            val response = when (val result = getApi().getHabitRecordLastSync(lastLocalSync, daysList)) {
                is SuccessResult -> result.response
                is ServerError -> result.response
                else -> return Pair(500, 0L)
            }
            val payload = response.body() ?: return Pair(500, 0L)
            val resolvedSync = minOf(payload.lastSync, lastLocalSync)
            return Pair(response.code(), ((resolvedSync - 1).takeIf { it >= 0 } ?: 0L))
        }
        return Pair(401, 0L)
    }

    /**
     * The first call builds the factory; later calls return the same instance.
     */
    fun getStore(): ApiServiceFactory {
        return store.value
    }

    /**
     * The first call also builds the factory through the api lazy value.
     */
    fun getApi(): SyncApi {
        return api.value
    }

    /** A service of another API interface, made by the shared factory. */
    fun <T> create(clazz: Class<T>): T = getStore().create(clazz)

    /** A JSON request body: a String is sent as it is, any other value as its Gson JSON. */
    fun createRequestBody(body: Any): RequestBody =
        RequestBody.jsonBody(body as? String ?: GsonHolder.getGson().toJson(body))
}
