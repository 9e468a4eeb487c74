/*
 * Holds an alarm's repeat setting: a numeric unit, an interval, and a rule whose days are a
 * comma-separated string. Gson stores these fields under the short keys u, i, r and ds.
 * getRepeatUnit decodes the unit, and describeDays and getDayNumbers both branch on its result
 * before parsing rule.days. Labels come from string resources through AppResources, and weekday
 * names come from DayIndexHelper after DateUtils converts each index.
 */
package alarm.schedule.repeat

import app.common.AppResources
import weekday.DayIndexHelper
import app.util3.DateUtils
import com.google.gson.annotations.SerializedName
import life.enerjoy.alarm.R

data class RepeatConfig(
    @SerializedName("u") val unit: Int = 0,
    @SerializedName("i") val interval: Int = 1,
    @SerializedName("r") val rule: RepeatRule = RepeatRule(),
) {
    /**
     * Returns an empty string when days are null or empty, and for once and daily units, so only
     * weekly and monthly repeats get a label.
     */
    fun describeDays(): String {
        val daysStr = rule.days ?: return ""
        if (daysStr.isEmpty()) return ""

        return when (getRepeatUnit()) {
            RepeatType.doItOnce -> ""
            RepeatType.daily -> ""
            RepeatType.weekly -> {
                // Non-numeric tokens are dropped and duplicates are merged, and toSet keeps
                // first-seen order, so "3,1,3" lists day 3 then day 1. The set must equal 1..5 or
                // {0,6} exactly to get a grouped label, so "1,2,3,4,5,6" falls through to
                // individual names.
                val daysSet = daysStr.split(",").mapNotNull { it.toIntOrNull() }.toSet()

                when {
                    // Workdays: Mon-Fri (UI index 1-5)
                    daysSet == (1..5).toSet() -> {
                        AppResources.getStringRes(R.string.repeat_workdays)
                    }

                    // Weekend: Sat-Sun (UI index 0 & 6)
                    daysSet == setOf(0, 6) -> {
                        AppResources.getStringRes(R.string.repeat_weekends)
                    }

                    else -> {
                        // Each index is converted by DateUtils before it is named, and an index
                        // outside 0..6 adds an empty entry between the separators.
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
                // Tokens are neither trimmed nor parsed, so each must be exactly "1" to "31". A
                // token such as "05" or " 5" yields an empty label, and duplicates are kept
                // because no set is built.
                daysList.joinToString(", ") { day ->
                    when (day) {
                        "1" -> AppResources.getStringRes(R.string.ordinal_number_1)
                        "2" -> AppResources.getStringRes(R.string.ordinal_number_2)
                        "3" -> AppResources.getStringRes(R.string.ordinal_number_3)
                        "31" -> AppResources.getStringRes(R.string.ordinal_number_31)
                        "10" -> AppResources.getStringRes(R.string.ordinal_number_10)
                        "11" -> AppResources.getStringRes(R.string.ordinal_number_11)
                        "12" -> AppResources.getStringRes(R.string.ordinal_number_12)
                        "13" -> AppResources.getStringRes(R.string.ordinal_number_13)
                        "14" -> AppResources.getStringRes(R.string.ordinal_number_14)
                        "15" -> AppResources.getStringRes(R.string.ordinal_number_15)
                        "16" -> AppResources.getStringRes(R.string.ordinal_number_16)
                        "17" -> AppResources.getStringRes(R.string.ordinal_number_17)
                        "18" -> AppResources.getStringRes(R.string.ordinal_number_18)
                        "19" -> AppResources.getStringRes(R.string.ordinal_number_19)
                        "20" -> AppResources.getStringRes(R.string.ordinal_number_20)
                        "21" -> AppResources.getStringRes(R.string.ordinal_number_21)
                        "22" -> AppResources.getStringRes(R.string.ordinal_number_22)
                        "23" -> AppResources.getStringRes(R.string.ordinal_number_23)
                        "24" -> AppResources.getStringRes(R.string.ordinal_number_24)
                        "25" -> AppResources.getStringRes(R.string.ordinal_number_25)
                        "26" -> AppResources.getStringRes(R.string.ordinal_number_26)
                        "27" -> AppResources.getStringRes(R.string.ordinal_number_27)
                        "28" -> AppResources.getStringRes(R.string.ordinal_number_28)
                        "29" -> AppResources.getStringRes(R.string.ordinal_number_29)
                        "30" -> AppResources.getStringRes(R.string.ordinal_number_30)
                        "4" -> AppResources.getStringRes(R.string.ordinal_number_4)
                        "5" -> AppResources.getStringRes(R.string.ordinal_number_5)
                        "6" -> AppResources.getStringRes(R.string.ordinal_number_6)
                        "7" -> AppResources.getStringRes(R.string.ordinal_number_7)
                        "8" -> AppResources.getStringRes(R.string.ordinal_number_8)
                        "9" -> AppResources.getStringRes(R.string.ordinal_number_9)
                        else -> ""
                    }

                }
            }
        }
    }

    /**
     * Unit codes 0 to 3 map to once, daily, weekly and monthly, and any other value, such as 7, is
     * treated as weekly.
     */
    fun getRepeatUnit() = when (unit) {
        0 -> RepeatType.doItOnce
        1 -> RepeatType.daily
        2 -> RepeatType.weekly
        3 -> RepeatType.monthly
        else -> RepeatType.weekly
    }

    fun getDayNumbers(): List<Int> {
        // Non-numeric tokens are skipped, and a null days value gives an empty list. Only weekly
        // values are reduced modulo 7. Every other unit, once and daily included, returns the
        // parsed numbers unchanged in their order, so monthly "31,1" gives [31, 1].
        return when (getRepeatUnit()) {
            RepeatType.weekly -> {
                val daysStr = rule.days ?: return emptyList()

                daysStr.split(",").mapNotNull {
                    val calDay = it.toIntOrNull() ?: return@mapNotNull null

                    // For example, "8" becomes 1 and "14" becomes 0.
                    calDay % 7 // wraps 7 to 0
                }
            }

            else -> rule.days?.split(",")?.mapNotNull { it.toIntOrNull() }
        } ?: emptyList()
    }


    /**
     * days holds weekday indexes for weekly units and day-of-month numbers for monthly units, as
     * both methods above read it.
     */
    data class RepeatRule(
        @SerializedName("ds") val days: String? = null,
    )
}
