package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every field defaults to an empty string, so any argument may be omitted.
 */
data class WebTest(
    @b("QuizURL")
    val quizUrl: String="",
    @b("NameKey")
    val nameKey: String="",
    @b("CoverURL")
    val coverUrl: String="",
    @b("Color")
    val color: String="",
    @b("Id")
    val id: String ="",
    @b("Title")
    val title: String="")
