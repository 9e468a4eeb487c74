/*
 * Holds habit-helper preferences in the "habit_helper" store (last goal units, guide-shown flag,
 * last count input) and builds display text for repeat schedules. formatRepeatSummary picks a
 * fixed or relative label, builds a phrase for the repeat unit from string resources, then appends
 * a formatted start date unless the date is null or LocalDate.MIN.
 */
package app.alarm.edit

import life.enerjoy.alarm.R

import app.util3.DateUtils
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import java.time.LocalDate
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.common.AppResources
import app.prefs.booleanPreference
import app.prefs.stringPreference

object HabitHelperSettings : SettingsProvider {

    var goalRecentUnits by stringPreference(this, "goal_recently_unit", "")
    /**
     * Read and written only through guideShown, which passes values through unchanged.
     */
    private var goalGuideShown by booleanPreference(this, "goal_guide_shown", false)

    /** Whether the habit editor's guide was shown (EditScreens.kt EditHabitScreen). */
    var guideShown: Boolean
        get() = goalGuideShown
        set(value) { goalGuideShown = value }
    private var goalCountLastInput by stringPreference(this, "goal_count_last_input", "")

    /**
     * Holds at most 100 entries; past that, the least recently used entry is evicted.
     */
    val cache = androidx.collection.LruCache<String, Any>(100)
    /**
     * The value is taken from GoalUnitResolver.defaultUnitsResMap on first access and kept after
     * that.
     */
    @get:JvmName("lazyMapValue")
    private val lazyMap by lazy { GoalUnitResolver.defaultUnitsResMap }

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("habit_helper")
    }

    fun getLazyMap(): Map<*, *> = lazyMap as Map<*, *>

    /**
     * Formats a repeat configuration into a human-readable summary.
     * @param isFixed if true, the summary starts with the first-start label
     */
    fun formatRepeatSummary(repeat: RepeatConfig, date: LocalDate?, isFixed: Boolean): String {
        val unit = repeat.getRepeatUnit()

        // Fixed vs Relative label
        val fixedRelativeLabel = if (isFixed) {
            AppResources.getStringRes(if (unit == RepeatType.weekly) R.string.fixed_weekly else R.string.fixed_daily)
        } else {
            AppResources.getStringRes(if (unit == RepeatType.weekly) R.string.relative_weekly else R.string.relative_daily)
        }

        // With isFixed the label is first_start, the fixed label and a trailing space; otherwise
        // it is the relative label plus a space.
        val label = if (isFixed) AppResources.getStringRes(R.string.first_start) + " " + fixedRelativeLabel + " " else fixedRelativeLabel + " "

        val repeatInfo = when (unit) {
            RepeatType.daily -> {
                AppResources.getStringRes(R.string.daily)
            }

            // The interval-only summary also stands for one-off habits, which have no days.
            RepeatType.doItOnce -> {
                // Interval 3 gives "3 " plus the weeks string; an interval of 1 or less uses
                // every_week instead.
                val intervalStr = if (repeat.interval > 1) "${repeat.interval} ${AppResources.getStringRes(R.string.weeks)}" else AppResources.getStringRes(R.string.every_week)
                label + intervalStr
            }

            RepeatType.weekly -> {
                val days = repeat.describeDays()
                // For interval 2 this yields "2 " plus interval_weeks plus a space, and the every
                // word is then left out of dayLabel.
                val intervalStr = if (repeat.interval > 1) "${repeat.interval} ${AppResources.getStringRes(R.string.interval_weeks)} " else ""
                val dayLabel = when (days) {
                    // When describeDays returns either weekdays string, no on-days prefix is
                    // added, so the days text follows the interval directly.
                    AppResources.getStringRes(R.string.weekdays), AppResources.getStringRes(R.string.weekdays_number) -> ""
                    else -> "${if (repeat.interval > 1) "" else AppResources.getStringRes(R.string.every) + " "}${AppResources.getStringRes(R.string.on_days)} "
                }
                "$label$intervalStr$dayLabel$days"
            }

            RepeatType.monthly -> {
                val intervalStr = if (repeat.interval > 1) "${repeat.interval} ${AppResources.getStringRes(R.string.months)}" else AppResources.getStringRes(R.string.every_month)
                "$label$intervalStr ${AppResources.getStringRes(R.string.on_days)} ${repeat.describeDays()}"
            }
        }

        // LocalDate.MIN is treated like null, so neither adds a from clause.
        val fromPart = if (date == null || date == LocalDate.MIN)
            ""
        else
            " " + AppResources.getStringRes(R.string.from) + " " + DateUtils.run { date.format("MMM d, yyyy") }

        return repeatInfo + fromPart
    }
}
