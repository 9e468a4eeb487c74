/*
 * LazyFactory is a single callable whose integer kind picks what invoke does. Some kinds build and
 * return a value, such as the real screen height, API services, a Gson instance, price configs, a
 * subscribe model or a state flow. Other kinds run a side effect, such as showing a fragment,
 * logging an event or calling the sync manager, and return Unit. Callers such as AppResources wrap
 * it in lazy, so the result is produced once on first access. Callers cast the Any result
 * themselves, for example kind 0 to Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common

import android.graphics.Point
import androidx.glance.session.SessionWorker
import android.os.Build
import android.view.WindowManager
import analytics.AnalyticsHelper
import chat.ChatRepository
import app.network.api.ChatApi
import app.context.AppContext
import app.coroutines.CoroutineBuilders
import app.dialog.BaseDialogFragment.Companion.show2
import app.util.concatChecked
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import app.habit.GoalQuitConfirmFragment
import app.lazyholder.GuideSubscribeModel
import vibration.VibrationController
import app.mood2.RalvoRaListFragment
import app.billing.callback.ApiServiceFactory
import app.style.CompareMode
import app.coroutine2.ProcessApi
import app.ui.callbacks.ReflectionRecordListFragment
import app.ui.callbacks.TransformAction
import app.sync.HabitSyncManager
import app.sync.ServerApi
import app.state.SnapshotCache
import app.shared.GuideSubscribeBottomConfig
import app.shared.GuideSubscribeDetails
import app.shared.GuideSubscribePriceConfig
import app.shared.SharedCache
import focus.TimerStatsFragment
import app.brinotor.BrinoTor
import app.ui.ComposeScope
import app.ui.NoOpContent
import app.ui.UserInfoSheet

class LazyFactory(private val kind: Int) : () -> Any {

    /**
     * This constructor ignores worker and fixes kind 29, which has no branch and so falls to
     * CoroutineBuilders.create().
     */
    internal constructor(worker: SessionWorker) : this(29)

    override fun invoke(): Any {
        // Kinds 2–4, 6–8, 13–14 and 20–22 do nothing and return Unit. Any kind outside 0–28
        // reaches the else branch.
        return when (kind) {
            0 -> screenHeight()
            1 -> processApi()
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> priceConfigs()
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> gson()
            10 -> guideSubscribeModel()
            11 -> showTimerStats()
            12 -> logProfileViewed()
            13 -> Unit
            14 -> Unit
            // Each invocation makes a new flow seeded with an empty map, so callers don't share
            // state unless they keep the instance.
            15 -> MutableStateFlow(emptyMap<Any?, Any?>())
            16 -> stopSync()
            17 -> snapshotCache()
            18 -> ApiServiceFactory()
            19 -> chatApi()
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> showMoodRecords()
            24 -> showReflectionRecords()
            25 -> noOpContent()
            26 -> UserInfoSheet()
            27 -> ComposeScope(0)
            // Returns a boxed Long that is fresh on every call, unlike values cached behind lazy.
            28 -> System.nanoTime()
            else -> CoroutineBuilders.create()
        }
    }

    private companion object {
        /**
         * On API 30 and above it uses the current window bounds. Below that it uses the display's
         * real size. In both cases the height includes the system bars.
         */
        fun screenHeight() =
            (AppContext.mainContext.getSystemService("window") as WindowManager)
                .let { wm ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        wm.currentWindowMetrics.bounds.height()
                    } else {
                        Point().also { wm.defaultDisplay.getRealSize(it) }.y
                    }
                }

        fun processApi() = ServerApi.getStore().createService(ProcessApi::class.java, true)

        /**
         * Returns three fixed entries in this order. In each entry the first two fields hold the
         * same identifier.
         */
        fun priceConfigs(): List<GuideSubscribePriceConfig> {
            return listOf(
                GuideSubscribePriceConfig("1month9-p", "1month9-p", "OFF", "OFF", "Cancel_Anytime", "Button_Bird_FreeTrial", "Detailed"),
                GuideSubscribePriceConfig("7f1year39-p", "7f1year39-p", "AvePeriod_ByMonth", "FreeTrial", "NoPaymentNow", "Button_Bird_FreeTrial", "Detailed"),
                GuideSubscribePriceConfig("3month19-p", "3month19-p", "AvePeriod_ByMonth", "Popular", "Cancel_Anytime", "Button_Bird_FreeTrial", "Detailed"),
            )
        }

        // The obfuscated builder set its fields g = true (serializeNulls) and l = 1 (an int option not identified;
        // nothing constructs kind 9).
        fun gson() = GsonBuilder().serializeNulls().create()

        /**
         * The cast only checks that the cache holds a non-null List, because element types are
         * erased. A list of another element type fails later, when its items are read as
         * GuideSubscribePriceConfig.
         */
        fun guideSubscribeModel() =
            GuideSubscribeModel(
                topStyle = CompareMode.Compare,
                bottomConfig = GuideSubscribeBottomConfig(
                    details = GuideSubscribeDetails(
                        version = 2,
                        priceList = SharedCache.cache.value as List<GuideSubscribePriceConfig>,
                        needUserIcons = true,
                    )
                )
            )

        fun showTimerStats() {
            TimerStatsFragment().show2()
        }

        /**
         * Writes a Crashlytics breadcrumb built by concatChecked first, then sends the
         * profile_page_viewed analytics event.
         */
        fun logProfileViewed() {
            val message = concatChecked("Profile_Viewed", "event: ", "Profile_Viewed", "message", null)
            FirebaseCrashlytics.getInstance().log(message)
            AnalyticsHelper.logEvent("profile_page_viewed")
        }

        /**
         * Passes false to startSync rather than calling a separate stop method.
         */
        fun stopSync() {
            HabitSyncManager.startSync(false)
        }

        /**
         * The cache is started before it is returned, so the lazy holder only ever exposes a
         * running instance.
         */
        fun snapshotCache() = SnapshotCache(TransformAction(24)).also { w -> w.start() }

        fun chatApi() = ServerApi.create(ChatApi::class.java)

        /**
         * Vibration is triggered before the fragment is shown.
         */
        fun showMoodRecords() {
            VibrationController.vibrate()
            RalvoRaListFragment().show2()
        }

        fun showReflectionRecords() {
            ReflectionRecordListFragment().show2()
        }

        /**
         * Returns the NoOpContent object itself, so every call yields the same instance.
         */
        fun noOpContent(): Any {
            return NoOpContent
        }
    }
}
