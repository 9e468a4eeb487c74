/*
 * Acts as a numbered task that runs when called: invoke() picks a branch by `type`. Some branches
 * build and return an object, such as a preference store, a Retrofit service, a Room database or
 * the process name. Others only act, showing a toast or a dialog and logging analytics events.
 * AccountManager passes SwitchTask(0) to `lazy`, so its preference store is opened on first use
 * and then kept.
 */
package app.session

import android.app.Application
import android.widget.Toast
import config.RemoteConfig
import analytics.AnalyticsHelper
import asset.api.AssetApi
import chat.api.ChatApi
import app.context.AppContext
import app.core.AppGlobals
import app.dialog.DialogLauncher
import app.discover.DiscoverGuideDialog
import app.discover.DiscoverGuidePrefs
import discover.DiscoverFavoriteSheet
import app.flags.AppFlags
import app.http.HttpResultCallAdapterFactory
import analytics.EventLogger
import galmetor.promo.MentalTherapyTracker
import app.network3.AppConfig
import app.common.AppResources
import app.support.PreferenceStores
import app.tracking.AnalyticsApi
import app.ui2.WidgetReminderDialog
import app.ui2.WidgetReminderHelper
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.challenge.db.ChallengeDataBase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class SwitchTask(@JvmField val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            // Opens the "account_manager" store that backs every preference-delegated property of
            // AccountManager.
            0 -> return PreferenceStores.open("account_manager")
            1 -> {
            }

            2 -> {
            }

            3 -> {
            }

            // The base URL is read from AccountManager.getConfig() when this branch runs. If
            // AccountManager.init has not set a config by then, the fallback AccountConfig's URL
            // is used.
            4 -> return Retrofit.Builder()
                .client(AppConfig.client)
                .baseUrl(AccountManager.getConfig().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(HttpResultCallAdapterFactory())
                .build().create(ChatApi::class.java)

            5 -> {
            }

            6 -> {
                // Uses the application context, so the toast does not depend on any Activity still
                // being alive.
                Toast.makeText(
                    AppGlobals.application(),
                    AppResources.getString(R.string.home_routine_add_success),
                    Toast.LENGTH_LONG
                ).show()
                AnalyticsHelper.track("ai_routineadd_success")
            }

            7 -> {
                AnalyticsHelper.track("library_page_viewed")
                // The reminder dialog is shown only once
                if (!WidgetReminderHelper.hasShown) {
                    // The flag is set before the dialog is shown, so a second call never queues a
                    // second dialog.
                    WidgetReminderHelper.hasShown = true
                    DialogLauncher.show(WidgetReminderDialog(), null, 7)
                }
            }

            8 -> {
            }

            9 -> {
            }

            10 -> {
            }

            11 -> {
            }

            12 -> {
            }

            13 -> {
            }

            14 -> {
            }

            15 -> return true
            16 -> return PreferenceStores.open("af")
            // Uses its own OkHttpClient with 15-second connect, read and write timeouts instead of
            // AppConfig.client. The base URL switches on AppFlags.isTestServer().
            17 -> return Retrofit.Builder()
                .baseUrl(if (AppFlags.isTestServer()) "https://api.example/it/ts/v6/" else "https://api.example/ts/v6/")
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .build()
                )
                .build()
                .create(AnalyticsApi::class.java)

            18 -> return null
            19 -> {
                // The profile view event is logged once per process
                if (!MentalTherapyTracker.profileViewed) {
                    MentalTherapyTracker.profileViewed = true
                    // The "testcase" value falls back to an empty string when the remote config
                    // has none.
                    val params = mapOf("testcase" to RemoteConfig.getString("issue-923wj3lqy", "testcase", ""))
                    EventLogger.logEvent("Cross_MentalTherapy_Profile_Viewed", params)
                }
            }

            // Application.getProcessName() exists only from API 28.
            20 -> return Application.getProcessName()
            21 -> {
                EventLogger.logEvent("Discover_Viewed")
                AnalyticsHelper.track("discover_page_viewed")
                // Unlike branch 7, this branch never sets the shown flag. The guide keeps
                // appearing until other code marks DiscoverGuidePrefs.hasShownGuide.
                if (!DiscoverGuidePrefs.hasShownGuide) {
                    DialogLauncher.show(DiscoverGuideDialog(), null, 7)
                }
            }

            22 -> {
                EventLogger.logEvent("Myfavorite_Clicked")
                DialogLauncher.show(DiscoverFavoriteSheet(), null, 7)
            }

            23 -> return Retrofit.Builder()
                .client(AppConfig.client)
                .baseUrl(AccountManager.getConfig().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(HttpResultCallAdapterFactory())
                .build().create(AssetApi::class.java)

            24 -> EventLogger.logEvent("Meditate_foryou_Clicked")
            25 -> {
            }

            26 -> {
                // Each call builds a new database object for "challenge.db", so callers should
                // keep the one they get. Main-thread queries are enabled on it.
                val builder = androidx.room.Room.databaseBuilder(AppContext.get(), ChallengeDataBase::class.java, "challenge.db")
                builder.allowMainThreadQueries()
                return builder.build() as ChallengeDataBase
            }

            27 -> {
            }

            28 -> {
            }
        }
        // Branches that only act, and any unmatched type, return Unit rather than null. Branches
        // 18 and 15 return null and true explicitly.
        return Unit
    }
}
