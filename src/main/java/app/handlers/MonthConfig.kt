package app.handlers

import androidx.compose.ui.text.TextStyle as O_2

/**
 * All four fields are required because none of them has a default.
 */
data class MonthConfig(
    val textStyle: O_2,
    val isShowExtraDays: Boolean,
    val leftArrowIcon: Int,
    val rightArrowIcon: Int
)
