package app.network2

import app.push.AppInitializer
import net.ellazo.SyncApi
import app.push.PushSyncManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit service of the push server, on the push client (AppInitializer(13)). */
class NetworkClient {
    val api: SyncApi = Retrofit.Builder()
        .baseUrl(PushSyncManager.getServerUrl())
        .client(AppInitializer(13).invoke() as OkHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SyncApi::class.java)
}
