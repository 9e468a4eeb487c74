@file:Suppress("ClassName")

package app.core2

// Small stand-ins for private classes of the Compose runtime that a dead library-copy branch of
// app.privatro.ComposeDispatchLambda (kind 2: recording the states a snapshot observer saw) names.

/** The states recorded for a scope, by position. */
class E0_2 {
    @JvmField
    val states = ArrayList<Any?>()
}

/** A derived state whose dependency [a] was read. */
class x0_2(@JvmField val a: Any?)

/** A state object that is told when it was recorded. */
class s0_2 {
    @JvmField
    var recorded = false

    fun d() {
        recorded = true
    }
}

/** Records [state] at [index] of [record] (R8 `t.f`). */
object t {
    @JvmStatic
    fun f(record: E0_2, index: Int, state: Any?) {
        if (index < record.states.size) record.states[index] = state else record.states.add(state)
    }
}
