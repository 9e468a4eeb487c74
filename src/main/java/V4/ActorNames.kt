@file:Suppress("ClassName")

package V4

/**
 * DataStore's SimpleActor under its R8 name (MultiStepCoroutine kind 14 is its message loop): the
 * scope [a], the message handler [b_3], the message channel [c] and the count of pending messages
 * [d] (a T5.z_2).
 */
class f_2(
    @JvmField val a: Any?,
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
)
