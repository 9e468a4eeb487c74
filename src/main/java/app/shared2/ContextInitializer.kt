/*
 * Holds a Context set by the first initOnce call, whose state field moves from 0 to 1, then to 3
 * if isReady passes or to 2 if not.
 */
package app.shared2

import android.content.Context

/**
 * Class that provides access to [Context].
 */
abstract class ContextInitializer {
    private var state = 0
    lateinit var context: Context

    fun initOnce(context: Context): Boolean {
        if (state == 3) {
            return true
        }
        // A failed or in-progress attempt is final, so later calls return false without retrying
        // or replacing the context.
        if (state == 2 || state == 1) {
            return false
        }
        state = 1
        this.context = context
        return if (isReady()) {
            state = 3
            true
        } else {
            state = 2
            false
        }
    }

    protected open fun isReady(): Boolean {
        return true
    }

    protected open fun onReset() {
    }
}
