package alarm.schedule.repeat

import app.common.AppResources
import weekday.DayIndexHelper
import app.util3.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * Repeat settings. unit 0..3 selects once, daily, weekly or monthly; rule.days holds a
 * comma-separated list of numbers whose meaning depends on unit.
 */
data class RepeatConfig(
    @SerializedName("u") val unit: Int = 0,
    @SerializedName("i") val interval: Int = 1,
    @SerializedName("r") val rule: RepeatRule = RepeatRule(),
) {
    /**
     * Builds display text for the selected days. It returns "" when days is null or empty, and for
     * once and daily.
     */
    fun describeDays(): String {
        val daysStr = rule.days ?: return ""
        if (daysStr.isEmpty()) return ""

        return when (getRepeatUnit()) {
            RepeatType.doItOnce -> ""
            RepeatType.daily -> ""
            RepeatType.weekly -> {
                // Non-numeric entries are dropped and duplicates collapse, so "1,x,1,3" gives {1,
                // 3} in first-seen order.
                val daysSet = daysStr.split(",").mapNotNull { it.toIntOrNull() }.toSet()

                // Set equality ignores order, so "5,1,2,3,4" still matches workdays.
                when {
                    // Workdays: Mon-Fri (UI index 1-5)
                    daysSet == (1..5).toSet() -> {
                        AppResources.getStringRes(2131953812)
                    }

                    // Weekend: Sat-Sun (UI index 0 & 6)
                    daysSet == setOf(0, 6) -> {
                        AppResources.getStringRes(2131953813)
                    }

                    else -> {
                        daysSet.joinToString(", ") { offset ->
                            if (offset in 0..6) {
                                DayIndexHelper.weekdayName(DateUtils.offsetToDayOfWeek(offset))
                            } else
                                ""
                        }
                    }
                }
            }

            RepeatType.monthly -> {
                // daysStr contains "1", "2", etc.; each maps to its ordinal day-of-month label
                val daysList = daysStr.split(",")
                // Entries are matched as exact text without trimming, so "01" or " 2" gives "".
                daysList.joinToString(", ") { day ->
                    when (day) {
                        "1" -> AppResources.getStringRes(2131953321)
                        "2" -> AppResources.getStringRes(2131953332)
                        "3" -> AppResources.getStringRes(2131953343)
                        "31" -> AppResources.getStringRes(2131953345)
                        "10" -> AppResources.getStringRes(2131953322)
                        "11" -> AppResources.getStringRes(2131953323)
                        "12" -> AppResources.getStringRes(2131953324)
                        "13" -> AppResources.getStringRes(2131953325)
                        "14" -> AppResources.getStringRes(2131953326)
                        "15" -> AppResources.getStringRes(2131953327)
                        "16" -> AppResources.getStringRes(2131953328)
                        "17" -> AppResources.getStringRes(2131953329)
                        "18" -> AppResources.getStringRes(2131953330)
                        "19" -> AppResources.getStringRes(2131953331)
                        "20" -> AppResources.getStringRes(2131953333)
                        "21" -> AppResources.getStringRes(2131953334)
                        "22" -> AppResources.getStringRes(2131953335)
                        "23" -> AppResources.getStringRes(2131953336)
                        "24" -> AppResources.getStringRes(2131953337)
                        "25" -> AppResources.getStringRes(2131953338)
                        "26" -> AppResources.getStringRes(2131953339)
                        "27" -> AppResources.getStringRes(2131953340)
                        "28" -> AppResources.getStringRes(2131953341)
                        "29" -> AppResources.getStringRes(2131953342)
                        "30" -> AppResources.getStringRes(2131953344)
                        "4" -> AppResources.getStringRes(2131953346)
                        "5" -> AppResources.getStringRes(2131953347)
                        "6" -> AppResources.getStringRes(2131953348)
                        "7" -> AppResources.getStringRes(2131953349)
                        "8" -> AppResources.getStringRes(2131953350)
                        "9" -> AppResources.getStringRes(2131953351)
                        else -> ""
                    }

                }
            }
        }
    }

    /**
     * Unit codes outside 0..3 are treated as weekly.
     */
    fun getRepeatUnit() = when (unit) {
        0 -> RepeatType.doItOnce
        1 -> RepeatType.daily
        2 -> RepeatType.weekly
        3 -> RepeatType.monthly
        else -> RepeatType.weekly
    }

    /**
     * Returns an empty list when days is null. Other units return parsed values unchanged.
     */
    fun getDayNumbers(): List<Int> {
        return when (getRepeatUnit()) {
            RepeatType.weekly -> {
                val daysStr = rule.days ?: return emptyList()

                daysStr.split(",").mapNotNull {
                    val calDay = it.toIntOrNull() ?: return@mapNotNull null

                    // Kotlin's % keeps the sign, so 9 gives 2 but -1 stays -1.
                    calDay % 7 // wraps 7 to 0
                }
            }

            else -> rule.days?.split(",")?.mapNotNull { it.toIntOrNull() }
        } ?: emptyList()
    }


    data class RepeatRule(
        @SerializedName("ds") val days: String? = null,
    )
}
