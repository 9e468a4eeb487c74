/*
 * Immutable UI state that pairs a motivation category with its type string and background image.
 */
package app.alarm.motivation

import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig

data class MotivationCategoryUiState(
    val type: String,
    val category: MotivationResourceConfig.MotivationCategory,
    val bgImage: String
)
