package app.results

/** The products found. */
val query.QueryResult.value: List<Any?> get() = products.values.toList()
