/*
 * Packs several callbacks into one Function1 whose branch is picked by the kind fixed at
 * construction. Each branch casts target and receiver to the types it needs, so a mismatched pair
 * throws ClassCastException. The index field means a different thing per branch: a callback
 * argument, a draw parameter, a prefetch start, a pager page, a resource id or an insert position.
 */
package app.drink.statistics

import android.content.Context
import android.graphics.Picture
import android.widget.ImageView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.actions.PictureDrawAction
import app.support2.lerp
import R.LayoutHolder
import pager.LayerState
import pl.droidsonroids.gif.GifDrawable
import prefetch.BatchWriter
import kotlin.math.abs

// One callback class shared by several actions, chosen by kind
class TaggedAction private constructor(
    private val kind: Int,
    private val index: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 5 has no branch of its own, so it falls to the else case and inserts the collection.
     */
    constructor(index: Int, collection: Collection<*>) : this(5, index, collection)

    /**
     * Arguments come in a different order than the primary constructor takes them.
     */
    constructor(target: Any?, index: Int, kind: Int) : this(kind, index, target)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                (target as Function2<Int, Boolean, Any?>).invoke(index, receiver as Boolean)
                return Unit
            }

            1 -> {
                val picture = target as Picture
                val scope = receiver as CacheDrawScope
                val width = scope.size.width.toInt()
                // The cached scope's width is truncated to whole pixels before it goes into the
                // draw action.
                return scope.onDrawWithContent(PictureDrawAction(picture, width, index, 0))
            }

            2 -> {
                val holder = target as LayoutHolder
                val scope = receiver as BatchWriter
                Snapshot.withoutReadObservation { }
                // -1 stands for the default of two items
                var count = scope.itemCount
                if (count == -1) {
                    count = 2
                }
                // Prefetches count consecutive positions from index, e.g. index 10 with the
                // default gives 10 and 11.
                for (i in 0 until count) {
                    scope.prefetch(index + i)
                }
                return Unit
            }

            3 -> {
                val layerState = target as LayerState
                val layer = receiver as GraphicsLayerScope
                // currentPage 2, index 3 and offset fraction 0.5 give abs(0.5 - 1) = 0.5, so 0.5
                // is passed to lerp; the current page with no scroll passes 1.
                val offset = (layerState.pagerState.currentPage - index).toFloat()
                val scale = lerp(
                    1.0f,
                    1.2f,
                    1.0f - abs(layerState.pagerState.currentPageOffsetFraction + offset).coerceIn(0.0f, 1.0f)
                )
                // Scaling pivots on the bottom centre, so pages grow upward.
                layer.transformOrigin = TransformOrigin(0.5f, 1.0f)
                layer.scaleX = scale
                layer.scaleY = scale
                return Unit
            }

            4 -> {
                val context = target as Context
                val view = ImageView(context)
                // index is handed to GifDrawable as the resource id, and reset() starts the
                // animation from its first frame.
                val drawable = GifDrawable(context.resources, index)
                drawable.reset()
                view.setImageDrawable(drawable)
                return view
            }

            else -> {
                // Returns addAll's Boolean result instead of Unit.
                return (receiver as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            }
        }
    }
}
