package app.random

import kotlin.random.asKotlinRandom

/** The shared random source. */
object RandomPicker {
    @JvmField
    val source = java.util.Random()

    /** The same source as a Kotlin Random (SwitchAction 12 picks the quick replies with it). */
    val random: kotlin.random.Random = source.asKotlinRandom()
}
