/*
 * Groups the month text style, an extra-days flag and two arrow icon ints.
 */
package app.handlers

import androidx.compose.ui.text.TextStyle

data class MonthConfig(
    val textStyle: TextStyle,
    val isShowExtraDays: Boolean,
    val leftArrowIcon: Int,
    val rightArrowIcon: Int
)
