package nav

/** The key source of a list's rows ([kind] picks it). */
class IndexedLambda(val kind: Int)
