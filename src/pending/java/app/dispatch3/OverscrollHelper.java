/*
 * Routes a packed scroll delta through edge-effect overscroll around the real scroll. When an
 * overscroll effect exists and the content can scroll either way, stretched edges first absorb
 * delta components of matching sign. The rest goes to performScroll on the channel captured by
 * scrollDispatcher, and for source 1 any leftover pulls an edge. Showing edges are then released,
 * and the overscroll is invalidated when anything changed. Otherwise the delta goes straight to
 * the channel's performScroll; ScrollFlingBehavior calls in with source 2.
 */
package app.dispatch3;

import android.widget.EdgeEffect;

import app.geometry.PackedOffset;
import app.geometry.Sizes;
import app.overscroll.EdgeEffectOverscroll;
import app.overscroll.EdgeEffects;
import app.overscroll.OverscrollDefaults;
import app.overscroll.TrackedEdgeEffect;
import app.ui.callbacks.DispatchLambda;

public final class OverscrollHelper {
    /**
     * Shared scroll state: supplies the overscroll effect, scrollable state, dispatcher and
     * performScroll, and receives the current source.
     */
    public final MessageChannel scrollState;

    public OverscrollHelper(MessageChannel messageChannel) {
        this.scrollState = messageChannel;
    }

    /**
     * Returns the total consumed offset, overscroll share plus scroll share, packed like delta
     * with x float bits in the high 32 bits and y in the low 32. The source is written to the
     * channel before anything else runs.
     */
    public final long dispatchScroll(int source, long delta) {
        MessageChannel messageChannel = this.scrollState;
        messageChannel.scrollSource = source;
        EdgeEffectOverscroll overscroll = messageChannel.overscrollEffect;
        // With no overscroll effect, or content that can scroll in neither direction, every edge
        // step is skipped and the last line scrolls directly.
        if (overscroll != null && (messageChannel.scrollableState.canScrollForward() || messageChannel.scrollableState.canScrollBackward())) {
            int currentSource = messageChannel.scrollSource;
            DispatchLambda dispatchLambda = messageChannel.scrollDispatcher;
            EdgeEffects edgeEffects = overscroll.edgeEffects;
            // With an unspecified container size no edge is pulled or released; the whole delta
            // goes to the captured channel and its consumption is returned.
            if (Sizes.isUnspecified(overscroll.containerSize)) {
                MessageChannel target = (MessageChannel) dispatchLambda.captured;
                long consumed = target.performScroll(target.scrollScope, delta, target.scrollSource);
                return new PackedOffset(consumed).packedValue;
            }
            // Each edge that is already stretched gets a zero-offset pull, then pullStarted is set
            // so later calls skip this block while it stays true.
            if (!overscroll.pullStarted) {
                if (EdgeEffects.isStretched(edgeEffects.left)) {
                    overscroll.pullLeft(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.right)) {
                    overscroll.pullRight(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.top)) {
                    overscroll.pullTop(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.bottom)) {
                    overscroll.pullBottom(0L);
                }
                overscroll.pullStarted = true;
            }
            int defaultsMode = OverscrollDefaults.mode;
            float multiplier;
            // Source 2, the fling path, scales the delta by 4 before pulling an edge; any partial
            // amount the edge takes is divided back by the same factor.
            if (currentSource == 2) {
                multiplier = 4.0f;
            } else {
                multiplier = 1.0f;
            }
            long scaledDelta = PackedOffset.times(multiplier, delta);
            // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
            int deltaYBits = (int) (delta & 0xffffffffL);
            float consumedY;
            // Top takes negative y and bottom takes positive y, and only while that edge is
            // already stretched; otherwise no y is consumed.
            if (Float.intBitsToFloat(deltaYBits) != 0.0f) {
                if (EdgeEffects.isStretched(edgeEffects.top) && Float.intBitsToFloat(deltaYBits) < 0.0f) {
                    float pulled = overscroll.pullTop(scaledDelta);
                    // If the pull relaxed the top edge fully, its effect is finished at once.
                    if (!EdgeEffects.isStretched(edgeEffects.top)) {
                        edgeEffects.topEffect().finish();
                    }
                    // A full absorption counts the raw y as consumed; a partial one is scaled
                    // back. With multiplier 4 and y = -10 the scaled value is -40; a pull of -40
                    // gives -10, while a pull of -12 gives -3.
                    consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL)) ? Float.intBitsToFloat(deltaYBits) : pulled / multiplier;
                } else if (EdgeEffects.isStretched(edgeEffects.bottom) && Float.intBitsToFloat(deltaYBits) > 0.0f) {
                    float pulled = overscroll.pullBottom(scaledDelta);
                    if (!EdgeEffects.isStretched(edgeEffects.bottom)) {
                        edgeEffects.bottomEffect().finish();
                    }
                    consumedY = pulled == Float.intBitsToFloat((int) (scaledDelta & 0xffffffffL)) ? Float.intBitsToFloat(deltaYBits) : pulled / multiplier;
                } else {
                    consumedY = 0.0f;
                }
            } else {
                consumedY = 0.0f;
            }
            // Same rules for x, taken from the high 32 bits: left takes negative x and right takes
            // positive x.
            int deltaXBits = (int) (delta >> 32);
            float consumedX;
            if (Float.intBitsToFloat(deltaXBits) != 0.0f) {
                if (EdgeEffects.isStretched(edgeEffects.left) && Float.intBitsToFloat(deltaXBits) < 0.0f) {
                    float pulled = overscroll.pullLeft(scaledDelta);
                    if (!EdgeEffects.isStretched(edgeEffects.left)) {
                        edgeEffects.leftEffect().finish();
                    }
                    consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? Float.intBitsToFloat(deltaXBits) : pulled / multiplier;
                } else if (EdgeEffects.isStretched(edgeEffects.right) && Float.intBitsToFloat(deltaXBits) > 0.0f) {
                    float pulled = overscroll.pullRight(scaledDelta);
                    if (!EdgeEffects.isStretched(edgeEffects.right)) {
                        edgeEffects.rightEffect().finish();
                    }
                    consumedX = pulled == Float.intBitsToFloat((int) (scaledDelta >> 32)) ? Float.intBitsToFloat(deltaXBits) : pulled / multiplier;
                } else {
                    consumedX = 0.0f;
                }
            } else {
                consumedX = 0.0f;
            }
            long consumedXBits = Float.floatToRawIntBits(consumedX);
            // Repacks the consumed parts into one offset. y's bits are masked to the low word so
            // that a negative y's sign extension cannot overwrite x in the high word.
            long consumedByOverscroll = Float.floatToRawIntBits(consumedY) & 0xffffffffL | consumedXBits << 32;
            if (!PackedOffset.isEqual(consumedByOverscroll, 0L)) {
                overscroll.invalidate();
            }
            // Only what the edges left reaches the real scroll; for example, y = -10 with -3
            // absorbed leaves -7.
            long remainingDelta = PackedOffset.minus(delta, consumedByOverscroll);
            MessageChannel target = (MessageChannel) dispatchLambda.captured;
            long consumed = target.performScroll(target.scrollScope, remainingDelta, target.scrollSource);
            long consumedDelta = new PackedOffset(consumed).packedValue;
            // The part of the remainder that the scroll did not use; for source 1 it drives the
            // edge pulls below.
            long edgeEffectOverscroll = PackedOffset.minus(remainingDelta, consumedDelta);
            // Nonzero remainder, nonzero real scroll and at least one stretched edge together
            // trigger onScrollConsumed.
            if ((Float.intBitsToFloat((int) (remainingDelta >> 32)) != 0.0f || Float.intBitsToFloat((int) (remainingDelta & 0xffffffffL)) != 0.0f)
                    && (Float.intBitsToFloat((int) (consumedDelta >> 32)) != 0.0f
                    || Float.intBitsToFloat((int) (consumedDelta & 0xffffffffL)) != 0.0f)
                    && (EdgeEffects.isStretched(edgeEffects.left) || EdgeEffects.isStretched(edgeEffects.top)
                    || EdgeEffects.isStretched(edgeEffects.right) || EdgeEffects.isStretched(edgeEffects.bottom))) {
                overscroll.onScrollConsumed();
            }
            boolean needsInvalidate;
            // Only source 1 turns unused scroll into new stretch. Leftover beyond 0.5 in either
            // direction pulls an edge: positive x pulls left, negative x pulls right, positive y
            // pulls top and negative y pulls bottom. A leftover of 0.3 pulls nothing.
            if (currentSource == 1) {
                int leftoverXBits = (int) (edgeEffectOverscroll >> 32);
                boolean pulledX;
                if (Float.intBitsToFloat(leftoverXBits) > 0.5f) {
                    overscroll.pullLeft(edgeEffectOverscroll);
                    pulledX = true;
                } else if (Float.intBitsToFloat(leftoverXBits) < -0.5f) {
                    overscroll.pullRight(edgeEffectOverscroll);
                    pulledX = true;
                } else {
                    pulledX = false;
                }
                int leftoverYBits = (int) (edgeEffectOverscroll & 0xffffffffL);
                boolean pulledY;
                if (Float.intBitsToFloat(leftoverYBits) > 0.5f) {
                    overscroll.pullTop(edgeEffectOverscroll);
                    pulledY = true;
                } else if (Float.intBitsToFloat(leftoverYBits) < -0.5f) {
                    overscroll.pullBottom(edgeEffectOverscroll);
                    pulledY = true;
                } else {
                    pulledY = false;
                }
                needsInvalidate = pulledX || pulledY;
            } else {
                needsInvalidate = false;
            }
            // When some delta went to the scroll, each showing edge on the side matching the
            // original delta's sign is released, and an edge still showing afterwards forces an
            // invalidate.
            if (!PackedOffset.isEqual(remainingDelta, 0L)) {
                boolean released;
                if (EdgeEffects.isShowing(edgeEffects.left) && Float.intBitsToFloat(deltaXBits) < 0.0f) {
                    EdgeEffect effect = edgeEffects.leftEffect();
                    float distance = Float.intBitsToFloat(deltaXBits);
                    // A TrackedEdgeEffect adds the raw delta to accumulatedDistance and is
                    // released only once the total's magnitude exceeds releaseThreshold. For
                    // example, threshold 20 with steps of -8 from zero releases on the third step,
                    // at -24. Any other EdgeEffect is released immediately.
                    if (effect instanceof TrackedEdgeEffect) {
                        TrackedEdgeEffect tracked = (TrackedEdgeEffect) effect;
                        tracked.accumulatedDistance += distance;
                        if (Math.abs(tracked.accumulatedDistance) > tracked.releaseThreshold) {
                            tracked.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    // The flag is true if the left edge is still showing after the release
                    // attempt.
                    released = EdgeEffects.isShowing(edgeEffects.left);
                } else {
                    released = false;
                }
                if (EdgeEffects.isShowing(edgeEffects.right) && Float.intBitsToFloat(deltaXBits) > 0.0f) {
                    EdgeEffect effect = edgeEffects.rightEffect();
                    float distance = Float.intBitsToFloat(deltaXBits);
                    if (effect instanceof TrackedEdgeEffect) {
                        TrackedEdgeEffect tracked = (TrackedEdgeEffect) effect;
                        tracked.accumulatedDistance += distance;
                        if (Math.abs(tracked.accumulatedDistance) > tracked.releaseThreshold) {
                            tracked.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeEffects.isShowing(edgeEffects.right);
                }
                if (EdgeEffects.isShowing(edgeEffects.top) && Float.intBitsToFloat(deltaYBits) < 0.0f) {
                    EdgeEffect effect = edgeEffects.topEffect();
                    float distance = Float.intBitsToFloat(deltaYBits);
                    if (effect instanceof TrackedEdgeEffect) {
                        TrackedEdgeEffect tracked = (TrackedEdgeEffect) effect;
                        tracked.accumulatedDistance += distance;
                        if (Math.abs(tracked.accumulatedDistance) > tracked.releaseThreshold) {
                            tracked.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeEffects.isShowing(edgeEffects.top);
                }
                if (EdgeEffects.isShowing(edgeEffects.bottom) && Float.intBitsToFloat(deltaYBits) > 0.0f) {
                    EdgeEffect effect = edgeEffects.bottomEffect();
                    float distance = Float.intBitsToFloat(deltaYBits);
                    if (effect instanceof TrackedEdgeEffect) {
                        TrackedEdgeEffect tracked = (TrackedEdgeEffect) effect;
                        tracked.accumulatedDistance += distance;
                        if (Math.abs(tracked.accumulatedDistance) > tracked.releaseThreshold) {
                            tracked.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = released || EdgeEffects.isShowing(edgeEffects.bottom);
                }
                // A new pull or an edge that is still showing leads to one invalidate below.
                needsInvalidate = released || needsInvalidate;
            }
            if (needsInvalidate) {
                overscroll.invalidate();
            }
            // Edge share plus scroll share; for the y example above, -3 + -7 = -10.
            return PackedOffset.plus(consumedByOverscroll, consumedDelta);
        }
        // Plain path: the full delta and the given source go to this channel's performScroll.
        return messageChannel.performScroll(messageChannel.scrollScope, delta, source);
    }
}
