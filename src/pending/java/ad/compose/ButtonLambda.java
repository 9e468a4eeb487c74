/*
 * Captures a modifier, a SkusInfo, a selection callback and flags, and on invoke forwards them to
 * one of three SKU layouts chosen by kind. The first argument is cast to n0.s_2 and passed along.
 * The second must be an Integer or its cast throws.
 */
package ad.compose;

import app.compat.Bundles;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sku.UiUtils;
import guide.subscribe.SkusInfo;

public final class ButtonLambda implements Function2 {
    public final int kind;
    public final A0.r_2 modifier;
    public final SkusInfo skusInfo;
    public final Function1 onSelect;
    public final int flags;

    public ButtonLambda(A0.r_2 modifier, SkusInfo skusInfo, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.skusInfo = skusInfo;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.s_2 composer = (n0.s_2) composerArg;
        ((Integer) changedArg).intValue();
        // kind 0 uses Bundles.SkuSelector, kind 1 UiUtils.SkuStack, and any other value
        // UiUtils.SkuList.
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before n0.c_2.F; for flags 2 the call receives
                // F(3).
                Bundles.SkuSelector(this.modifier, this.skusInfo, this.onSelect, composer, n0.c_2.F(this.flags | 1));
                break;
            case 1:
                UiUtils.SkuStack(this.modifier, this.skusInfo, this.onSelect, composer, n0.c_2.F(this.flags | 1));
                break;
            default:
                UiUtils.SkuList(this.modifier, this.skusInfo, this.onSelect, composer, n0.c_2.F(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
