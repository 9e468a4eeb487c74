/*
 * Holds the edge-specific geometry for a SideSheetBehavior. Every method branches on mode and
 * works from the behavior's fields k, l, m, n and o, so one class serves both edges. The methods
 * cover the hide test, expanded and hidden offsets, margin placement, a position-to-fraction
 * mapping and the sign test. They agree with each other only as long as those fields do.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.util2.ComposeUtils;

/**
 * Mode 0 handles a sheet anchored to the left edge; any other mode handles the right edge.
 */
public final class SideSheetDelegate extends ComposeUtils {
    public final int mode;
    public final SideSheetBehavior behavior;

    public SideSheetDelegate(SideSheetBehavior sideSheetBehavior, int mode) {
        super();
        this.mode = mode;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final boolean shouldHide(View view, float velocity) {
        switch (this.mode) {
            case 0:
                // Projects the edge by velocity times k and hides when the result lies more than
                // half a pixel from zero; e.g. left -100 with velocity 0 gives 100 > 0.5, so true.
                return Math.abs(velocity * this.behavior.k + view.getLeft()) > 0.5F;
            default:
                return Math.abs(velocity * this.behavior.k + view.getRight()) > 0.5F;
        }
    }

    @Override
    public final int getBehaviorOffset(CoordinatorLayout parent) {
        switch (this.mode) {
            case 0:
                return parent.getLeft();
            default:
                return parent.getRight();
        }
    }

    @Override
    public final int getChildBaseline(View child) {
        switch (this.mode) {
            case 0:
                // The gap o is added on the sheet's inner side: after the right edge for mode 0,
                // before the left edge for mode 1.
                return child.getRight() + this.behavior.o;
            default:
                return child.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int getAvailableHeight() {
        switch (this.mode) {
            case 0:
                // Negated l minus o: with l 300 and o 16 this gives -316.
                return -this.behavior.l - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final boolean isWithinBounds(float x, float y) {
        switch (this.mode) {
            case 0:
                // Both modes use the same test: horizontal speed must exceed vertical speed and
                // also 500.
                return Math.abs(x) > Math.abs(y) && Math.abs(x) > 500;
            default:
                return Math.abs(x) > Math.abs(y) && Math.abs(x) > 500;
        }
    }

    @Override
    public final boolean isViewVisible(View child) {
        switch (this.mode) {
            case 0:
                // Midpoint of the two offsets; with n 0, o 16, l 300 it is (16 + 316) / 2 = 166,
                // so a right edge below 166 counts.
                return child.getRight() < (getAvailableWidth() - getAvailableHeight()) / 2;
            default:
                // With m 1080, l 300, o 16 the threshold is (764 + 1080) / 2 = 922.
                return child.getLeft() > (getAvailableWidth() + this.behavior.m) / 2;
        }
    }

    @Override
    public final int getAvailableWidth() {
        switch (this.mode) {
            case 0:
                // Clamped at 0 so a negative sum never gives a negative offset; mode 1 example:
                // 1080 - 300 - 16 = 764.
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                return Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o);
        }
    }

    @Override
    public final int getMinimumWidth() {
        switch (this.mode) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int getMeasuredBaseline() {
        switch (this.mode) {
            case 0:
                return -this.behavior.l;
            default:
                return getAvailableWidth();
        }
    }

    @Override
    public final void applyMargins(ViewGroup.MarginLayoutParams params, int position, int margin) {
        switch (this.mode) {
            case 0:
                // Margins are written only when position is at most m; larger positions leave
                // params untouched.
                if (position <= this.behavior.m) {
                    params.leftMargin = margin;
                    return;
                }
                return;
            default:
                if (position <= this.behavior.m) {
                    // The right margin is the distance from m, e.g. 1080 - 900 = 180.
                    params.rightMargin = this.behavior.m - position;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getMarginStart(ViewGroup.MarginLayoutParams params) {
        switch (this.mode) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final float getScaledDimension(int value) {
        switch (this.mode) {
            case 0: {
                // Maps the mode-0 range so that getAvailableHeight gives 0 and getAvailableWidth
                // gives 1; with -316 and 16, value -150 gives 166 / 332 = 0.5. Equal bounds divide
                // by zero and give an infinite or NaN float.
                float hidden = getAvailableHeight();
                return (value - hidden) / (getAvailableWidth() - hidden);
            }
            default: {
                float parentWidth = this.behavior.m;
                // m gives 0 and getAvailableWidth gives 1; with m 1080 and width 764, value 922
                // gives 158 / 316 = 0.5.
                return (parentWidth - value) / (parentWidth - getAvailableWidth());
            }
        }
    }

    @Override
    public final int getScrollRange() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isAtEdge(float n) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts only strictly positive n, other modes only strictly negative n;
                // zero is false in both.
                return n > 0.0f;
            default:
                return n < 0.0f;
        }
    }
}
