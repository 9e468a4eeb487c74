package app.unit

object DpMath {
    /** Whether two dp values are equal. */
    fun equal(a: Float, b: Float): Boolean = a == b
}
