package app.discover

/** The routine items that pass [filter] (id, title). */
fun DiscoverFeed.buildItems(filter: (String, String) -> Boolean) = DiscoverFeed.getFilteredRoutineItems(filter)
