package app.random

/** The shared random source. */
object RandomPicker {
    @JvmField
    val source = java.util.Random()
}
