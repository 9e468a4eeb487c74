package mood

/**
 * The five moods a user can log, best first. Stored by name (valueOf), and the icon, label and colour
 * lookups switch on the ordinal, so the order is fixed.
 */
enum class Mood {
    Great,
    Good,
    Okay,
    NotGreat,
    Bad,
}
