package habitlist

import androidx.lifecycle.Observer

/** An Observer that hands each value to [callback] (a one- or two-argument function). [kind] tells the callers apart. */
class SessionCollector(val kind: Int, val callback: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (val f = callback) {
            is Function2<*, *, *> -> (f as (Any?, Any?) -> Any?).invoke(value, null)
            else -> (f as (Any?) -> Any?).invoke(value)
        }
    }
}
