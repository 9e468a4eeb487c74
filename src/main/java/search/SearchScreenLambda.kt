package search

/** The widget guide's search page ([kind] 1) of [state]. */
class SearchScreenLambda(val kind: Int, val state: Any?)
