package app.util

/** A pixel offset (x, y packed into one Long, as Compose's IntOffset). */
class OffsetValue(@JvmField val packed: Long)
