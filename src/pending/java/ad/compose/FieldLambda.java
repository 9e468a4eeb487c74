/*
 * Captures the eleven arguments of Bundles.PriceField, and each invoke call replays them
 * unchanged. The first invoke argument is cast to n0.s_2 and passed on, and the second must be an
 * Integer. The result is always Unit.
 */
package ad.compose;

import app.compat.Bundles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {
    public final A0.r_2 modifier;
    public final boolean selected;
    public final DefaultEasing model;
    public final Function0 onClick;
    /**
     * The only float parameter; PriceField receives it between label and subtitle, a value
     * ScreenLambda's cards do not take.
     */
    public final float size;
    public final int state;
    public final String subtitle;
    public final String title;
    public final String value;
    public final String label;
    public final int flags;

    public FieldLambda(A0.r_2 modifier, DefaultEasing model, String title, int state, String value, String label, float size, String subtitle, boolean selected, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.model = model;
        this.title = title;
        this.state = state;
        this.value = value;
        this.label = label;
        this.size = size;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.s_2 composer = (n0.s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only flags changes on the way: its lowest bit is set before n0.c_2.F, so flags 0 is sent
        // as F(1).
        Bundles.PriceField(this.modifier, this.model, this.title, this.state, this.value, this.label, this.size, this.subtitle, this.selected, this.onClick, composer, n0.c_2.F(this.flags | 1));
        return Unit.INSTANCE;
    }
}
