package app.common

import app.util3.Logger2

/** A request callback that only writes the result to the debug log (kind 2: account requests). */
class DefaultCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        Logger2.forTag("DefaultCallback").d(result)
    }
}
