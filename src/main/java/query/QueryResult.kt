package query

/** The products found by a billing product query, by product id. */
class QueryResult(val products: Map<String, Any?> = emptyMap())
