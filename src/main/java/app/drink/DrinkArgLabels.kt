package app.drink

import app.res.AppStrings
import life.enerjoy.alarm.R

/** The label of an activity level (the activity sheet's row text). */
fun activityLabel(level: ActivityArg): String = AppStrings.get(
    when (level) {
        ActivityArg.Low -> R.string.drink_activity_low
        ActivityArg.Medium -> R.string.drink_activity_medium
        ActivityArg.High -> R.string.drink_activity_high
    }
)

/** The label of a gender choice (the gender sheet's row text). */
fun genderLabel(gender: GenderArg): String = AppStrings.get(
    when (gender) {
        GenderArg.Female -> R.string.Female
        GenderArg.Male -> R.string.Male
        GenderArg.Pregnant -> R.string.Pregnant
        GenderArg.NotSay -> R.string.NotSay
    }
)

/** The label of a weather choice: its own name, as the weather sheet shows it. */
fun weatherLabel(weather: WeatherArg): String = weather.name
