package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every property is required; cover, full-screen and video each come as both a file name and a
 * URL.
 */
data class AlarmVideo(
    @b("CoverFileName")
    val coverFileName: String,
    @b("Lock")
    val lock: Boolean,
    @b("FullScreenUrl")
    val fullScreenUrl: String,
    @b("CoverUrl")
    val coverUrl: String,
    @b("FullScreenFileName")
    val fullScreenFileName: String,
    @b("VideoFileName")
    val videoFileName: String,
    @b("VideoUrl")
    val videoUrl: String,
    @b("Name")
    val name: String,
    @b("Label")
    val label: List<String>,
)
