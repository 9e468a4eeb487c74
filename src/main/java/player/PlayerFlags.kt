package player

/** Whether the video player was opened in this process. */
object PlayerFlags {
    @Volatile
    var opened: Boolean = false
}
