package life.enerjoy.alarm.routine.data.configs

import V9.b

import java.io.Serializable

data class Habit(
    @b("Note")
    val note: List<String>,
    @b("Reminder")
    val reminder: Int,
    @b("Color")
    val color: String,
    @b("NameKey")
    private val privateNameKey: String,
    @b("Name")
    val name: String,
    @b("Checklist")
    val checklist: List<String>,
    @b("Description")
    val description: String,
    @b("Goal")
    val goal: Goal,
    @b("NameShort")
    val shortName: String? = null,
) : Serializable {
    /**
     * Every "/" becomes ":", so a stored key "a/b/c" reads back as "a:b:c".
     */
    val nameKey: String
        get() = privateNameKey.replace("/", ":")
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with null tags.
     */
    var tags: Set<String>? = null
}
