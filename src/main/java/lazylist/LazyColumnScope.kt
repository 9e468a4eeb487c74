package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.item in the compiled call form the list contents use. */
object LazyColumnItems {
    /**
     * item(key, content) of [scope]; [content] is a composable item lambda (LazyItemScope, Composer, Int)
     * ([defaults]: the compiled default-argument mask, key and contentType; a defaulted key is null).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun addItem(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
        // (a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it)
        scope.item(key, null) {
            if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, androidx.compose.runtime.currentComposer, 0)
            else (content as Function3<Any?, androidx.compose.runtime.Composer, Int, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
}
