package app.savedstate

/**
 * Holds the saved states of keyed composable content, by key (what rememberSaveableStateHolder
 * keeps); each holder starts from the map it is given.
 */
class FilterHolder(val savedStates: MutableMap<Any, Map<String, List<Any?>>>)
