/*
 * Tap callback for a row of evenly spaced bars. From the tap offset, it computes each bar's
 * horizontal pixel extent using the node width, density, bar width and padding. For each bar whose
 * extent contains the tap's x, it calls onDragToPx with that bar's index and center x. Mode 0
 * walks the list with an iterator, while mode 1 casts it to ArrayList and indexes it. The bar
 * values are unboxed but do not affect the layout; only the list size does.
 */
package app.drink.statistics;

import geometry.Offset;

import pointer.PointerNode;
import pointer.ScreenHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThumbPlacement implements Function1 {
    public final int mode;
    public final ScreenHost scope;
    public final float $barWidth;
    public final List $accumulation;
    public final float $innerHorizontalPadding;
    public final Function2 $onDragToPx;

    public ThumbPlacement(ScreenHost screenHost, float barWidth, List list, float innerHorizontalPadding, Function2 onDragToPx, int mode) {
        this.mode = mode;
        this.scope = screenHost;
        this.$barWidth = barWidth;
        this.$accumulation = list;
        this.$innerHorizontalPadding = innerHorizontalPadding;
        this.$onDragToPx = onDragToPx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offsetArg) {
        switch (this.mode) {
            case 0: {
                Offset offset = (Offset) offsetArg;
                PointerNode node = (PointerNode) this.scope;
                // The upper 32 bits of the packed node size are taken as the width in pixels.
                int width = (int) (node.size >> 32);
                float density = node.getDensity();
                float barWidth = this.$barWidth;
                List bars = this.$accumulation;
                // Total bar width in pixels is density times bar width times bar count. Example:
                // density 2, bar width 20 and 5 bars give 200.
                float totalBarWidth = density * barWidth * bars.size();
                float widthPx = width;
                float two = 2;
                float paddingDensity = node.getDensity();
                float padding = this.$innerHorizontalPadding;
                // space between two bars once both side paddings are taken off
                float gap = (widthPx - totalBarWidth - paddingDensity * padding * two) / (bars.size() - 1);
                // Example: width 1000, density 2, bar width 20, padding 10 and 5 bars give gap
                // (1000 - 200 - 40) / 4 = 190. With one bar the divisor is 0 and gap becomes
                // infinite or NaN, but that single bar takes the last-bar branch, so gap is never
                // used. An empty list skips the loop entirely.
                Iterator it = bars.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object item = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.z_2.n();
                        throw null;
                    }
                    ((Number) item).intValue();
                    float start;
                    // The last bar is placed from the right edge. In the example that gives 1000 -
                    // 40 - 20 = 940, the same start the general formula 20 + 230 * 4 would give.
                    if (index == bars.size() - 1) {
                        start = widthPx - node.getDensity() * barWidth - node.getDensity() * padding;
                    } else {
                        // With the example numbers, bar 0 spans 20 to 60 and bar 1 spans 250 to
                        // 290.
                        start = node.getDensity() * padding + (node.getDensity() * barWidth + gap) * index;
                    }
                    float end = node.getDensity() * barWidth + start;
                    // The tap's x is the float whose bits are the upper 32 bits of the packed
                    // offset.
                    float x = Float.intBitsToFloat((int) (offset.packedValue >> 32));
                    // Both bounds are inclusive, so a tap exactly on an edge counts for that bar.
                    // The loop does not stop at a hit, so if a negative gap makes extents overlap,
                    // every matching bar fires the callback.
                    if (start <= x && x <= end) {
                        Integer valueOf = index;
                        // Center is start plus half the scaled bar width. For bar 1 in the
                        // example, that is 250 + 20 = 270.
                        Float center = node.getDensity() * barWidth / two + start;
                        this.$onDragToPx.invoke(valueOf, center);
                    }
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Same layout as mode 0. This cast throws ClassCastException for a list that is
                // not an ArrayList.
                ArrayList bars = (ArrayList) this.$accumulation;
                Offset offset = (Offset) offsetArg;
                PointerNode node = (PointerNode) this.scope;
                int width = (int) (node.size >> 32);
                float density = node.getDensity();
                float barWidth = this.$barWidth;
                float totalBarWidth = density * barWidth * bars.size();
                float widthPx = width;
                float two = 2;
                float paddingDensity = node.getDensity();
                float padding = this.$innerHorizontalPadding;
                float gap = (widthPx - totalBarWidth - paddingDensity * padding * two) / (bars.size() - 1);
                // The size is read once before the loop, and the loop walks positions 0 to size -
                // 1 by index.
                int size = bars.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object item = bars.get(position);
                    position++;
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.z_2.n();
                        throw null;
                    }
                    ((Number) item).intValue();
                    float start;
                    if (index == bars.size() - 1) {
                        start = widthPx - node.getDensity() * barWidth - node.getDensity() * padding;
                    } else {
                        float paddingPx = node.getDensity() * padding;
                        start = (node.getDensity() * barWidth + gap) * index + paddingPx;
                    }
                    float end = node.getDensity() * barWidth + start;
                    float x = Float.intBitsToFloat((int) (offset.packedValue >> 32));
                    if (start <= x && x <= end) {
                        Integer valueOf = index;
                        Float center = node.getDensity() * barWidth / two + start;
                        this.$onDragToPx.invoke(valueOf, center);
                    }
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
