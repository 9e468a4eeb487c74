@file:Suppress("ClassName")

package h0

/** A value pair with a flag choosing between them: [b] when [c] holds, otherwise [a]. */
class FlaggedPair(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
