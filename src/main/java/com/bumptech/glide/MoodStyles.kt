package com.bumptech.glide

import androidx.compose.ui.graphics.Color
import app.res.AppStrings
import life.enerjoy.alarm.R
import mood.Mood

fun moodIcon(targetStatus: Mood): Int {
    // moodIcon, moodName, moodColor and moodDeepColor all switch on Mood ordinals 0 to 4. Adding or reordering a
    // constant must be mirrored in all four, or NoWhenBranchMatchedException is thrown.
    return when (targetStatus.ordinal) {
        0 -> R.drawable.mood_great
        1 -> R.drawable.mood_good
        2 -> R.drawable.mood_okay
        3 -> R.drawable.mood_not_great
        4 -> R.drawable.mood_bad
        else -> throw NoWhenBranchMatchedException()
    }
}

fun moodName(k: Mood): String {
    // Uses the same ordinal order as moodIcon.
    return when (k.ordinal) {
        0 -> AppStrings.get(R.string.mood_name_great)
        1 -> AppStrings.get(R.string.mood_name_good)
        2 -> AppStrings.get(R.string.mood_name_okay)
        3 -> AppStrings.get(R.string.mood_name_not_great)
        4 -> AppStrings.get(R.string.mood_name_bad)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun moodColor(k: Mood): Color {
    // Uses the same ordinal order as moodIcon; moodDeepColor gives the matching deeper shade for each level.
    return when (k.ordinal) {
        0 -> Color(255, 243, 162, 255)
        1 -> Color(227, 233, 205, 255)
        2 -> Color(228, 238, 244, 255)
        3 -> Color(217, 214, 251, 255)
        4 -> Color(255, 211, 210, 255)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun moodDeepColor(k: Mood): Color {
    return when (k.ordinal) {
        0 -> Color(247, 231, 102, 255)
        1 -> Color(214, 222, 184, 255)
        2 -> Color(211, 227, 237, 255)
        3 -> Color(200, 197, 249, 255)
        4 -> Color(252, 191, 189, 255)
        else -> throw NoWhenBranchMatchedException()
    }
}
