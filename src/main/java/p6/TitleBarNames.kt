@file:Suppress("ClassName", "UNUSED_PARAMETER")

package p6

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose
import widget.TitleBar

/**
 * The page title bar in its compiled form: the title is [title] (or the string [titleRes] when
 * [title] is null), a divider shows once [listState] scrolls, the back arrow runs [onBack].
 */
object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Any?, titleRes: Int, title: String?, subtitle: Any?, icon: Any?, a5: Boolean,
        listState: LazyListState?, a7: Int, a8: Int, a9: Boolean, a10: Int, a11: Boolean, a12: Any?, a13: Any?,
        onBack: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.compose {
            TitleBar(title ?: stringResource(titleRes), listState, onBack as () -> Unit)
        }
    }
}
