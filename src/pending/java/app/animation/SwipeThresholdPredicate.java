/*
 * Computes one value from a captured source and a scale factor, with the kind choosing the source
 * type and the result type. Kind 0 reports whether a pager has moved past its first item or
 * scrolled it more than 70 times the factor. Kind 1 gives 1.0 when a scroll offset exceeds 60
 * times the factor and 0.0 otherwise. Any other kind reports whether an Animatable's value equals
 * the factor exactly.
 */
package app.animation;

import anim.core.Animatable;
import app.pager.PagerScroll;
import pager.PagerState;
import app.scroll.ScrollPosition;
import app.streak.StreakDetailFragment;

import kotlin.jvm.functions.Function0;

public final class SwipeThresholdPredicate implements Function0 {
    public final int kind;
    public final Object source;
    public final float threshold;
    public SwipeThresholdPredicate(float threshold, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        float value;
        switch(this.kind) {
            case 0: {
                PagerState state = (PagerState) this.source;
                boolean result3 = false;
                // A null pager gives false instead of throwing.
                if (state != null) {
                    PagerScroll scroll = state.scroll;
                    // && binds tighter than ||: with factor 2 and first index 0, the offset
                    // magnitude must be above 140, while any first index above 0 gives true
                    // whatever the offset.
                    if (scroll.firstVisibleIndex.getIntValue() == 0 && Math.abs(scroll.scrollOffset.getIntValue()) > 70 * this.threshold || scroll.firstVisibleIndex.getIntValue() > 0) {
                        result3 = true;
                    }
                }
                return Boolean.valueOf(result3);
            }
            case 1: {
                value = 1.0f;
                int initialValue = StreakDetailFragment.INITIAL_VALUE;
                // Strictly greater: with factor 3, an offset of 180 still gives 0.0 and 181 gives
                // 1.0.
                if (((ScrollPosition) this.source).offset.getIntValue() > 60 * this.threshold) {
                    return Float.valueOf(value);
                }
                value = 0.0f;
                return Float.valueOf(value);
            }
            default: {
                float floatValue = ((Number) ((Animatable) this.source).getValue()).floatValue();
                value = this.threshold;
                // Exact float equality, so a value that stops close to the threshold but not on it
                // gives false.
                if (floatValue == value) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            }
        }
    }
}
