package livedata

import androidx.lifecycle.Observer

/** An observer handing each value to [block]. */
class LambdaObserver(val block: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = block(value)
}
