/*
 * Reads one boolean theme attribute, three integer theme attributes and the screen density from a
 * Context, once, into final fields. Each attribute lookup falls back to false or 0.
 */
package app.display;

import app.ui.AppUtils;

import theming.UiUtils;

import android.content.Context;

public final class DisplayConfig {
    /**
     * Math.round(5.1000000000000005) yields 5L, so this constant is 5.
     */
    public static final int MAX_VISIBLE_ITEMS = (int)Math.round(5.1000000000000005);
    public final boolean isCompact;
    public final int topPadding;
    public final int bottomPadding;
    public final int gapSize;
    public final float density;

    public DisplayConfig(Context context) {
        boolean compact = AppUtils.getBooleanThemeAttribute(context, 2130969067, false);
        int top = UiUtils.resolveThemeColor(2130969066, 0, context);
        int bottom = UiUtils.resolveThemeColor(2130969065, 0, context);
        int gap = UiUtils.resolveThemeColor(2130968901, 0, context);
        // density is the display-metrics scale factor from dp to pixels.
        float densityValue = context.getResources().getDisplayMetrics().density;
        this.isCompact = compact;
        this.topPadding = top;
        this.bottomPadding = bottom;
        this.gapSize = gap;
        this.density = densityValue;
    }
}
