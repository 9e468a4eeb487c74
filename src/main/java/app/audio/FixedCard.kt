package app.audio

/**
 * Library cards whose content is fixed: the mood tracker and the motivation quotes.
 */
class FixedCard private constructor(val name: String) : HomeItem() {
    override fun toString(): String = "FixedCard($name)"

    companion object {
        @JvmField
        val MOOD = FixedCard("MoodTracker")

        @JvmField
        val MOTIVATION = FixedCard("Motivation")
    }
}
