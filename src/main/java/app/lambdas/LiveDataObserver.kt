package app.lambdas

import androidx.lifecycle.Observer

/** A LiveData observer that hands every value to [callback]. */
class LiveDataObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
