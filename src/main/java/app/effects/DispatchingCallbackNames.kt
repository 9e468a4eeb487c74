@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.effects

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import app.billing.model.Product
import app.billing.model.ProductOffer

// Names that the branches of DispatchingCallback use, under the names of the compiled code.

// ---- kind 0: values written into a transition by key ----

/** A key of a value a transition animates. */
class AnimationKey

/** The values a transition is built with, by key. */
class TransitionScope {
    @JvmField
    val values: MutableMap<AnimationKey, Long> = LinkedHashMap()

    companion object {
        /** Writes [value] under [key] (a later write for the same key wins). */
        @JvmStatic
        fun put(builder: TransitionScope, key: AnimationKey, value: Long) {
            builder.values[key] = value
        }
    }
}

// ---- kind 1: the shared image file ----

/** File names of shared images. */
object BuilderAppender {
    /** [prefix] + [time] + [suffix], e.g. affirmation_share_1700000000000.png. */
    @JvmStatic
    fun fileName(prefix: String, suffix: String, time: Long): String = prefix + time + suffix
}

// ---- kind 4: the main page's in-app purchase result ----

/** The product's offers (the one offer it was loaded with). */
fun Product.offers(): List<ProductOffer> = listOf(offer)

/**
 * How much cheaper the offer's first price phase is than its last (regular) one, in percent
 * (0 with a single phase or no regular price).
 */
fun ProductOffer.discountPercent(): Int? {
    val first = pricePhases.firstOrNull()?.price ?: return 0
    val regular = pricePhases.lastOrNull()?.price ?: return 0
    if (regular <= 0f) return 0
    return Math.round((1f - first / regular) * 100f)
}

// ---- kind 6: the tab navigation's options ----

/** Pops up to [route] (when the graph has one), configured by the compiled [action]. */
fun NavOptionsBuilder.popUpTo(route: String?, action: Function1<Any?, Any?>) {
    if (route != null) popUpTo(route) { action(this) }
}

// ---- kind 7: a navigator's navigate step for one entry ----

/** The navigator's back stack state. */
fun Navigator<NavDestination>.navigatorState(): NavigatorState = this.state

// ---- kind 21: the badge grid ----

/** item(key, span, content) with the compiled span lambda (LazyGridItemSpanScope -> GridItemSpan). */
fun LazyGridScope.item(key: Any?, span: Function1<Any?, Any?>, content: @Composable LazyGridItemScope.() -> Unit) =
    item(key, { span(this) as GridItemSpan }, null, content)

/** items(count, key, contentType, itemContent) with the compiled lambda objects (no span lambda). */
fun LazyGridScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
    items(
        count,
        key as ((Int) -> Any)?,
        null,
        contentType as (Int) -> Any?,
        itemContent as @Composable LazyGridItemScope.(Int) -> Unit,
    )

// ---- kind 26: a dialog request ----

/** A dialog waiting to be shown: its content and its button's action. */
data class PendingDialog(val message: Any, val listener: () -> Unit)
