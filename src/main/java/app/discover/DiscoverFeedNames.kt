package app.discover

/** The suggested routine items: those [mapper] (id, title) answers true for. */
fun DiscoverFeed.buildSuggestions(mapper: (Any?, Any?) -> Any?) = DiscoverFeed.getFilteredRoutineItems { id, title -> mapper(id, title) as Boolean }
