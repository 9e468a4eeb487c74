package pomodoro.ui

import app.util.Helpers
import G0.b
import g1.c_2

suspend fun animateAmount(state: K.z0_2, amount: Float) {
    K.Q0_2.a(state, amount, G.d_2.r(0.0f, 0.0f, 7, null))
}

/**
 * Sends the offset (0, value) through the scroll action from config and returns the y part of the
 * result. It throws when no action is registered.
 */
suspend fun c_2.measureAmount(value: Float): Float {
    val config: h1.k_2 = this.a.d
    val key: h1.v_2 = h1.j_2.e
    val scrollAction = config.a.g(key) as (suspend (b) -> Any)?
        ?: throw Helpers.throwError("Required value was null.")
    val axisRange = this.a.d.g(h1.s_2.u) as h1.i_2
    // Offset with x = 0 and y = value, packed as two float bit patterns.
    val offset = b((0.0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL))
    val invokedResult = scrollAction.invoke(offset) as b
    // The low 32 bits hold y.
    return java.lang.Float.intBitsToFloat((invokedResult.a and 0xffffffffL).toInt())
}
