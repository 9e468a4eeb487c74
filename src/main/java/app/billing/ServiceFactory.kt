/*
 * A function object whose integer selector picks one of many unrelated values, returned as Any so
 * that each caller must cast it. It is passed to lazy, as ReceiptSaver does with selectors 0 and
 * 1. Some selectors build an HTTP service, a Room database or a key-value store, and others return
 * Unit, true or a list of help sections. Selectors 23, 25, 26 and 27 show a page or dialog as a
 * side effect, and all except 25 also log an event. Each invoke builds its value anew, so any
 * caching comes from the lazy that holds the factory.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import analytics.AnalyticsHelper
import app.badge.BadgeRuleDialog
import androidx.core.os.bundleOf
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.component.DefaultComponent
import app.dao.ActionMigrations
import app.defaults.Defaults
import app.entrance.EntrancePage
import app.helpcenter.AlarmHelpSectionFive
import app.helpcenter.AlarmHelpSectionFour
import app.helpcenter.AlarmHelpSectionOne
import app.helpcenter.AlarmHelpSectionSix
import app.helpcenter.AlarmHelpSectionThree
import app.helpcenter.AlarmHelpSectionTwo
import app.helpcenter.GeneralHelpSection
import app.helpcenter.TimerHelpSection
import app.util.Helpers
import app.http.HttpResultCallAdapterFactory
import app.dialog.BaseDialogFragment.Companion.show2
import app.receipt.ReceiptApi
import remoteconfig.RemoteConfigReader
import app.spark.SparkPage
import app.status.StatusRepository
import app.sync.HabitSyncManager
import app.sync.ServerApi
import app.sync.api.SyncApi
import app.context.AppContext
import life.enerjoy.alarm.schedule.sync.db.ActionDataBase
import life.enerjoy.brinotor.core.BrinoTorDatabase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Supplies the value chosen by [selector] when invoked.
 */
class ServiceFactory(@JvmField val selector: Int) : () -> Any {
    override fun invoke(): Any {
        // Any selector not listed here, whether negative or above 28, falls to the last branch,
        // which returns a new MutableLiveData holding StatusRepository's current state.
        return when (selector) {
            0 -> {
                // Reading ReceiptSaver.httpClient here ties this service to ReceiptSaver's
                // initialization.
                val httpClient = ReceiptSaver.httpClient
                Retrofit.Builder()
                    .client(httpClient.client)
                    .baseUrl(RemoteConfigReader.getString("App", "Server", "CP", "BaseUrl"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(HttpResultCallAdapterFactory())
                    .build()
                    .create(ReceiptApi::class.java)
            }
            // ReceiptSaver.prefs holds this store, and PurchaseTokenStore keeps the saved purchase
            // tokens in it.
            1 -> Helpers.mmkvWithId("mmkv.with.ReportBilling")
            2 -> Unit
            3 -> Unit
            4 -> listOf(
                AlarmHelpSectionOne.section,
                AlarmHelpSectionTwo.section,
                AlarmHelpSectionThree.section,
                TimerHelpSection.section,
                AlarmHelpSectionSix.section,
                AlarmHelpSectionFour.section,
                AlarmHelpSectionFive.section,
                GeneralHelpSection
            )
            5 -> Unit
            // Both migrations are registered so that existing "custom_tracker.db" files can be
            // upgraded when the database is opened.
            6 -> Room.databaseBuilder(AppContext.get(), BrinoTorDatabase::class.java, "custom_tracker.db")
                .addMigrations(BrinoTorDatabase.firstMigration, BrinoTorDatabase.secondMigration)
                .build()
            7 -> Defaults.create()
            8 -> Helpers.mmkvWithId("BrinoTor")
            9 -> Room.databaseBuilder(AppContext.get(), ActionDataBase::class.java, "action.db")
                .addMigrations(ActionMigrations)
                .allowMainThreadQueries()
                .build()
            // Adds up every progress source as a Double and returns the sum as a Float; with no
            // sources the result is 0.0.
            10 -> HabitSyncManager.progressSources.sumOf { it.progress().toDouble() }.toFloat()
            11 -> HabitSyncManager.getActionCallBack()
            12 -> HabitSyncManager.getActionCallBack()
            13 -> DefaultComponent()
            14 -> ServerApi.client().create(SyncApi::class.java, true)
            15 -> true
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> Unit
            // Opens a store with the same id, "BrinoTor", as selector 8.
            20 -> Helpers.mmkvWithId("BrinoTor")
            21 -> Unit
            22 -> Unit
            // Selectors 26 and 27 below differ only in the "from" value they log.
            23 -> {
                SparkPage().show2()
                AnalyticsHelper.logEvent("mainpage_spark_clicked")
                Unit
            }
            24 -> Helpers.mmkvWithId("Gdpr")
            25 -> {
                EntrancePage().show2(bundleOf("entrance" to "profile"))
                Unit
            }
            26 -> {
                BadgeRuleDialog().show2()
                val params = mapOf("from" to "profile")
                EventLogger.logEvent("Badgerule_alert_viewed", params)
                FirebaseCrashlytics.getInstance().log("event: Badgerule_alert_viewed")
                Unit
            }
            27 -> {
                BadgeRuleDialog().show2()
                val params = mapOf("from" to "all_tasks")
                EventLogger.logEvent("Badgerule_alert_viewed", params)
                FirebaseCrashlytics.getInstance().log("event: Badgerule_alert_viewed")
                Unit
            }
            28 -> Helpers.mmkvWithId("mmkv.with.Payment")
            else -> MutableLiveData(StatusRepository.currentState())
        }
    }
}
