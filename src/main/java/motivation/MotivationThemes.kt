package motivation

import pomodoro.ui.ActionTask

/**
 * The motivation quote themes, "theme_random" first (the list of ActionTask kind 21).
 */
object MotivationThemes {
    private val themes: List<MotivationTheme> by lazy {
        @Suppress("UNCHECKED_CAST")
        (ActionTask(21).invoke() as List<MotivationTheme>)
    }

    fun all(): List<MotivationTheme> = themes
}
