package alarm.schedule.dao

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.room.EntityInsertAdapter

// Names that the branches of LambdaAdapter use, under the names of the compiled code.

/** A DAO that inserts its sync actions in batches (kind 0); the first commit names no such DAO class. */
interface BatchInsertDao {
    val actionInsertionAdapter: EntityInsertAdapter<Any>
}

/** lazy-list items under the name of the compiled static call: item(scope, key, content, mask). */
object LazyListItems {
    /** Adds one item with [content] ([mask]: the compiled default mask; the content type is left out). */
    @Suppress("UNUSED_PARAMETER")
    fun item(scope: LazyListScope, key: Any?, content: ComposableLambda, mask: Int) =
        // (a composable lambda object is a Function2 first: Kotlin's cast to a 3-argument function type refuses it)
        scope.item(key, null) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}

