/*
 * Bootstraps each app process. attachBaseContext publishes the instance, then restores and
 * advances the persisted launch and install info. It also gives each process its own WebView data
 * directory and wires the tracking library. onCreate then sets up consent handling,
 * database-backed stores, SDKs, listeners, push channels and crash reporting. Consent
 * (PrivacyManager.state) decides which SDKs start now and which wait for listeners that fire on
 * acceptance. LaunchInfoStore's first, last and current records are filled at attach time and read
 * by the version checks in onCreate, and parts guarded by isMainProcess run only in the default
 * process.
 */
package life.enerjoy.alarm.app

import app.session.AccountManager
import analytics.AnalyticsHelper
import app.brinotor.BrinoTor
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import app.challenge.ChallengeBadgeManager
import app.consent.GdprConsentListener as DeferredSocialInit
import app.context.AppContext as ContextHolder
import app.db.dao.TimerDaoLogger
import app.habit3.HabitRoutineRepository as AlarmCenter
import app.sync.HabitSyncManager
import app.record.AppOpenRecord as LaunchStats
import app.res.AppStrings
import app.session.SwitchTask as AccountLambdas
import app.support2.isEmui
import app.ui5.configChangedUri
import app.util3.AppInfo
import alarm.schedule.dao.ActionLoggingChallengeDao
import asset.currency.CurrencyStore as AssetStore
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gdpr.consent.GdprConsent as PrivacyManager
import gdpr.consent.GdprState as PrivacyState
import launchinfo.LaunchInfo
import launchinfo.LaunchInfoStore
import accountconfig.AccountConfigs
import actiondb.ActionRecorder
import actiondbconfig.ActionDbConfig
import app.core.ActivityTracker
import adcache.AdCacheWarmup
import adsession.AdActivityMonitor
import adsession.RemoteStateObserver
import alarmcore.DaoProviders
import alarmprefs.ActivityStateListeners
import alarmprefs.AlarmSettings
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.util3.DateUtils
import appinfo.InstallInfo
import appinit.AcceptedAction
import appinit.ActivityCallbacks
import appinit.LogTree
import appinit.PushHandlers
import appstate.AppStateObserver
import app.billing2.BillingRepository as BillingManager
import bundlesize.BundleSizeLogger
import app.challenge.ChallengeReminderChannel
import configobserver.ConfigChangeObserver
import app.crash.CrashHandler
import customid.CustomIdManager
import eventformat.EventFormat
import executors.BackgroundExecutor
import featureflags.Features
import com.google.firebase.FirebaseApp
import guide.GuideState
import installid.InstanceIdListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import launchtrace.LaunchTrace
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.config.ConfigProvider
import life.enerjoy.utils.LEPackageUtils
import mainsetup.MainProcessSetup
import memory.MemoryWatcher
import memorycallbacks.MemoryCallbacks
import messagingsetup.MessagingCallbacks
import netcallbacks.NetworkCallbacks
import network.NetworkReceiver
import app.progress2.DrinkDataManager
import com.google.firebase.perf.FirebasePerformance
import app.push.NotificationKind
import push.PushManager
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import pushconfig.PushConfigs
import app.streak.ReminderNotifier
import questdata.QuestStore
import remotestate.RemoteState
import sdkinit.SdkInitializer
import servicecfg.ServiceConfig
import startupcheck.StartupChecks
import animation.TaskRunnable as StartupRunnable
import threading.TaskRunner
import timber.log.Timber
import pomodoro.ui.TimerStore
import tracking.SizeFormatter
import tracking.TrackingConfig
import tracking.SizeLogger
import vip.VipBillingConfig
import vip.VipState
import java.io.File
import java.io.RandomAccessFile
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date
import java.util.LinkedHashSet
import java.util.Random
import java.util.UUID

/**
 * The system calls attachBaseContext and then onCreate on this class once in every process of the
 * app, so everything outside the isMainProcess guard runs in secondary processes too.
 */
class AlarmApplication : Application(), androidx.work.Configuration.Provider {

    // WorkManager starts on its first use, with the library's defaults (work-runtime's startup provider, which a
    // merged manifest would hold, does it on a phone; this build's manifest has no library entries)
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()

    companion object {
        // Assigned in initOnAttach. Reading it before attachBaseContext has run throws
        // UninitializedPropertyAccessException.
        @JvmStatic
        lateinit var instance: AlarmApplication

        // The @JvmStatic property already generates a static getInstance() accessor, so this
        // function is exposed to Java as currentInstance() to avoid a signature clash.
        @JvmName("currentInstance")
        fun getInstance(): AlarmApplication = instance

        const val version = 0
    }

    /**
     * Lazy, so the process name is resolved and compared once, on first use. It is true only in
     * the process whose name equals the package name, which is the app's default process.
     */
    private val primaryProcess by lazy { currentProcessName == packageName }

    val packageKey: String by lazy { "config.yaml" }

    val appConfig: String by lazy { "config.dl" }

    /**
     * Feeds both process checks and the message in reportWrongProcess, and is computed at most
     * once per process.
     */
    private val currentProcessName by lazy { AccountLambdas(20).invoke() as String }

    /**
     * Same comparison as primaryProcess, kept as a separate lazy value. isMainProcess reads this
     * one, and it gates the consent and module setup in onCreateSetup.
     */
    private val mainProcess by lazy { currentProcessName == packageName }

    fun isPrimaryProcess() = primaryProcess as Boolean

    fun isMainProcess() = mainProcess as Boolean

    /** Reports a main-process-only feature (AppsFlyer) used from another process. */
    fun reportWrongProcess() {
        // The message goes both to the local logger and to the Crashlytics log, so it appears as a
        // breadcrumb with any later crash report from this process.
        val message = "main-process feature used in process $currentProcessName"
        app.util3.Logger2.forTag("AlarmApplication").e(message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    /** The analytics SDK's event tracker; null until the SDK started. */
    val eventTracker: Any?
        get() = AnalyticsHelper.sdk?.eventTracker()

    /**
     * Assigned in attachBaseContext and null before that.
     */
    var component: ServiceConfig? = null

    /**
     * Call this only from attachBaseContext. It performs the framework's super.attachBaseContext
     * itself, then publishes instance and loads launch and install records into LaunchInfoStore.
     */
    fun initOnAttach(context: Context) {
        super.attachBaseContext(context)
        instance = this
        LEPackageUtils.init(instance, packageKey)
        LaunchTrace.start()

        // Observe the config provider only when it lives in another process
        val providerContext = instance
        // Reads the process the provider is declared to run in from the manifest. getProviderInfo
        // throws NameNotFoundException if the provider is not declared for this package.
        val providerProcessName = providerContext.packageManager.getProviderInfo(
            ComponentName(providerContext.packageName, ConfigProvider::class.java.name),
            65536
        ).processName
        val currentProcess = instance.currentProcessName
        // Outside the provider's own process, config changes are noticed through a content
        // observer. It watches the change URI and its descendants, and its callbacks are delivered
        // on the main thread.
        if (providerProcessName != currentProcess) {
            val contentResolver = instance.contentResolver
            val uri = configChangedUri(instance)
            contentResolver.registerContentObserver(uri, true, ConfigChangeObserver(Handler(Looper.getMainLooper())))
        }

        // Repairs half-written state. If only one of first and last was saved, the other is copied
        // from it in memory and in prefs. Afterwards both are null or both are set, which the
        // branches below rely on.
        val prefs = LaunchInfoStore.prefs
        LaunchInfoStore.first = LaunchInfoStore.parse(prefs.getString("KEY_FIRST_LAUNCH_INFO", null))
        val lastInfo = LaunchInfoStore.parse(prefs.getString("KEY_LAST_LAUNCH_INFO", null))
        LaunchInfoStore.last = lastInfo
        val firstInfo = LaunchInfoStore.first
        if (firstInfo == null && lastInfo != null) {
            LaunchInfoStore.first = lastInfo
            prefs.putString("KEY_FIRST_LAUNCH_INFO", LaunchInfoStore.serialize(lastInfo))
        } else if (firstInfo != null && lastInfo == null) {
            LaunchInfoStore.last = firstInfo
            prefs.putString("KEY_LAST_LAUNCH_INFO", LaunchInfoStore.serialize(firstInfo))
        }
        val versionCode = AppInfo.getVersionCode()
        val versionName = AppInfo.getVersionName() ?: ""
        val current = LaunchInfo(versionName, 0, versionCode, Build.VERSION.RELEASE)
        LaunchInfoStore.current = current
        val first = LaunchInfoStore.first
        // No record at all means a first launch. The current record gets launch count 1 and is
        // saved as both first and last.
        if (first == null && LaunchInfoStore.last == null) {
            val firstLaunch = LaunchInfo.withLaunchCount(current, 1)
            LaunchInfoStore.current = firstLaunch
            prefs.putString("KEY_LAST_LAUNCH_INFO", LaunchInfoStore.serialize(firstLaunch))
            LaunchInfoStore.first = firstLaunch
            prefs.putString("KEY_FIRST_LAUNCH_INFO", LaunchInfoStore.serialize(firstLaunch))
            LaunchInfoStore.last = firstLaunch
        } else if (first != null) {
            val last = LaunchInfoStore.last
            if (last != null) {
                val nextLaunch = LaunchInfo.withLaunchCount(current, last.launchCount + 1)
                LaunchInfoStore.current = nextLaunch
                prefs.putString("KEY_LAST_LAUNCH_INFO", LaunchInfoStore.serialize(nextLaunch))
            }
        }

        // Install info is generated once: a random UUID, the install time and a seed in 0..999.
        // They are joined with CRLF, including a trailing one. The early return skips the parsing
        // below because the fresh values are already in LaunchInfoStore.
        if (!prefs.contains("KEY_APP_BASE_INFO")) {
            val installId = UUID.randomUUID().toString()
            LaunchInfoStore.installId = installId
            LaunchInfoStore.installTime = System.currentTimeMillis()
            val seedTime = System.currentTimeMillis()
            val installSeed = Random(seedTime).nextInt(1000)
            LaunchInfoStore.installSeed = installSeed
            prefs.putString(
                "KEY_APP_BASE_INFO",
                LaunchInfoStore.installId + "\r\n" + LaunchInfoStore.installTime + "\r\n" + installSeed + "\r\n"
            )
            return
        }
        val baseInfo = prefs.getString("KEY_APP_BASE_INFO", "") ?: ""
        // Example: "abc\r\n123\r\n42\r\n" splits into abc, 123, 42 plus a trailing empty part,
        // which dropLastWhile removes. With fewer than three parts the stored fields are left
        // untouched, and extra parts are ignored.
        val parts = Regex("\r\n").split(baseInfo).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts.size >= 3) {
            LaunchInfoStore.installId = parts[0]
            LaunchInfoStore.installTime = parts[1].toLong()
            LaunchInfoStore.installSeed = parts[2].toInt()
        }
    }

    /**
     * ContextHolder gets the base context before initOnAttach runs. BrinoTor is started here
     * with its config and delegate. Its enabled flag is reconciled with consent at the end of
     * onCreate.
     */
    override fun attachBaseContext(base: Context) {
        ContextHolder.baseContext = base
        initOnAttach(base)
        // WebView.setDataDirectorySuffix must be called before any WebView is created in the
        // process, which is why this runs at attach time.
        disableWebViewMultiProcess(base)
        AnalyticsHelper.application = this
        val trackingConfig = TrackingConfig(10)
        BrinoTor.config = trackingConfig
        BrinoTor.delegate = this
        BrinoTor.flush()
        component = ServiceConfig(6)
        StartupChecks.init(this)
    }

    /**
     * Sets a per-process WebView data directory suffix in non-default processes, then checks at
     * most one existing WebView lock file. A lock held elsewhere, or one that errors, is replaced
     * by an empty file. Every exception is printed and swallowed, so startup continues.
     */
    private fun disableWebViewMultiProcess(context: Context) {
        try {
            val lockFileList = LinkedHashSet<String>()
            val dataDir = context.dataDir.absolutePath

            val processName = Application.getProcessName()

            // A secondary process uses its process name as the suffix, or the package name if the
            // name is empty. Example: process "pkg:remote" gives the candidate
            // app_webview_pkg:remote/webview_data.lock.
            if (processName != context.packageName) {
                val appSuffix = if (processName.isEmpty()) {
                    context.packageName
                } else {
                    processName
                }
                WebView.setDataDirectorySuffix(appSuffix)
                val fileNameSuffix = "_$appSuffix"
                lockFileList.add("$dataDir/app_webview$fileNameSuffix${File.separator}webview_data.lock")
                // When isEmui is true, the matching app_hws_webview paths are candidates as well.
                if (isEmui) {
                    lockFileList.add("$dataDir/app_hws_webview$fileNameSuffix${File.separator}webview_data.lock")
                }
            } else {
                // The default process sets no suffix. Both the plain directory and one suffixed
                // with its own process name are checked.
                val fileNameSuffix = "_$processName"
                lockFileList.add("$dataDir/app_webview${File.separator}webview_data.lock")
                lockFileList.add("$dataDir/app_webview$fileNameSuffix${File.separator}webview_data.lock")
                if (isEmui) {
                    lockFileList.add("$dataDir/app_hws_webview${File.separator}webview_data.lock")
                    lockFileList.add("$dataDir/app_hws_webview$fileNameSuffix${File.separator}webview_data.lock")
                }
            }

            // Only the first existing lock file is checked
            for (path in lockFileList) {
                val file = File(path)
                if (!file.exists()) continue
                val deleted: Boolean
                var raf: RandomAccessFile? = null
                try {
                    raf = RandomAccessFile(file, "rw")
                    val channel = raf.channel
                    // tryLock returns null when another process holds the lock. If this process
                    // gets the lock, the file is in no one else's use, so the lock is released and
                    // the search ends without deleting.
                    val lock = channel.tryLock()
                    if (lock != null) {
                        lock.close()
                        break
                    }
                    // Held by another process: the file is deleted here and recreated empty after
                    // the finally block.
                    deleted = file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (file.exists() && file.delete()) {
                        try {
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    break
                } finally {
                    // Closing the RandomAccessFile also closes its channel.
                    raf?.close()
                }
                try {
                    if (deleted && !file.exists()) {
                        file.createNewFile()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Missing launch records are reported as "unknown". Account and VIP values are read at call
     * time, and the map's value type allows nulls.
     */
    fun buildUserProperties(): Map<String, Any?> {
        val firstLaunchInfoShortVersion = LaunchInfoStore.first?.shortVersion ?: "unknown"
        val lastLaunchInfoShortVersion = LaunchInfoStore.last?.shortVersion ?: "unknown"
        return mapOf(
            "app_info_first_launch_short_version" to firstLaunchInfoShortVersion,
            "app_info_last_launch_short_version" to lastLaunchInfoShortVersion,
            "UID" to AccountManager.uid,
            "AccountType" to AccountManager.accountType,
            "UTK" to AccountManager.getToken(),
            "If_Vip" to VipState.isVip()
        )
    }

    /**
     * Performs the framework's super.onCreate, so onCreate must call this first and only once.
     * Consent and module setup run only in the default process.
     */
    fun onCreateSetup() {
        super.onCreate()
        instance.registerActivityLifecycleCallbacks(ActivityCallbacks(1))
        if (isMainProcess()) {
            PrivacyManager.loadConsentState()
            // A stored 1 means granted and 2 means denied. 0, which is also the default when the
            // key is unset, or any other value leaves the choice undecided (null).
            val grantedState = PrivacyManager.storage.value.getInt("KEY_GRANTED_STATE", 0)
            PrivacyManager.grantedState = when (grantedState) {
                1 -> true
                2 -> false
                else -> null
            }
            // In the main process detectCountry runs in both branches. updateState runs before it
            // only when a consent state was loaded.
            if (PrivacyManager.consentState == null) {
                PrivacyManager.detectCountry()
            } else {
                PrivacyManager.updateState()
                if (instance.isMainProcess()) {
                    PrivacyManager.detectCountry()
                }
            }
            PrivacyManager.addListener(AcceptedAction(4))
            CustomIdManager.init(applicationContext)
            MainProcessSetup.initModules()
            MainProcessSetup.initServices()
        }
    }

    /**
     * Runs after attachBaseContext, so instance and LaunchInfoStore are already filled.
     * onCreateSetup goes first because it calls super.onCreate.
     */
    override fun onCreate() {
        onCreateSetup()
        Timber.plant(LogTree(0))

        // With consent, the Facebook SDK is set up now, once per process, with the app id and
        // client token set before sdkInitialize. Without consent, a listener takes over that
        // setup.
        if (PrivacyManager.state == PrivacyState.ACCEPTED) {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.setApplicationId(AppStrings.get(R.string.facebook_app_id))
                FacebookSdk.setClientToken(AppStrings.get(R.string.facebook_client_token))
                FacebookSdk.sdkInitialize(this)
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                TrackingConfig.activateApp(this, null)
            }
            FacebookSdk.consentApplied = true
        } else {
            PrivacyManager.addListener(DeferredSocialInit(this, 0))
        }

        // Every remote state update is forwarded to the observer.
        val remoteStateObserver = RemoteStateObserver(4)
        RemoteState.updates.observe { remoteStateObserver(it) }

        val questDao = DaoProviders(7)
        val questDaoAction = DaoProviders(9)
        QuestStore.questDao = questDao
        // DAO getters are lambdas, so the database is looked up each time a store invokes them
        // rather than when they are assigned here.
        val exchangeDao = { AlarmCenter.database.getRedemptionDao() }
        val exchangeDaoAction = DaoProviders(11)
        com.bumptech.glide.reminderStore = exchangeDao
        val assetDao = { AlarmCenter.database.getCurrencyDao() }
        val assetDaoAction = DaoProviders(0)
        AssetStore.daoCallBack = assetDao
        AssetStore.actionDaoCallBack = assetDaoAction
        AssetStore.scheduleRefresh()
        TimerStore.daoCallBack = { AlarmCenter.database.getTimerDao() }
        // The secondary callback wraps the same timer DAO in TimerDaoLogger. The challenge
        // callbacks below pair a plain DAO with ActionLoggingChallengeDao in the same way.
        TimerStore.secondaryDaoCallBack = { TimerDaoLogger(AlarmCenter.database.getTimerDao()) }
        ChallengeBadgeManager.daoCallBack = { AlarmCenter.database.getChallengeDao() }
        ChallengeBadgeManager.actionDaoCallBack = { ActionLoggingChallengeDao(AlarmCenter.database.getChallengeDao()) }
        AlarmSettings.actionCallback = DaoProviders(8)
        HabitSyncManager.getActionCallBack = { AlarmCenter.database.getActionDao() }

        // LaunchInfoStore.last holds the previous launch here, or this one on a first run.
        // Migration is marked pending only if that launch was version code 168, the first launch
        // was older, and the feature check allows it. A missing first record counts as
        // Int.MAX_VALUE and never qualifies. Example: first 160 and previous 168 sets the flag.
        val lastLaunch = LaunchInfoStore.last
        if (lastLaunch != null && lastLaunch.versionCode == 168) {
            val firstLaunch = LaunchInfoStore.first
            if ((firstLaunch?.versionCode ?: Int.MAX_VALUE) < 168 && Features.shouldMigrateSettings()) {
                AlarmSettings.upgradeMigrationPending = true
            }
        }

        // Without consent only a listener is added. With consent, a connectivity broadcast
        // receiver and an activity listener are registered now.
        if (PrivacyManager.state != PrivacyState.ACCEPTED) {
            PrivacyManager.addListener(AcceptedAction(1))
        } else {
            val app = instance
            val receiver = NetworkReceiver(app, NetworkCallbacks(1))
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            app.registerReceiver(receiver, filter)
            ActivityTracker.listeners.add(ActivityStateListeners(0))
            // The legacy notice and banner are flagged when the previous launch was version code
            // 169 or lower. A missing record counts as 0, so it is flagged too.
            if ((LaunchInfoStore.last?.versionCode ?: 0) <= 169) {
                AlarmSettings.legacyAlarmNotice = true
                AlarmSettings.legacyAlarmBanner = true
            }
        }

        AlarmCenter.start()
        // The topic list is read synchronously on the calling thread, and its ids are cached in
        // AlarmCenter before refresh runs.
        val list = AlarmCenter.database().taskRepository.dao.getTopicsSync()
        AlarmCenter.sublistIds = list.map { sublist: RoomSublist -> sublist.id }
        AlarmCenter.sublistIds = list.map { sublist: RoomSublist -> sublist.id }
        AlarmCenter.refresh()

        // Preloading runs on the IO dispatcher, so it does not hold up the rest of onCreate on the
        // main thread.
        MainScope().launch(Dispatchers.IO) {
            AlarmCenter.preloadAlarms()
        }
        // AlarmCenter is registered for configuration-change and memory callbacks through the
        // application context.
        ContextHolder.get().registerComponentCallbacks(AlarmCenter)

        // The rule is loaded synchronously by a fixed id. Records sync only while the discount
        // feature is not disabled.
        DrinkDataManager.rule = DrinkDataManager.store().dao.getRule(946707492L)
        if (!Features.isDiscountDisabled()) {
            DrinkDataManager.syncRecords()
        }

        // The null check keeps a single MemoryWatcher per process. Trim callbacks and trim-level
        // changes both go to MemoryCallbacks handlers.
        if (MemoryWatcher.instance == null) {
            val memoryWatcher = MemoryWatcher()
            memoryWatcher.trimAction = MemoryCallbacks(14)
            val trimLevelObserver = MemoryCallbacks(15)
            memoryWatcher.trimLevel.observe { trimLevelObserver(it) }
            registerActivityLifecycleCallbacks(memoryWatcher)
            MemoryWatcher.instance = memoryWatcher
        }

        registerActivityLifecycleCallbacks(ActivityTracker)
        registerActivityLifecycleCallbacks(affirmation.StartedActivityTracker())
        PrivacyManager.addListener(AcceptedAction(2))

        // Analytics, the component returned by FirebaseCrashlytics.getInstance() and performance collection are each enabled
        // only when consent is accepted at startup.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(PrivacyManager.state == PrivacyState.ACCEPTED)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(PrivacyManager.state == PrivacyState.ACCEPTED)
        val performanceMonitor = FirebaseApp.getInstance().get(FirebasePerformance::class.java)
        performanceMonitor.setCollectionEnabled(PrivacyManager.state == PrivacyState.ACCEPTED)
        CustomIdManager.addUserIdListener(BillingActions(24))
        AnalyticsProvider.get().appInstanceId.addOnCompleteListener(InstanceIdListener(7))

        BillingManager.init(this, VipBillingConfig.DEFAULT)

        SdkInitializer.init(AppLambda(this, 0))
        ActivityTracker.listeners.add(ActivityStateListeners(1))
        CrashHandler.callbacks.add(SdkInitializer)

        // The custom user id is read whenever AccountManager invokes this lambda, not at this
        // moment.
        AccountManager.init(AccountConfigs.DEFAULT) { CustomIdManager.getCustomUserId() }

        ActionRecorder.init(ActionDbConfig.create("meplus.account.action.db"), emptyList(), emptyList())

        // Posted to the main looper, so it runs only after onCreate returns and the current
        // message completes.
        Handler(Looper.getMainLooper()).post(MessagingCallbacks(this, 8))

        BackgroundExecutor.execute(StartupRunnable(8))
        // The install channel is read only while it is empty. A null read is stored as an empty
        // string.
        if (InstallInfo.channel.isEmpty()) {
            InstallInfo.channel = InstallInfo.readChannel() ?: ""
        }

        // One BundleSizeLogger per process. The logging flag makes sure its lifecycle callbacks
        // are registered, and the fragment logger switched on, just once.
        if (BundleSizeLogger.instance == null) {
            BundleSizeLogger.instance = BundleSizeLogger(SizeFormatter(7), SizeLogger(8))
        }
        if (!BundleSizeLogger.instance!!.logging) {
            val bundleLogger = BundleSizeLogger.instance!!
            bundleLogger.logging = true
            bundleLogger.fragmentLogger?.let { listener ->
                listener.logging = true
            }
            registerActivityLifecycleCallbacks(bundleLogger)
        }

        registerActivityLifecycleCallbacks(ActivityCallbacks(0))

        TaskRunner.run(AdCacheWarmup())

        val now = System.currentTimeMillis()
        // The open count rises on every call. The day count rises only when the previous open fell
        // on another day, which is why the timestamp is compared before it is overwritten.
        // Example: last open yesterday gives times 5→6 and days 3→4; an earlier open today raises
        // only times.
        LaunchStats.appOpenTimes = LaunchStats.appOpenTimes + 1
        if (!DateUtils.isSameDay(LaunchStats.lastAppOpenTimeStamp, now)) {
            LaunchStats.appOpenDays = LaunchStats.appOpenDays + 1
        }
        LaunchStats.lastAppOpenTimeStamp = now

        val pushConfig = PushConfigs(6)
        // The four seasonal notifiers are included only until a fixed cut-off. The cut-off is
        // taken as UTC epoch seconds and multiplied by 1000 to compare with the current
        // milliseconds.
        val valentineListenersEnd = LocalDateTime.of(2025, 2, 17, 0, 0).toEpochSecond(ZoneOffset.UTC)
        val valentineListeners: Set<NotificationKind> = if (System.currentTimeMillis() > valentineListenersEnd * 1000) {
            emptySet()
        } else {
            setOf(ReminderNotifier(8), ReminderNotifier(9), ReminderNotifier(10), ReminderNotifier(11))
        }
        // Sets built with setOf and + keep insertion order and drop any entry equal to one already
        // present.
        val pushListeners = setOf<NotificationKind>(ReminderNotifier(12)) +
            setOf(ReminderNotifier(1)) +
            setOf(ReminderNotifier(4), ReminderNotifier(5), ReminderNotifier(6), ReminderNotifier(7)) +
            valentineListeners +
            setOf(ReminderNotifier(2), ReminderNotifier(3)) +
            setOf(ReminderNotifier(0)) +
            setOf(
                ChallengeReminderChannel(0),
                ChallengeReminderChannel(1),
                ChallengeReminderChannel(2),
                ChallengeReminderChannel(3),
                ChallengeReminderChannel(4)
            )
        PushManager.init(pushConfig, pushListeners)
        PushManager.clickHandler = PushHandlers.main

        BackgroundExecutor.execute(StartupRunnable(10))
        ActivityTracker.listeners.add(ActivityStateListeners(2))

        // The resets run only while guideStateReset reads false, and the flag is set afterwards.
        if (!GuideState.guideStateReset) {
            GuideState.resetGuidePageState()
            GuideState.resetGuideDialogState()
            GuideState.resetGuideAlarmOptionState()
            GuideState.guideStateReset = true
        }

        // Before a fixed cut-off in the device's time zone, each of four fixed noon instants still
        // ahead gets a local push. It is scheduled at noon, dayDiff day indexes from today.
        // Example: a target two day indexes after today gives dayDiff 2.
        val cal = LocalDateTime.of(2025, 2, 16, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
        if (System.currentTimeMillis() <= cal) {
            val cal1 = LocalDateTime.of(2025, 2, 13, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
            val cal2 = LocalDateTime.of(2025, 2, 14, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
            val cal3 = LocalDateTime.of(2025, 2, 15, 12, 0).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
            if (System.currentTimeMillis() < cal1) {
                val dayDiff = DateUtils.toDayIndex(Date(cal1)) - DateUtils.toDayIndex(Date(System.currentTimeMillis()))
                val schedule = LocalRule(false, LocalTime.NOON, dayDiff)
                PushSyncManager.schedulePush(instance, LocalData(schedule, "valentine_day_1", "valentine_day_1"))
            }
            if (System.currentTimeMillis() < cal2) {
                val dayDiff = DateUtils.toDayIndex(Date(cal2)) - DateUtils.toDayIndex(Date(System.currentTimeMillis()))
                val schedule = LocalRule(false, LocalTime.NOON, dayDiff)
                PushSyncManager.schedulePush(instance, LocalData(schedule, "valentine_day_2", "valentine_day_2"))
            }
            if (System.currentTimeMillis() < cal3) {
                val dayDiff = DateUtils.toDayIndex(Date(cal3)) - DateUtils.toDayIndex(Date(System.currentTimeMillis()))
                val schedule = LocalRule(false, LocalTime.NOON, dayDiff)
                PushSyncManager.schedulePush(instance, LocalData(schedule, "valentine_day_3", "valentine_day_3"))
            }
            if (System.currentTimeMillis() < cal) {
                val dayDiff = DateUtils.toDayIndex(Date(cal)) - DateUtils.toDayIndex(Date(System.currentTimeMillis()))
                val schedule = LocalRule(false, LocalTime.NOON, dayDiff)
                PushSyncManager.schedulePush(instance, LocalData(schedule, "valentine_day_4", "valentine_day_4"))
            }
        }

        AccountManager.refresh()

        // The existing default handler is stored in CrashHandler.previousHandler before being
        // replaced.
        CrashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // Thread.setDefaultUncaughtExceptionHandler throws SecurityException if a security
            // manager denies it. The failure is printed and startup continues.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Report the crash saved by the previous run, then clear it
        val lastCrash = CrashHandler.lastCrash
        // A missing message is sent as an empty string. The report is a single formatted line in
        // the Crashlytics log, and lastCrash is cleared whether or not anything was saved.
        if (lastCrash != null) {
            val params = mapOf(
                "Crash_Msg" to (lastCrash.message ?: ""),
                "Crash_Time" to lastCrash.time
            )
            val message = EventFormat.describe("App_Crash", "event: ", "App_Crash", "message", params)
            FirebaseCrashlytics.getInstance().log(message)
        }
        CrashHandler.lastCrash = null

        PrivacyManager.addListener(AcceptedAction(0))

        val accepted = PrivacyManager.state == PrivacyState.ACCEPTED
        val loggingEnabled = BrinoTor.enabled
        // Logging follows consent. flush() is called again only when switching from off to on.
        // Switching off just clears the flag.
        if (loggingEnabled != accepted) {
            if (!loggingEnabled) {
                BrinoTor.enabled = accepted
                BrinoTor.flush()
            } else {
                BrinoTor.enabled = accepted
            }
        }

        registerActivityLifecycleCallbacks(AdActivityMonitor())
        // ProcessLifecycleOwner reports the whole app moving between foreground and background,
        // across all activities, to AppStateObserver.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateObserver(this, 2))
    }
}
