/*
 * Keeps streak-related settings in the streak_detail preference store, exposes the encourage-bar
 * timing as a state flow, and reads streak, task-complete and coin configuration from
 * RemoteConfig. Several properties are delegated to preference helpers, so their reads and writes
 * go to storage. warmUpCount and the timing flow live only in memory. On first access the object
 * also schedules a 22:00 push named "STREAK" unless notificationRegistered is already true.
 */
package app.streak

import android.os.SystemClock
import app.brinotor.BrinoTor
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.push.LocalData as ScheduledReminder
import app.push.LocalRule as ReminderTime
import app.push.PushSyncManager as ReminderScheduler
import app.prefs.booleanPreference
import app.prefs.dailyBoolean
import app.prefs.intPreference
import debug.DebugFlags
import app.core.GsonHolder
import analytics.EventLogger
import analytics.AnalyticsHelper
import config.RemoteConfig
import lanvotix.LanvoTixTiming
import lanvotix.LanvoTixType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import life.enerjoy.alarm.app.AlarmApplication
import java.time.DayOfWeek
import java.time.LocalTime

object StreakStore : SettingsProvider {
    /**
     * Each call asks for the cached "streak_detail" store. The preferences below that pass this as
     * owner read and write through it.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("streak_detail")

    /**
     * This is a plain field with no preference delegate, so it starts at 0 in each process and is
     * never persisted.
     */
    @JvmField
    var warmUpCount: Int = 0

    var aimStreak by intPreference(this, "aim_streak", 0)

    @JvmStatic
    var streakShown by dailyBoolean("today_streak_shown", false)

    @JvmStatic
    var notificationRegistered by booleanPreference(this, "notificationRegistered", false)

    @JvmStatic
    var showWidgetGuide by booleanPreference(this, "show_widget_guide", true)

    /**
     * The value is recomputed on every read by fetching the task-complete config again. A null
     * style yields an empty string.
     */
    @JvmStatic
    val taskCompleteMessage: String
        get() = getTaskCompleteConfig().complete50Style() ?: ""

    @JvmStatic
    var badgeIntroductionClosed by booleanPreference(this, "badge_closed", false)

    /**
     * The value stays null until trackLanvoTix sets the first timing.
     */
    private val _lanvoTixTiming = MutableStateFlow<LanvoTixTiming?>(null)
    val lanvoTixTiming = _lanvoTixTiming.asStateFlow()

    /** The encourage-bar state itself; the home tabs clear it when the user leaves the banner tab. */
    val lanvoTixState get() = _lanvoTixTiming

    /**
     * This block runs once, on the object's first access. The scheduled data uses "STREAK" for
     * both strings, which is the type ReminderNotifier reports for kind 0.
     */
    init {
        // Schedules the 22:00 streak reminder while it is not registered.
        if (!notificationRegistered) {
            val application = AlarmApplication.instance
            val time = LocalTime.of(22, 0)
            val reminderTime = ReminderTime(true, time, 0)
            ReminderScheduler.schedulePush(application, ScheduledReminder(reminderTime, "STREAK", "STREAK"))
        }
    }

    fun loadStreakConfig(): StreakTSConfig {
        // A missing or empty value returns the default config without calling Gson.
        val streakConfigString = RemoteConfig.getString("issue-9lj20na8b", "if_exist", "")
        if (streakConfigString.isNullOrEmpty()) {
            return StreakTSConfig()
        }
        return try {
            val gson = GsonHolder.gson
            var result: StreakTSConfig = StreakTSConfig()
            // A whitespace-only string also skips parsing and returns the default.
            if (streakConfigString.isNotBlank()) {
                // Parse errors are passed on to the outer catch, and a null parse result keeps the
                // default.
                try {
                    gson.fromJson<StreakTSConfig>(streakConfigString, StreakConfigToken().type)?.let { parsed ->
                        result = parsed
                    }
                } catch (e: Exception) {
                    throw e
                }
            }
            result
        } catch (e: Exception) {
            // Debug builds rethrow malformed JSON so it surfaces. Other builds report a
            // streak_json DevEvent carrying the exception message and fall back to the default
            // config.
            if (DebugFlags.isDebug) {
                throw e
            } else {
                BrinoTor.trackEvent(
                    "DevEvent",
                    mapOf(
                        "type" to "streak_json",
                        "msg" to e.message.toString(),
                    ),
                )
                StreakTSConfig()
            }
        }
    }

    /**
     * Each call goes back to RemoteConfig, and this object keeps no copy of the result.
     */
    fun getTaskCompleteConfig(): StreakTaskCompleteConfig =
        RemoteConfig.getObject(
            StreakTaskCompleteConfig::class.java,
            "issue-9n3rjephx",
            "task_complete",
        )

    /**
     * DayOfWeek addition wraps after Sunday, so starting from SUNDAY gives Sunday, Monday and on
     * through Saturday. The list always holds seven distinct days.
     */
    fun weekFrom(start: DayOfWeek): ArrayList<DayOfWeek> {
        val result = ArrayList<DayOfWeek>()
        var current = start
        repeat(7) {
            result += current
            current = current + 1
        }
        return result
    }

    fun trackLanvoTix(type: LanvoTixType) {
        // elapsedRealtime counts from device boot, so a timing can only be compared with others
        // from the same boot, not with wall-clock times.
        val time = SystemClock.elapsedRealtime()
        val timing = LanvoTixTiming(time, type)
        // Collectors of lanvoTixTiming see the new value before any logging runs.
        _lanvoTixTiming.value = timing
        AnalyticsHelper.logEvent("task_encourage_bar_triggered")
        EventLogger.logEvent("Task_Encourage_Bar_Triggered", null)
        // Silver and SecondLast each add one extra analytics event, while Encourage adds none.
        if (type == LanvoTixType.Silver) {
            AnalyticsHelper.logEvent("task_encourage_bar_silver_timing")
        }
        if (type == LanvoTixType.SecondLast) {
            AnalyticsHelper.logEvent("task_encourage_bar_goldprocessr_timing")
        }
        // The same event is logged a second time, this time with a Type parameter. The when must
        // cover every LanvoTixType.
        EventLogger.logEvent("Task_Encourage_Bar_Triggered", mapOf("Type" to when (type) {
            LanvoTixType.Silver -> "silver_badge_bar"
            LanvoTixType.SecondLast -> "gold_badge_process_bar"
            LanvoTixType.Encourage -> "encourage_bar"
        }))
    }

    fun isGoldSilverBronzeStrategy(): Boolean {
        val config =
            RemoteConfig.getObject(
                CoinCollectionConfig::class.java,
                "issue-9n3rjephx",
                "coin_collection_strategy",
            )
        // A null strategy, or any type other than the exact lowercase "goldsilverbronze", gives
        // false.
        return config.getCoinStrategy()?.type == "goldsilverbronze"
    }
}
