package app.billing2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.session.AccountManager
import account.AccountState
import async.Coroutines
import com.google.gson.j_2
import dispatch.IoDispatcher
import entry.EntryProvider
import entry.LoginEntry
import factory.ServiceFactory
import fontfamily.FontFamilies
import fontres.FontFiles
import grid.GridPosition
import kotlin.jvm.functions.Function0
import layout.LayoutState
import logging.Logger
import logging.LoggerConfig
import maps.MapHelper
import promo.HomeBarPromo
import promo.PromoExperiment
import remote.RemoteApi
import remote.RemoteClient
import serviceapi.AppService
import services.Services
import text.LogText
import tracking.EventTracker
import typography.Weights

/**
 * A zero-argument supplier whose result is fixed by kind. A kind outside 0..28 creates the
 * RemoteApi.
 */
class SwitchSupplier : Function0<Any?> {
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        var result: Any? = null
        when (kind) {
            0 -> {
                result = PurchaseManager.client()
            }
            1 -> {
                result = com.bumptech.glide.d_2.P(PurchaseManager.client(), PurchaseManager.client().config(),
                    PurchaseManager.scope)
            }
            2 -> {
                result = EntryProvider.create()
            }
            3 -> {
                // Returns null unless the account state is Login.
                if (AccountManager.state.d() == AccountState.Login) {
                    result = LoginEntry.INSTANCE
                }
            }
            4 -> {
                PurchaseManager.refresh()
                result = Unit
            }
            5 -> {
                result = Unit
            }
            6 -> {
                result = Unit
            }
            7 -> {
                result = Unit
            }
            8 -> {
                result = Unit
            }
            9 -> {
                result = Unit
            }
            10 -> {
                result = LayoutState()
            }
            11 -> {
                // error() throws IllegalStateException, so this branch never returns.
                result = error("CompositionLocal LocalLifecycleOwner not present")
            }
            12 -> {
                EventTracker.track("extendguide_widget1_viewed")
                val message = LogText.format("Extendguide_widget1_viewed", "event: ", "Extendguide_widget1_viewed",
                    "message", null)
                FirebaseCrashlytics.getInstance().log(message)
                result = Unit
            }
            13 -> {
                result = Unit
            }
            14 -> {
                result = Unit
            }
            15 -> {
                EventTracker.track("extendguide_intro2byfire_viewed")
                val message = LogText.format("Extendguide_intro2byfire_viewed", "event: ",
                    "Extendguide_intro2byfire_viewed", "message", null)
                FirebaseCrashlytics.getInstance().log(message)
                result = Unit
            }
            16 -> {
                result = Unit
            }
            17 -> {
                result = j_2()
            }
            18 -> {
                result = ServiceFactory()
            }
            19 -> {
                // Both this and the next kind need Services.factory to hold a ServiceFactory. They
                // differ only in the boolean passed to create.
                result = (Services.factory.value as ServiceFactory).create(AppService::class.java, true) as AppService
            }
            20 -> {
                result = (Services.factory.value as ServiceFactory).create(AppService::class.java, false) as AppService
            }
            21 -> {
                result = Unit
            }
            22 -> {
                result = Unit
            }
            23 -> {
                // The first (default) entry and the NORMAL entry use the same font resource.
                result = FontFamilies.of(FontFiles.font(2131296258),
                    FontFiles.font(2131296258, Weights.NORMAL),
                    FontFiles.font(2131296257, Weights.MEDIUM),
                    FontFiles.font(2131296259, Weights.SEMI_BOLD),
                    FontFiles.font(2131296256, Weights.BOLD))
            }
            24 -> {
                result = GridPosition(0, 0)
            }
            25 -> {
                result = null
            }
            26 -> {
                // Logged only once per process
                if (!HomeBarPromo.shown) {
                    // The flag is set before logging, so if logging throws, the event is still not
                    // retried.
                    HomeBarPromo.shown = true
                    val params = MapHelper.single("testcase", PromoExperiment.INSTANCE.caseName(),
                        "Cross_Promotion_HomeBar_Show", "name")
                    val message = LogText.format("Cross_Promotion_HomeBar_Show", "event: ",
                        "Cross_Promotion_HomeBar_Show", "message", params)
                    FirebaseCrashlytics.getInstance().log(message)
                }
                result = Unit
            }
            27 -> {
                val config = LoggerConfig.INSTANCE
                // Copies the current Logger.enabled into the config on every call, then returns
                // the shared instance.
                LoggerConfig.setDebug(Logger.enabled)
                result = config
            }
            28 -> {
                // Each call makes a new job and scope, so scopes from separate calls are cancelled
                // independently.
                val job = Coroutines.supervisorJob()
                result = Coroutines.scope(kotlin.coroutines.e_2.c(job, IoDispatcher.INSTANCE))
            }
            else -> {
                result = RemoteClient.retrofit.create(RemoteApi::class.java) as RemoteApi
            }
        }
        return result
    }
}
