/*
 * Hosts the main screen and routes each launch or new intent by its data URI or its "from" extra.
 * onCreate first calls setupPrivacy, which runs the superclass onCreate, registers privacyListener
 * with GdprConsent, and either sets up at once when consent is already accepted or shows the
 * consent dialog. handlePrivacyStatus does one-time setup, guarded by initialized. handleIntent is
 * shared by onCreate and onNewIntent. It answers the isAppleLoginCallback redirect with a fragment
 * result, handles links on one fixed host, or dispatches on the "from" extra. Its actions are
 * either posted to AppContext.handler or registered with DialogTimingRegistry, depending on
 * HomeViewModel.isHomeReady.
 */
package life.enerjoy.alarm.main

import affirmation.ActionLambda
import analytics.AnalyticsHelper
import app.util3.AppInfo
import app.billing5.SubscriptionState
import remoteconfig.RemoteConfigReader
import app.consent.GdprConsentListener
import binding.ContainerBinding
import debug.DebugFlags
import app.dialog.DialogTimingRegistry
import app.actions2.DiscoverEntry
import gdpr.consent.GdprConsent
import gdpr.consent.GdprConsentDismissListener as GdprConsentCallback
import gdpr.consent.GdprState as GdprConsentState
import app.guide.GuideStorage
import app.context.AppContext
import app.home.LoggedInPrefs
import app.home.MainActivityRoutineTask as MainActivityRunnable
import home.HomeViewModel
import app.home.WidgetClickRunnable
import app.locale.LanguageManager
import app.util3.LocaleUtils
import app.util3.Logger2
import app.wheel.ScreenEntry as MoodEntryTask
import onelink.OneLinkActions
import app.push.PushSyncManager
import reminder.NotificationReminders
import config.RemoteConfig
import Ca.ActivityTask
import app.record.AppOpenRecord
import animation.TaskRunnable as PendingActionRunnable
import analytics.EventLogger
import app.ui.common2.ComposeUiHelpers
import app.prefs.PreferenceStore
import app.util4.applyAppLocale
import app.alarm.vip.AlarmVipManager
import app.alarm.vip.ConfigObserver
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.IndexedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.gallery.StreakSuspendTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; being lateinit, any read before onCreate throws.
     */
    private lateinit var binding: ContainerBinding
    /**
     * Latch that lets the setup in handlePrivacyStatus run at most once per activity instance,
     * even if ACCEPTED is reported more than once.
     */
    private var initialized = false
    private val alarmViewModel: HomeViewModel by viewModels()
    /**
     * Exposes the activity-scoped view model; handleIntent passes it to each DiscoverEntry task it
     * creates.
     */
    val viewModel: HomeViewModel
        get() = alarmViewModel
    /**
     * Always true, so setupPrivacy shows the consent dialog whenever consent is not already
     * ACCEPTED.
     */
    private val showPrivacyDialog = true
    // 添加与移除使用同一个监听实例
    private val privacyListener = GdprConsentListener(this, 1)

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_VALUE: Int = 0
        // Splits on "&", drops empty pieces and keeps only pieces with exactly one "="; values are
        // not URL-decoded and a repeated key keeps its last value. Example:
        // "routine=abc&&x=1=2&flag&a=" gives {routine=abc, a=""}, because "x=1=2" splits into
        // three parts and "flag" into one.
        fun parseQuery(query: String): MutableMap<String, String> {
            val res = mutableMapOf<String, String>()
            for (item in query.split("&").filter { it.isNotEmpty() }) {
                val isEntry = item.split("=")
                if (isEntry.size == 2) {
                    res[isEntry[0]] = isEntry[1]
                }
            }
            return res
        }
    }

    /**
     * Runs before onCreate: it applies the app language, loads VIP resources, reports the device
     * language and starts a StreakSuspendTask, then hands super a context wrapped by
     * applyAppLocale. When context is null, those steps are skipped and null is passed on.
     */
    override fun attachBaseContext(context: Context?) {
        if (DebugFlags.enabled) {
            val debugLogger = Logger2
        }
        if (context != null) {
            LocaleUtils.setAppLanguage(context, LanguageManager.ensureInitialized())
            AlarmVipManager.loadResources()
            LanguageManager.reportDeviceLanguage()
            // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(block = StreakSuspendTask(2, 3, null))
        }
        super.attachBaseContext(context?.applyAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first, because setupPrivacy is where super.onCreate runs; window, view and
        // intent work must come after it.
        setupPrivacy(savedInstanceState)
        enableEdgeToEdge()
        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // 非浅色模式时强制切换为浅色模式
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO){
                // API 31 and above sets the night mode through UiModeManager; older versions use
                // the AppCompat default night mode instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val uiManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                    uiManager?.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }catch (e: Exception){
            // An exception may have no message, so an empty string keeps the logged map value
            // non-null.
            val message = e.message ?: ""
            EventLogger.logEvent("DevEvent", mapOf("type" to "setNetModeError", "msg" to message))
        }

        // The launch intent goes through the same routing that onNewIntent uses.
        handleIntent(intent)

        // Constructed and started on every onCreate, so it runs again whenever the activity is
        // recreated.
        val alarmService = ActivityTask(this)
        alarmService.start()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                )
            }
        }
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same instance added in setupPrivacy, so GdprConsent stops calling back
        // into a destroyed activity.
        GdprConsent.removeListener(privacyListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Routes the new intent passed in; the activity's intent property still holds the one it
        // was launched with.
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled, and only the first grant result is checked. An empty
        // array means the request was cancelled; a grant logs notification_get.
        if (requestCode == 101) {
            if (grantResults.isEmpty()) {
                // request was cancelled.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val notificationReminders = NotificationReminders
                AnalyticsHelper.logEvent("notification_get")
            } else {
                // permission denied.
            }
        }
    }

    /**
     * 处理来自deeplink跳转
     */
    fun handleIntent(intent: Intent?) {
        // Null when there is no intent or the intent carries no data.
        val uri = intent?.data

        if(uri != null && ComposeUiHelpers.isAppleLoginCallback(uri)){
            val pref = getSharedPreferences("apple_login", Context.MODE_PRIVATE)
            val callbackRouteKey = pref.getString("pending_callback_result_key", "apple_login_callback") ?: ""
            val targetKey = callbackRouteKey.takeIf { it.isNotBlank() } ?: "apple_login_callback"
            val authNavigator = supportFragmentManager
            val callbackResult = if (!ComposeUiHelpers.isAppleLoginCallback(uri)) {
                Bundle().apply {
                    putString("error", "invalid_callback")
                    putString("error_description", "Apple callback URL is invalid")
                }
            } else {
                // Both pending keys are removed before the comparison, so each stored state can be
                // used once. Replaying the same redirect finds a blank local state and yields
                // invalid_state.
                val localState = getSharedPreferences("apple_login", Context.MODE_PRIVATE)
                    .getString("pending_state", "")
                val callbackState = uri.getQueryParameter("state")
                getSharedPreferences("apple_login", Context.MODE_PRIVATE)
                    .edit()
                    .remove("pending_state")
                    .remove("pending_callback_result_key")
                    .apply()

                // Fails when either state is missing or blank, or when the two differ.
                if (
                    localState.isNullOrBlank() ||
                    callbackState.isNullOrBlank() ||
                    localState != callbackState
                ) {
                    Bundle().apply {
                        putString("error", "invalid_state")
                        putString("error_description", "Apple login state is invalid")
                    }
                } else {
                    // A non-blank error parameter takes precedence over any credentials;
                    // error_description is copied only when present.
                    uri.getQueryParameter("error")?.takeIf { it.isNotBlank() }?.let { errorCode ->
                        Bundle().apply {
                            putString("error", errorCode)
                            uri.getQueryParameter("error_description")?.let {
                                putString("error_description", it)
                            }
                        }
                    } ?: run {
                        val code = uri.getQueryParameter("code")
                        val userId = uri.getQueryParameter("id")
                        val identityToken = uri.getQueryParameter("identity_token")

                        // All three of code, id and identity_token must be non-blank, or the
                        // result is invalid_callback.
                        if (
                            code.isNullOrBlank() ||
                            userId.isNullOrBlank() ||
                            identityToken.isNullOrBlank()
                        ) {
                            Bundle().apply {
                                putString("error", "invalid_callback")
                                putString("error_description", "Apple callback credentials are incomplete")
                            }
                        } else {
                            Bundle().apply {
                                putString("code", code)
                                putString("id", userId)
                                putString("identity_token", identityToken)
                            }
                        }
                    }
                }
            }
            // Delivers the Bundle to whichever fragment result listener is registered under
            // targetKey; the return keeps callback URIs out of all other routing.
            authNavigator.setFragmentResult(targetKey, callbackResult)
            return
        }

        // A null uri becomes the string "null", which fails the host check, so control falls
        // through to the extras handling.
        val viewLink = uri.toString()

        // Links on this host are consumed here whatever their path. Nothing happens until the
        // guide is finished, and only the discover path with a "routine" parameter triggers an
        // action.
        if (viewLink.contains("cdn.alarm-app.example")) {
            val guideChecker = GuideStorage
            if (!guideChecker.isGuideFinish) {
                if(DebugFlags.enabled){
                    val debugLogger = Logger2
                }
                return
            }

            val viewUrl = Uri.parse(viewLink)
            val path = viewUrl.path ?: ""
            val queryParams = viewUrl.query ?: ""

            if (path == "/ZUYCVA/IC1/AlarmDiscoverRoutine") {
                val qRoutine = parseQuery(queryParams)["routine"]
                if (qRoutine != null) {
                    // When home is ready, the routine opens through a WidgetClickRunnable posted
                    // 500 ms later; otherwise a DiscoverEntry is registered under
                    // "BeforeSubscribe" and its callback is set.
                    if (HomeViewModel.isHomeReady) {
                        AppContext.handler.postDelayed(WidgetClickRunnable(qRoutine, this, 3), 500)
                    } else {
                        val discoverTask = DiscoverEntry(qRoutine, viewModel, 0)
                        DialogTimingRegistry.register("BeforeSubscribe", discoverTask)
                        discoverTask.callback = androidx.lifecycle.IndexedCallback(discoverTask, 2)
                    }
                    if(DebugFlags.enabled){
                        val debugLogger = Logger2
                    }
                }
            }
            return
        }
        // Any non-null "from" value ends handling here: unknown values match no branch, but the
        // extra is still removed and the method returns.
        if (intent != null) {
            val fromType = intent.getStringExtra("from")
            if (fromType != null) {
                when(fromType) {
                    "OneLink" -> {
                        // An empty link_url, or a guide that is not finished, does nothing.
                        // Otherwise the link path selects one OneLinkActions call, run in a
                        // lifecycleScope coroutine, and unknown paths are ignored.
                        val link = intent.getStringExtra("link_url") ?: ""
                        if(link.isNotEmpty()){
                            if(DebugFlags.enabled){
                                val debugLogger = Logger2
                            }
                            val guideChecker = GuideStorage
                            if (!guideChecker.isGuideFinish) {
                                if(DebugFlags.enabled){
                                    val debugLogger = Logger2
                                }
                            } else {
                                val uri = Uri.parse(link)
                                val path = uri.path ?: ""
                                val params = uri.query ?: ""
                                if(DebugFlags.enabled){
                                    val debugLogger = Logger2
                                }
                                when (path) {
                                    "/p3Lm/hoyx9mt3" -> {
                                        // The routine action runs only when the query carries a
                                        // "routine" value.
                                        val checkInId = parseQuery(params)["routine"]
                                        if (checkInId != null) {
                                            lifecycleScope.launch {
                                                OneLinkActions.openRoutine(this@MainActivity, checkInId)
                                            }
                                        }
                                    }

                                    "/p3Lm/yp23nbuk" -> {
                                        lifecycleScope.launch {
                                            OneLinkActions.syncUserState()
                                        }
                                    }

                                    "/p3Lm/ieqkzo18" -> {
                                        lifecycleScope.launch {
                                            OneLinkActions.handleLink(this@MainActivity, params)
                                        }
                                    }

                                    "/p3Lm/3zzffhyg" -> {
                                       lifecycleScope.launch {
                                           OneLinkActions.refreshRegionInfo()
                                       }
                                    }
                                }
                            }
                        }
                    }

                    "streak_ice" -> {
                        EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "streak_ice"))
                    }

                    "widget" -> {
                        val type = intent.getStringExtra("type") ?: ""
                        // The three widget sources differ only in the int passed to
                        // WidgetClickRunnable. Each logs a first-open event only when appOpenTimes
                        // is 1, then posts the click 1000 ms later.
                        if (AppOpenRecord.appOpenTimes == 1) {
                            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "widget"))
                        }
                        AppContext.handler.postDelayed(WidgetClickRunnable(type, this, 1), 1000)
                    }

                    "weekly_widget" -> {
                        val type = intent.getStringExtra("type") ?: ""
                        if (AppOpenRecord.appOpenTimes == 1) {
                            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "widget"))
                        }
                        AppContext.handler.postDelayed(WidgetClickRunnable(type, this, 0), 1000)
                    }

                    "meme_widget" -> {
                        val type = intent.getStringExtra("type") ?: ""
                        if (AppOpenRecord.appOpenTimes == 1) {
                            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "widget"))
                        }
                        AppContext.handler.postDelayed(WidgetClickRunnable(type, this, 2), 1000)
                    }

                    "review_notification", "task_complete_notification", "cold_launch_notification" -> {
                        // All three notification sources log Push_clicked with type and text; only
                        // review and task-complete also log a first-open event.
                        val type = intent.getStringExtra("type") ?: ""
                        val notificationText = intent.getStringExtra("notification_text") ?: ""
                        EventLogger.logEvent(
                            "Push_clicked",
                            mapOf("content" to type, "copywriting" to notificationText)
                        )
                        AnalyticsHelper.logEvent("push_clicked")
                        if (fromType == "review_notification") {
                            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "review"))
                        } else if (fromType == "task_complete_notification") {
                            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "complete"))
                        }
                    }

                    "mood_notification" -> {
                        // The first-open event is logged unconditionally, but the mood action runs
                        // only after the guide is finished. It is posted when home is ready;
                        // otherwise it is registered under "BeforeSubscribe" with an onClick
                        // callback.
                        EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "push_mood"))
                        if (GuideStorage.isGuideFinish) {
                            if (HomeViewModel.isHomeReady) {
                                AppContext.handler.postDelayed(PendingActionRunnable(15), 300)
                            } else {
                                val moodTask = MoodEntryTask(1)
                                DialogTimingRegistry.register("BeforeSubscribe", moodTask)
                                moodTask.onClick = IndexedCallback(moodTask, 1)
                            }
                        }
                        val type = intent.getStringExtra("type") ?: ""
                        val notificationText = intent.getStringExtra("notification_text") ?: ""
                        EventLogger.logEvent(
                            "Push_clicked",
                            mapOf("content" to type, "copywriting" to notificationText)
                        )
                        AnalyticsHelper.logEvent("push_clicked")
                    }

                    "valentine_day" -> {
                        // Same ready-or-register split as the routine deep link, here with the
                        // fixed routine id "Routine_3016".
                        if (HomeViewModel.isHomeReady) {
                            AppContext.handler.postDelayed(MainActivityRunnable(this, 0), 500)
                        } else {
                            val valentineTask = DiscoverEntry("Routine_3016", viewModel, 0)
                            DialogTimingRegistry.register("BeforeSubscribe", valentineTask)
                            valentineTask.callback = androidx.lifecycle.IndexedCallback(valentineTask, 2)
                        }
                    }

                    "from_habit_notification" -> {
                        val type = intent.getStringExtra("type") ?: ""
                        val notification_text = intent.getStringExtra("notification_text") ?: ""
                        val extra = mapOf(
                            "content" to type,
                            "copywriting" to notification_text
                        )
                        EventLogger.logEvent("Push_clicked", extra)
                        AnalyticsHelper.logEvent("push_clicked")
                    }
                }
                // 清除本次点击来源
                intent.removeExtra("from")
                // After the removeExtra above, a later handleIntent on this same Intent object
                // reaches the default-launch branch instead of repeating the source action.
                return
            }
        }
        // from为null，表示是默认启动
        if (!LoggedInPrefs.hasLogged) {
            LoggedInPrefs.hasLogged = true
            EventLogger.logEvent("Firsttime_Appopen", mapOf("from" to "homepage"))
        }
    }

    /**
     * Privacy 隐私策略处理，启动阶段越早检测声明
     * 在应用启动阶段检测合规声明
     */
    fun setupPrivacy(savedInstanceState: Bundle?) {
        // The superclass onCreate runs here, so this method has to be the first call onCreate
        // makes and should not be called from anywhere else.
        super.onCreate(savedInstanceState)

        // Registered before the state check, so the listener also receives consent changes that
        // happen after the dialog is shown.
        GdprConsent.addListener(privacyListener)

        // Already accepted: setup runs right away and the dialog is skipped.
        if (GdprConsent.state == GdprConsentState.ACCEPTED) {
            if(DebugFlags.enabled){
                val debugLogger = Logger2
            }
            // 已同意合规声明
            handlePrivacyStatus(GdprConsentState.ACCEPTED)
            return
        }
        if(DebugFlags.enabled){
            val debugLogger = Logger2
        }
        if (showPrivacyDialog) {
            // The privacy URL is read from remote config under Framework, Gdpr, PrivacyUrl and
            // handed to the dialog together with a callback bound to this activity.
            val privacyUrl = RemoteConfigReader.getString("Framework", "Gdpr", "PrivacyUrl")
            GdprConsent.showConsentDialog(this, privacyUrl, GdprConsentCallback(this, 0))
        }
    }

    /**
     * 处理隐私声明的状态变化，仅在接受时初始化核心服务
     *
     * @param currentStatus 当前隐私声明状态
     */
    fun handlePrivacyStatus(currentStatus: GdprConsentState) {
        // States other than ACCEPTED leave initialized false, so a later ACCEPTED call can still
        // run the setup.
        if (!initialized && currentStatus == GdprConsentState.ACCEPTED) {
            initialized = true
            val observer = ConfigObserver(1)
            try {
                // An IllegalArgumentException from the observer calls is logged as APPException
                // instead of ending start-up.
                val state = SubscriptionState.stateFlow
                state.removeObserver(observer)
                state.observe(this, observer)
            } catch (e: IllegalArgumentException) {
                EventLogger.logEvent("APPException", mapOf("Placement" to "MainActivity_setSpecialAttr"))
            }

            // 配置监听
            val config = RemoteConfig
            val remoteConfigStatus = ActionLambda(8)
            // Observed with this activity's lifecycle; each Boolean emission is passed to the
            // ActionLambda.
            config.readyFlag.observe(this, Observer<Boolean> { remoteConfigStatus(it) })

            val virtualTargetExperiment = PreferenceStore.getCachedInstance("push_token_report")
            // Reports once, when more than a day has passed since install and "reported" is still
            // false. Example: 25 hours gives 90,000,000 ms, which exceeds 86,400,000 ms, so the
            // event is logged and the flag set.
            if (System.currentTimeMillis() - AppInfo.getFirstInstallTime() > TimeUnit.DAYS.toMillis(1)
                && !virtualTargetExperiment.getBoolean("reported", false)
            ){
                val isExistToken = PushSyncManager.getReminderToken().isNotEmpty()
                val extra = mapOf(
                    "if_exist" to isExistToken
                )
                EventLogger.logEvent("Current_Token", extra)
                virtualTargetExperiment.putBoolean("reported", true)
            }

            AppInfoProvider.get()
            val environment = AppInfo.environment
            // Unlike the report above, this one has no "reported" flag: it logs Current_Token on
            // every setup run while environment type is 2.
            if(environment != null && environment.type == 2){
                val isExistToken = PushSyncManager.getReminderToken().isNotEmpty()
                val extra = mapOf(
                    "if_exist" to isExistToken
                )
                EventLogger.logEvent("Current_Token", extra)
            }
        }
    }
}
