package recurrence

import alarm.schedule.repeat.RepeatType
import life.enerjoy.alarm.R
import res.Strings

/** The name the repeat editor shows for [type]. */
fun repeatTypeName(type: RepeatType): String = Strings.get(
    when (type) {
        RepeatType.doItOnce -> R.string.edit_once
        RepeatType.daily -> R.string.daily
        RepeatType.weekly -> R.string.every_week
        RepeatType.monthly -> R.string.every_month
    }
)
