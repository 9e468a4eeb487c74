package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Sets the lambda that recomposes a restartable group, (Composer, Int) -> Unit (R8 field `d`). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = throw UnsupportedOperationException("the restart lambda is write-only")
    set(value) {
        updateScope(value as (Composer, Int) -> Unit)
    }
