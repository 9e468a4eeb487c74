@file:JvmName("MoodParserKt")

package ralvora

import app.db.insertion.DatabaseMigration
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import mood.Mood

/**
 * The first [DatabaseMigration].
 */
val primaryPalette = DatabaseMigration(1, 2, 6)

/**
 * The second [DatabaseMigration].
 */
val secondaryPalette = DatabaseMigration(2, 3, 7)

/**
 * Parses the mood type from a record.
 *
 * @return The parsed mood type, or [Mood.Great] when it is missing or unknown.
 */
fun RalvoRa.parseMood(): Mood {
    // valueOf throws for a name not in Mood, so any unrecognised stored type falls back to
    // Great, as a null type does.
    return try {
        val name = type
        if (name != null) Mood.valueOf(name) else Mood.Great
    } catch (e: Exception) {
        Mood.Great
    }
}
