package app.results

/** The outcome of a product query (query.QueryResult: the products found, by id). */
typealias QueryResult = query.QueryResult

/** A query result that carries products: every query.QueryResult (an empty one found none). */
typealias QuerySuccess = query.QueryResult

/** The products found. */
val query.QueryResult.value: List<Any?> get() = products.values.toList()
