package app.discover

/** The routine items that pass [filter] (id, title). */
fun DiscoverFeed.buildItems(filter: (String, String) -> Boolean) = DiscoverFeed.getFilteredRoutineItems(filter)

/** The suggested routine items: those [mapper] (id, title) answers true for. */
fun DiscoverFeed.buildSuggestions(mapper: (Any?, Any?) -> Any?) = DiscoverFeed.getFilteredRoutineItems { id, title -> mapper(id, title) as Boolean }
