@file:Suppress("ClassName")

package androidx.compose.foundation.lazy

/** LazyItemScope under its R8 name (the receiver of a lazy list item's content). */
typealias a_2 = LazyItemScope
