/*
 * Captures ten display values at construction. Each time it is invoked with a composer, it
 * forwards all of them unchanged to a_2.c, together with that composer and a key from c_2.F, and
 * then returns Unit.
 */
package app.ui3;

import android.support.v4.media.session.a_2;
import app.modifier.Modifier2;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.core2.c_2;
import app.core2.s_2;

public final class ContentLambda implements Function2 {
    public final Modifier2 modifier;
    public final Pair primaryPair;
    public final Pair secondaryPair;
    public final boolean showDivider;
    public final boolean showBadge;
    public final List items;
    public final long durationMillis;
    public final Function1 onItemClick;
    public final Function1 onDismiss;
    public final List entries;

    /**
     * The trailing int parameter is not stored. Only the first ten arguments reach a_2.c.
     */
    public ContentLambda(Modifier2 modifier, Pair primaryPair, Pair secondaryPair, boolean showDivider, boolean showBadge, List items, long durationMillis, Function1 onItemClick, Function1 onDismiss, List entries, int flags) {
        this.modifier = modifier;
        this.primaryPair = primaryPair;
        this.secondaryPair = secondaryPair;
        this.showDivider = showDivider;
        this.showBadge = showBadge;
        this.items = items;
        this.durationMillis = durationMillis;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only the first argument is used, cast to the composer type, and the second argument is
        // ignored.
        s_2 composer = (s_2) arg0;
        // The key is recomputed from the same fixed constant on every invocation rather than
        // cached.
        int key = c_2.F(113246209);
        a_2.c(modifier, primaryPair, secondaryPair, showDivider, showBadge, items, durationMillis, onItemClick, onDismiss, entries, composer, key);
        return Unit.INSTANCE;
    }
}
