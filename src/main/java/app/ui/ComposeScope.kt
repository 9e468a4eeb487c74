package app.ui

/** A composition scope marker of the given kind (LazyFactory kind 27). */
class ComposeScope(@JvmField val kind: Int)
