package app.handlers

/**
 * What a month calendar (AppUtils.MonthRangeCalendar) draws: [dayConfigs] the days of the month with
 * their own look and whether a tap on them counts, [defaultContent] the look of every other day
 * (never clickable), [monthConfig] the month header's text style and arrow icons.
 */
data class CalendarConfig @JvmOverloads constructor(
    val dayConfigs: List<DayConfig> = emptyList(),
    val defaultContent: CircleText = CircleText(ServiceLocator.secondLazy.value as DayTextStyle),
    val monthConfig: MonthConfig = Registry.secondLazy.value as MonthConfig,
)
