package app.ui

import app.period.ApexStreakBadge
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.Month
import app.period.MonthLabeled
import app.period.StreakChallengeBadge
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled

/**
 * The milestone badges of the two streak challenges, shortest streak first.
 */
object UiUtils {
    /** The streak challenge milestones: 3, 7, 14, 21, 30 and 60 days. */
    @JvmStatic
    fun getStreakBadges(): List<StreakChallengeBadge> = listOf(
        ThreeDays.INSTANCE, Week.INSTANCE, Fortnight.INSTANCE,
        ThreeWeeks.INSTANCE, Month.INSTANCE, TwoMonths.INSTANCE,
    )

    /** The apex streak 2026 milestones: 3, 7, 14, 21, 30 and 60 days. */
    @JvmStatic
    fun getApexStreakBadges(): List<ApexStreakBadge> = listOf(
        ThreeDaysLabeled.INSTANCE, WeekLabeled.INSTANCE, FortnightLabeled.INSTANCE,
        ThreeWeeksLabeled.INSTANCE, MonthLabeled.INSTANCE, TwoMonthsLabeled.INSTANCE,
    )
}
