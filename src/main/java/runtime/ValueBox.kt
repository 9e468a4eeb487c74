package runtime

/** A holder of a composable's value. */
class ValueBox(var value: Any? = null)
