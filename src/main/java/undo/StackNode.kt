package undo

/** A node of an undo/redo stack: [value] on top of [next] ([flag], [kind]: compiled fields). */
class StackNode(@JvmField val next: Any?, @JvmField val flag: Boolean, @JvmField val value: Any?, @JvmField val kind: Int)
