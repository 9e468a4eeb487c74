package ralvora

/** The mood database migrations (declared at the top of MoodParser.kt). */
object MoodParser {
    val primaryPalette get() = ralvora.primaryPalette
    val secondaryPalette get() = ralvora.secondaryPalette
}
