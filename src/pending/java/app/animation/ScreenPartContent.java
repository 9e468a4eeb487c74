/*
 * Composable lambda that calls OptionRow again with eleven captured arguments, followed by the
 * composer, the adjusted changed flags and the defaults mask. Like the other restart lambdas, it
 * copies every field into a local and forwards it in constructor order, with the lowest bit set on
 * the stored flags.
 */
package app.animation;

import app.core2.Composer;
import app.core2.Updater;
import pager.PagerState;
import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenPartContent implements Function2 {
    public final Modifier2 modifier;
    /**
     * labelRes, count and sortOrder are all ints passed by position, so reordering them silently
     * swaps their meaning in OptionRow.
     */
    public final int labelRes;
    public final String title;
    public final String subtitle;
    public final int count;
    public final boolean enabled;
    public final long timestamp;
    public final PagerState filter;
    public final int sortOrder;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Restart flags; the lowest bit is set on them before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed to OptionRow unchanged as its last argument.
     */
    public final int changedMask;
    public ScreenPartContent(Modifier2 modifier, int labelRes, String title, String subtitle, int count, boolean enabled, long timestamp, PagerState filter, int sortOrder, Function0 function0, Function0 function02, int flags, int defaultsMask) {
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedFlags = flags;
        this.changedMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier2 modifier2 = this.modifier;
        int labelRes = this.labelRes;
        String title = this.title;
        String subtitle = this.subtitle;
        int count = this.count;
        boolean enabled = this.enabled;
        long timestamp = this.timestamp;
        PagerState filter = this.filter;
        int sortOrder = this.sortOrder;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        int changed = Updater.updateChangedFlags(this.changedFlags | 1);
        ScreenComposablesKt.OptionRow(modifier2, labelRes, title, subtitle, count, enabled, timestamp, filter, sortOrder, onClick, onLongClick, composer, changed, this.changedMask);
        return Unit.INSTANCE;
    }
}
