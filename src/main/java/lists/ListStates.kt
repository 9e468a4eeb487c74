package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.compose.compose

/** rememberLazyListState in its compiled form (first index, offset, default mask, composer). */
object ListStates {
    @JvmStatic
    fun remember(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, defaults: Int, composer: Composer): LazyListState =
        composer.compose {
            rememberLazyListState(
                if (defaults and 1 == 0) firstVisibleItemIndex else 0,
                if (defaults and 2 == 0) firstVisibleItemScrollOffset else 0,
            )
        }
}
