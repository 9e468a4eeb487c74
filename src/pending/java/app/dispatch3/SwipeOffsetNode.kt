/*
 * A modifier node that tracks a packed Long (x in the high 32 bits, y in the low 32 bits) and
 * reacts when that value gets smaller along the node's orientation. In that case, if the node is
 * idle and the target anchor was at rest at the old value, it sets wasOverThreshold. Anchors come
 * either from the attached target coordinates or from SwipeAnchor requests in the queue. Offsets
 * are computed by OffsetSpec.animate from the anchor's start, its length and the container extent
 * along the axis. The spec used is decaySpec, or the composition-local value when decaySpec is
 * null.
 */
package app.dispatch3

import checks.Preconditions
import collection.ItemVector
import coroutines.StartMode
import coroutines.launch
import geometry.Rect
import node.CompositionLocalConsumer
import node.LayoutAwareNode
import node.NodeUtils
import queue.RequestQueue
import ui.ModifierNode
import ui.SharedSuspendLambda
import kotlin.math.abs
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.LayoutCoordinates

class SwipeOffsetNode(
    var orientation: Orientation,
    val enTargetsProvider: ScrollController,
    var enabled: Boolean,
    var decaySpec: OffsetSpec?
) : ModifierNode(), CompositionLocalConsumer, LayoutAwareNode {

    /**
     * Holds SwipeAnchor entries, which computeTargetOffset reads from the last one back to the
     * first.
     */
    val anchorProviders = RequestQueue(15)
    /**
     * The last value passed to onOffsetMeasured. 0L makes computeTargetOffset return 0.
     */
    var currentOffset = 0L
    var targetNode: LayoutCoordinates? = null

    var isRunning = false
    var isDragging = false
    var wasOverThreshold = false

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Returns the target's bounds in this node's local coordinates. It returns null when this node
     * is detached, no target is set, or the target is detached.
     */
    fun findTargetAnchor(): Rect? {
        if (!isAttached) return null
        val coordinator = NodeUtils.requireCoordinator(this)
        val coordinates = targetNode?.takeIf { it.isAttached } ?: return null
        return coordinator.localBoundingBoxOf(coordinates, false)
    }

    /**
     * True only when both components are within 0.5 of zero. For example, (0.3, -0.2) gives true
     * and (0.6, 0) gives false.
     */
    fun isAtAnchor(anchor: Rect, longOffset: Long): Boolean {
        val off = computeAnimatedOffset(anchor, longOffset)
        // x is packed in the high 32 bits, y in the low 32 bits
        return abs(Float.fromBits((off shr 32).toInt())) <= 0.5f && abs(Float.fromBits(off.toInt())) <= 0.5f
    }

    fun launchAnimation() {
        // decaySpec takes precedence, and the composition local is read only when decaySpec is
        // null.
        val spec = decaySpec ?: NodeUtils.currentValueOf(this, OffsetSpecLocals.localSpec) as OffsetSpec
        if (isRunning) {
            Preconditions.reportError("launchAnimation called when previous animation was running")
        }
        val animationState = OffsetAnimationState(
            (decaySpec ?: NodeUtils.currentValueOf(this, OffsetSpecLocals.localSpec) as OffsetSpec).animationSpec
        )
        // The launched lambda receives this node, the new animation state and the resolved spec.
        coroutineScope.launch(start = StartMode.UNDISPATCHED, block = SharedSuspendLambda(this, animationState, spec, null, 12))
    }

    /**
     * Only the axis component of containerSize is used. The result puts the distance on that axis
     * and 0f on the other, so a horizontal distance of 8f packs as (8f, 0f).
     */
    fun computeAnimatedOffset(anchor: Rect, offset: Long): Long {
        val containerSize = com.bumptech.glide.e_2.d0(offset)
        return when (orientation) {
            Orientation.Horizontal -> {
                val spec = decaySpec ?: NodeUtils.currentValueOf(this, OffsetSpecLocals.localSpec) as OffsetSpec
                val distance = spec.animate(anchor.left, anchor.right - anchor.left, Float.fromBits((containerSize shr 32).toInt()))
                // packed as (distance, 0f)
                (distance.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            }
            Orientation.Vertical -> {
                val spec = decaySpec ?: NodeUtils.currentValueOf(this, OffsetSpecLocals.localSpec) as OffsetSpec
                val distance = spec.animate(anchor.top, anchor.bottom - anchor.top, Float.fromBits(containerSize.toInt()))
                // packed as (0f, distance)
                (0.0f.toRawBits().toLong() shl 32) or (distance.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }

    /**
     * The value is compared along the orientation axis as a 32-bit Int, and a negative result
     * means it got smaller. wasOverThreshold is only set here and never cleared.
     */
    override fun onOffsetMeasured(newOffset: Long) {
        val oldOffset = currentOffset
        currentOffset = newOffset
        val offsetDelta = when (orientation) {
            Orientation.Horizontal -> (newOffset shr 32).toInt().compareTo((oldOffset shr 32).toInt())
            Orientation.Vertical -> newOffset.toInt().compareTo(oldOffset.toInt())
        }
        // The check runs only when no animation is running and no drag is active.
        if (offsetDelta < 0 && !isRunning && !isDragging) {
            val anchor = findTargetAnchor()
            // The anchor is tested against the old value, because the point is whether it was at
            // rest before the change.
            if (anchor != null && isAtAnchor(anchor, oldOffset)) {
                wasOverThreshold = true
            }
        }
    }

    companion object {
        @JvmStatic
        fun computeTargetOffset(node: SwipeOffsetNode, thresh: OffsetSpec): Float {
            // A node that has not been measured yet gives 0.
            if (node.currentOffset == 0L) return 0.0f
            val requests = node.anchorProviders.items as ItemVector
            var i = requests.size - 1
            val content = requests.content
            var targetAnchor: Rect? = null
            // Guards against a size larger than the backing array, in which case no queued anchor
            // is checked.
            if (i < content.size) {
                // walk the requests from newest to oldest until one no longer fits the container
                while (i >= 0) {
                    // Null anchors are skipped. An anchor whose axis size fits within the
                    // container replaces the current target. The first larger one ends the loop
                    // and is used only if nothing fitted before it. For example, with a container
                    // of 100 and sizes 50, 80, 120 in visiting order, the loop ends with 80.
                    val anchor = (content[i] as SwipeAnchor).provider.invoke() as Rect?
                    if (anchor != null) {
                        val anchorSize = anchor.size
                        val containerSize = com.bumptech.glide.e_2.d0(node.currentOffset)
                        val cmp = when (node.orientation) {
                            Orientation.Horizontal -> Float.fromBits((anchorSize shr 32).toInt())
                                .compareTo(Float.fromBits((containerSize shr 32).toInt()))
                            Orientation.Vertical -> Float.fromBits(anchorSize.toInt())
                                .compareTo(Float.fromBits(containerSize.toInt()))
                        }
                        if (cmp > 0) {
                            if (targetAnchor == null) targetAnchor = anchor
                            break
                        }
                        targetAnchor = anchor
                    }
                    i--
                }
            }
            if (targetAnchor == null) {
                // The target node's bounds are used as a fallback only while dragging. Otherwise
                // there is no target and the result is 0.
                targetAnchor = (if (node.isDragging) node.findTargetAnchor() else null) ?: return 0.0f
            }
            // This uses the same formula as computeAnimatedOffset, but with the given thresh spec,
            // and it returns the single distance on the axis.
            val containerSize = com.bumptech.glide.e_2.d0(node.currentOffset)
            return when (node.orientation) {
                Orientation.Horizontal -> thresh.animate(
                    targetAnchor.left,
                    targetAnchor.right - targetAnchor.left,
                    Float.fromBits((containerSize shr 32).toInt())
                )
                Orientation.Vertical -> thresh.animate(
                    targetAnchor.top,
                    targetAnchor.bottom - targetAnchor.top,
                    Float.fromBits(containerSize.toInt())
                )
            }
        }
    }
}
