@file:Suppress("ClassName")

package Q

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.compose.compose

/** LazyListStateKt. */
object A_2 {
    /** rememberLazyListState(index, offset); a set bit of [defaults] keeps that default (0). */
    @JvmStatic
    fun a(index: Int, offset: Int, defaults: Int, composer: Composer): LazyListState = composer.compose {
        rememberLazyListState(if (defaults and 1 == 0) index else 0, if (defaults and 2 == 0) offset else 0)
    }
}
