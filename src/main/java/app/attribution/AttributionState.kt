package app.attribution

/** The install's attribution: organic, from a paid source, or not known (yet). */
enum class AttributionState {
    ORGANIC,
    NON_ORGANIC,
    UNKNOWN,
}
