package observe

import androidx.lifecycle.Observer

/** An Observer that hands each value to [callback]. [flags] tells the callers apart. */
class ObserverWrapper(val callback: (Any?) -> Any?, val flags: Byte) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
