/*
 * Supplies objects on demand, with kind choosing what invoke builds or does. It can return billing
 * objects and flows, validators, Compose list, grid and font state, networking services, a Gson
 * instance or a coroutine scope, and some kinds log an analytics event. Many kinds just return
 * Unit. Kinds that construct objects make a new one on every call, so a caller that needs one
 * shared instance must keep the result. Any kind outside 0 to 28 builds a remote config API from a
 * URL read out of remote config.
 */
package app.billing2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.EventLogger
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.billing.callback.ApiServiceFactory
import app.brinotor.BrinoTor
import app.billing5.ProductCatalog
import app.billing5.PurchaseValidator
import app.promotion.PromotionManager
import app.session.AccountManager
import app.session.LoginState
import app.sync.api.SyncApi
import app.util3.Logger2
import com.google.gson.Gson
import debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import remoteconfig.RemoteConfigApi
import remoteconfig.RemoteConfigReader
import remoteconfig.RemoteConfigRequest
import app.billing2.BillingRepository as PurchaseManager
import life.enerjoy.alarm.R

class SwitchSupplier : () -> Any? {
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
                // Returns the flow object itself, not its current value.
                result = PurchaseManager.stateFlow
            }
            2 -> {
                result = ProductCatalog.getProducts()
            }
            3 -> {
                // Returns null unless the account state is Login: logged-in users' purchases are
                // validated through the server.
                if (AccountManager.loginState.value == LoginState.Login) {
                    result = PurchaseValidator.instance
                }
            }
            4 -> {
                // The refresh call is the only effect, and the result is Unit.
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
                result = LazyListState()
            }
            11 -> {
                // error always throws IllegalStateException, so this kind never returns a value.
                result = error("CompositionLocal LocalLifecycleOwner not present")
            }
            12 -> {
                // The same view event goes to three sinks: EventLogger under a lowercase name,
                // BrinoTor under a capitalised name, and Crashlytics as a breadcrumb prefixed with
                // "event: ".
                EventLogger.logEvent("extendguide_widget1_viewed")
                BrinoTor.trackEvent("Extendguide_widget1_viewed", null)
                val message = "event: " + "Extendguide_widget1_viewed"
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
                EventLogger.logEvent("extendguide_intro2byfire_viewed")
                BrinoTor.trackEvent("Extendguide_intro2byfire_viewed", null)
                val message = "event: " + "Extendguide_intro2byfire_viewed"
                FirebaseCrashlytics.getInstance().log(message)
                result = Unit
            }
            16 -> {
                result = Unit
            }
            17 -> {
                result = Gson()
            }
            18 -> {
                result = ApiServiceFactory()
            }
            19 -> {
                // This and the next kind differ only in the boolean passed to createService (whether
                // requests are signed).
                result = ApiServiceFactory().createService(SyncApi::class.java, true) as SyncApi
            }
            20 -> {
                result = ApiServiceFactory().createService(SyncApi::class.java, false) as SyncApi
            }
            21 -> {
                result = Unit
            }
            22 -> {
                result = Unit
            }
            23 -> {
                // Each weight maps to its own font resource, so text in Medium, SemiBold or Bold
                // picks the matching file.
                result = FontFamily(Font(R.font.app_regular),
                    Font(R.font.app_regular, FontWeight.Normal),
                    Font(R.font.app_medium, FontWeight.Medium),
                    Font(R.font.app_semibold, FontWeight.SemiBold),
                    Font(R.font.app_bold, FontWeight.Bold))
            }
            24 -> {
                // The grid starts on its first item with zero scroll offset.
                result = LazyGridState(0, 0)
            }
            25 -> {
                result = null
            }
            26 -> {
                // Logged only once per process
                if (!PromotionManager.homeBarShowLogged) {
                    PromotionManager.homeBarShowLogged = true
                    // The current testcase from PromotionManager goes with the event as its one
                    // parameter.
                    val params = mapOf("testcase" to PromotionManager.getTestcase())
                    BrinoTor.trackEvent("Cross_Promotion_HomeBar_Show", params)
                    val message = "event: " + "Cross_Promotion_HomeBar_Show"
                    FirebaseCrashlytics.getInstance().log(message)
                }
                result = Unit
            }
            27 -> {
                // The shared logger; it logs only while debug logging is on (DebugFlags.enabled).
                val config = Logger2
                result = config
            }
            28 -> {
                val job = SupervisorJob()
                // With SupervisorJob, one failed child does not cancel the scope's other
                // coroutines, and the work runs on the IO dispatcher. Each call makes a separate
                // scope.
                result = CoroutineScope(job + Dispatchers.IO)
            }
            else -> {
                // A new RemoteConfigRequest is built on each call from the URL stored under
                // Framework, RemoteConfig, Url. Its lazyApi value is then cast to RemoteConfigApi.
                result = RemoteConfigRequest(RemoteConfigReader.getString("Framework", "RemoteConfig", "Url")).lazyApi.value as RemoteConfigApi
            }
        }
        return result
    }
}
