/*
 * Keeps the app's home-screen widgets current: it turns widget provider components on or off from
 * a remotely supplied list, redraws the placed widgets with fresh habit data, and keeps an alarm
 * at the next midnight armed only while some widget exists. updateWidgetProviders rebuilds
 * providerStates, applies each state through PackageManager, then calls launchUpdate, which
 * reaches startRefresh. startRefresh pushes data to the four classic AppWidget providers, asks
 * hasAnyWidgets about Glance widgets, and then either schedules the next alarm or cancels the
 * recorded one. Flags persist in the "widget_update_helper" preference store, and coroutines
 * launched from this object run on the main dispatcher.
 */
package app.ui2

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.WorkManager
import app.habit3.HabitRoutineRepository
import app.streak.StreakRangeData
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import com.google.gson.Gson
import life.enerjoy.alarm.app.isInDev
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.widget.LargeWidgetProvider
import life.enerjoy.alarm.schedule.widget.ProgressWidgetProvider
import life.enerjoy.alarm.schedule.widget.SmallWidgetProvider
import life.enerjoy.alarm.schedule.widget.WeeklyWidgetProvider
import life.enerjoy.alarm.schedule.widget.WidgetUpdateAlarmReceiver

/**
 * A singleton scope whose context holds no Job, so coroutines launched here have no parent and
 * cannot be cancelled together; each launch dispatches to the main thread.
 */
object WidgetManager : SettingsProvider, CoroutineScope {

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("widget_update_helper")
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main

    private var widgetPopupShown by booleanPreference(this, "widgetPopupShown", false)
    private var notificationRegistered by booleanPreference(this, "notificationRegistered", false)
    /**
     * Set after the next-midnight alarm is handed to AlarmManager, whether exact or inexact, and
     * cleared only after a successful cancel; startRefresh reads it so it only cancels when an
     * alarm was recorded.
     */
    private var exactAlarmRegistered by booleanPreference(this, "exactAlarmRegistered", false)

    /**
     * Internal, so only this module can push values; it starts as null.
     */
    internal val refreshState = MutableStateFlow<StreakRangeData?>(null)

    /**
     * Started eagerly on the main dispatcher, so it holds the latest distinct value even before
     * anyone collects; an update equal to the current one is dropped, and the initial value is
     * null.
     */
    val sharedRefreshFlow = refreshState.distinctUntilChanged { old, new -> old == new }.stateIn(this, SharingStarted.Eagerly, null)

    /**
     * Starts from the no-argument config, and the private setter means only updateWidgetProviders
     * in this object can replace it.
     */
    var providerStates = WidgetTSConfig().buildProviderMap()
        private set

    /**
     * Rebuilds providerStates from a remote JSON array of strings and enables or disables each
     * widget receiver to match. An empty config string gives the no-argument WidgetTSConfig; a
     * whitespace-only or unparsable string, or one that parses to null, gives WidgetTSConfig with
     * an empty list. Example: "" gives WidgetTSConfig(), while "  " gives
     * WidgetTSConfig(emptyList()).
     */
    fun updateWidgetProviders(application: AlarmApplication) {
        val json = RemoteConfig.getString("issue-9n49x3m30", "widget_type", "")
        val config = try {
            if (json.isNotEmpty()) {
                val gson = Gson()
                var type: List<String> = emptyList()
                if (json.isNotBlank()) {
                    try {
                        val parsed = gson.fromJson<List<String>>(json, WidgetTypeListToken().type)
                        if (parsed != null) {
                            type = parsed
                        }
                    } catch (e: Exception) {
                        // Unparsable config falls back to an empty list
                    }
                }
                WidgetTSConfig(type)
            } else {
                WidgetTSConfig()
            }
        } catch (throwable: Exception) {
            // An exception escaping the inner parsing, such as one thrown by WidgetTSConfig(type),
            // is rethrown in dev builds and otherwise falls back to the default config.
            if (AlarmApplication.instance.isInDev) {
                throw throwable
            }
            WidgetTSConfig()
        }
        providerStates = config.buildProviderMap()
        // Each provider component is switched with DONT_KILL_APP, so the running process is not
        // killed by the change.
        providerStates.forEach { (_, state) ->
            application.packageManager.setComponentEnabledSetting(
                ComponentName(application, state.providerClass),
                if (state.enabled) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                },
                PackageManager.DONT_KILL_APP
            )
        }
        // Redraws after the component changes so existing widgets and the alarm reflect the new
        // config.
        launchUpdate()
    }

    /**
     * Check if user has any glance widget in launcher
     */
    suspend fun hasAnyWidgets(forceRefresh: Boolean): Boolean {
        val context = AlarmApplication.instance
        val glanceManager = GlanceAppWidgetManager(context)
        val simpleWidget = WidgetScreen()
        // Only the two Glance screen types are queried here; the classic AppWidget providers are
        // counted separately in startRefresh.
        val widgetTypeSimpleResult = glanceManager.getGlanceIds(WidgetScreen::class.java)
        val detailWidget = PunchScreen()
        val widgetTypeDetailResult = glanceManager.getGlanceIds(PunchScreen::class.java)
        val hasAnyWidget = widgetTypeSimpleResult.isNotEmpty() || widgetTypeDetailResult.isNotEmpty()
        // The refresh is launched without being awaited, so the result returns first. Its first
        // flag is true when a Glance widget exists or forceRefresh is set: with no widgets and
        // forceRefresh false it is false, and with forceRefresh true both flags are true.
        launch {
            WidgetRefreshAction(hasAnyWidget || forceRefresh, forceRefresh, simpleWidget, context, detailWidget)()
        }
        return hasAnyWidget
    }

    /**
     * Fire-and-forget entry point that never forces a refresh; startRefresh launches again itself,
     * so this only adds one more hop on the main dispatcher.
     */
    fun launchUpdate() {
        launch {
            startRefresh(false)
        }
    }

    /**
     * Update ui of existing widgets and schedule next alarm
     * If user has any widgets in launcher :
     * A alarm is scheduled to next day
     * Otherwise, a scheduled alarm is cancelled
     */
    fun startRefresh(forceRefresh: Boolean) {
        // Everything below runs in one main-dispatcher coroutine, so the four redraws, the Glance
        // check and the alarm decision happen in this order while the caller returns immediately.
        launch {
            val context = AlarmApplication.instance
            // Small widget
            val smallAppWidgetManager = AppWidgetManager.getInstance(context)
            val smallWidgetProviderComponentName = ComponentName(context, SmallWidgetProvider::class.java)
            val smallWidgetIds = smallAppWidgetManager.getAppWidgetIds(smallWidgetProviderComponentName)
            // The data is fetched before the ids are checked, so the repository is queried even
            // when no widget of this kind is placed.
            val smallWidgetData = HabitRoutineRepository.getPendingHabits(3)
            smallWidgetIds.forEach { id ->
                SmallWidgetProvider.updateSmallWidget(context, id, AppWidgetManager.getInstance(context), smallWidgetData)
            }
            // Progress widget
            val progressAppWidgetManager = AppWidgetManager.getInstance(context)
            val progressWidgetProviderComponentName = ComponentName(context, ProgressWidgetProvider::class.java)
            val progressWidgetIds = progressAppWidgetManager.getAppWidgetIds(progressWidgetProviderComponentName)
            val progressWidgetData = HabitRoutineRepository.getPendingHabits(3)
            progressWidgetIds.forEach { id ->
                ProgressWidgetProvider.updateProgressWidgets(context, id, AppWidgetManager.getInstance(context), progressWidgetData, HabitRoutineRepository.getStreakLength())
            }
            // Large widget update
            val largeAppWidgetManager = AppWidgetManager.getInstance(context)
            val largeWidgetProviderComponentName = ComponentName(context, LargeWidgetProvider::class.java)
            val largeWidgetIds = largeAppWidgetManager.getAppWidgetIds(largeWidgetProviderComponentName)
            val largeWidgetData = HabitRoutineRepository.getPendingHabits(6)
            largeWidgetIds.forEach { id ->
                LargeWidgetProvider.updateLargeWidget(context, id, AppWidgetManager.getInstance(context), largeWidgetData)
            }
            val weeklyAppWidgetManager = AppWidgetManager.getInstance(context)
            val weeklyWidgetProviderComponentName = ComponentName(context, WeeklyWidgetProvider::class.java)
            val weeklyWidgetIds = weeklyAppWidgetManager.getAppWidgetIds(weeklyWidgetProviderComponentName)
            val weeklyWidgetData = HabitRoutineRepository.getWeekHabits()
            weeklyWidgetIds.forEach { id ->
                WeeklyWidgetProvider.updateWeeklyWidget(context, id, AppWidgetManager.getInstance(context), weeklyWidgetData)
            }
            // Cancel or schedule next update work
            val hasAnyWidgets = hasAnyWidgets(forceRefresh)
            // The alarm is dropped only when none of the four providers has ids and no Glance
            // widget exists. forceRefresh affects the Glance redraw but not this decision, because
            // hasAnyWidgets returns only what it found.
            if (smallWidgetIds.isEmpty() && progressWidgetIds.isEmpty() && largeWidgetIds.isEmpty() && weeklyWidgetIds.isEmpty() && !hasAnyWidgets) {
                // Skipped when no alarm was recorded, so repeated refreshes with no widgets do no
                // AlarmManager work.
                if (exactAlarmRegistered) {
                    val application = AlarmApplication.instance
                    val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(application, WidgetUpdateAlarmReceiver::class.java).apply {
                        action = "life.enerjoy.alarm.schedule.widget.ACTION_WIDGET_UPDATE_ALARM"
                    }
                    // Built with the same receiver, action and request code as in
                    // scheduleNextUpdateAlarm, so AlarmManager matches it to the scheduled alarm.
                    val pendingIntent = PendingIntent.getBroadcast(
                        application,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    try {
                        alarmManager.cancel(pendingIntent)
                        // The flag is cleared only when cancel returns normally; on failure it
                        // stays set, and the next refresh tries again.
                        exactAlarmRegistered = false
                    } catch (e: Exception) {
                        // Cancelling is best effort
                    }
                }
            } else {
                // Runs on every refresh that finds widgets; the PendingIntent is the same each
                // time, so rescheduling replaces the earlier alarm instead of adding one.
                scheduleNextUpdateAlarm()
            }
        }
    }

    /**
     * Cancel widget update worker
     */
    fun cancelWidgetUpdateWork() {
        val application = AlarmApplication.instance
        // Cancels only the unique WorkManager job with this name; the AlarmManager alarm and
        // exactAlarmRegistered are left as they are.
        WorkManager.getInstance(application).cancelUniqueWork("meplus-meme-widget-update-work")
    }

    /**
     * Schedule next update at tomorrow
     */
    fun scheduleNextUpdateAlarm() {
        val context = AlarmApplication.instance
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below Android 12 exact alarms need no permission check; from Android 12 the app must be
        // allowed to use them, otherwise the inexact branch below is used.
        val canScheduleExactAlarms =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        // Calculate next day time
        val now = LocalDateTime.now()
        val todayStart = now.toLocalDate().atStartOfDay()
        // This resolves to the start of the next calendar day: 21:30 and 00:05 both give 00:00 of
        // the following day.
        val nextDayStart = if (now.isBefore(todayStart)) {
            todayStart
        } else {
            now.toLocalDate().plusDays(1).atStartOfDay()
        }
        // Converted in the device's default zone at scheduling time, because RTC_WAKEUP takes
        // wall-clock milliseconds since the epoch.
        val nextDayMillis = nextDayStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Setup pending intent
        val intent = Intent(context, WidgetUpdateAlarmReceiver::class.java).apply {
            action = "life.enerjoy.alarm.schedule.widget.ACTION_WIDGET_UPDATE_ALARM"
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new alarm
        // replaces the old one instead of adding a second.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        try {
            if (canScheduleExactAlarms) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    nextDayMillis,
                    pendingIntent
                )
            } else {
                // May fire while the device is idle, but the system can delay it.
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    nextDayMillis,
                    pendingIntent
                )
            }
            // Set for both the exact and the inexact alarm.
            exactAlarmRegistered = true
        } catch (e: Exception) {
            // Failures are only logged, and the flag keeps its previous value.
            e.printStackTrace()
        }
    }
}
