package app.animation4

import app.period.Badge
import app.period.ChallengeConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigRequest
import java.util.concurrent.TimeUnit

// Calls of ActionDispatcher under the names its compiled form uses.

/** OkHttpClient.Builder.addInterceptor (R8 `a`). */
fun OkHttpClient.Builder.a(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)

/** OkHttpClient.Builder.connectTimeout (R8 `b`). */
fun OkHttpClient.Builder.b(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = connectTimeout(timeout, unit)

/** OkHttpClient.Builder.readTimeout (R8 `c`). */
fun OkHttpClient.Builder.c(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = readTimeout(timeout, unit)

/** OkHttpClient.Builder.writeTimeout (R8 `d`). */
fun OkHttpClient.Builder.d(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = writeTimeout(timeout, unit)

/** The address the remote config is downloaded from. */
val RemoteConfigRequest.url: String
    get() = remoteConfigDownloadUrl

/** The badge's id. */
fun Badge.key(): String = identifier

/** The challenge id the remote challenge config names. */
fun ChallengeConfig.key(): String = getName()

/** The challenge's id. */
fun app.period.ChallengeType.key(): String = typeId

/** The video's id. */
fun life.enerjoy.alarm.routine.data.configs.DiscoverVideo.getId(): String = id
