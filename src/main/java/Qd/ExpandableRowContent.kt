@file:Suppress("ClassName")

package Qd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** ExpandableRow's animated content (kind 3): runs the row's content inside the visibility scope. */
class ExpandableRowContent(private val kind: Int, private val content: ComposableLambda) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        content.invoke(p2 as Composer, 0)
        return Unit
    }
}
