package feedback

/** The feedback of a tap. */
class ClickFeedback {
    /** Plays the tap feedback. */
    fun play() {}

    companion object {
        @JvmField
        val instance = ClickFeedback()
    }
}
