package indexkeys

/** The key of a list row ([kind] picks it). */
class IndexKey(val kind: Int, val flag: Byte)
