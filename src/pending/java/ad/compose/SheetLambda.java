/*
 * Captures a modifier, ReminderDetails, a click callback, a SkusInfo and flags, and on invoke
 * forwards them to one of two list functions. The first invoke argument is cast to n0.s_2 and
 * passed on. kind 0 selects PriceCards.pricingOptions and any other value RiskPriceCards.SkusList,
 * both with the same arguments in the same order.
 */
package ad.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import price.PriceCards;
import risk.RiskPriceCards;
import guide.subscribe.ReminderDetails;
import guide.subscribe.SkusInfo;

public final class SheetLambda implements Function2 {
    public final int kind;
    public final A0.r_2 modifier;
    public final ReminderDetails details;
    public final Function1 onClick;
    public final int flags;
    public final SkusInfo skusInfo;

    public SheetLambda(A0.r_2 modifier, ReminderDetails details, Function1 onClick, SkusInfo skusInfo, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.details = details;
        this.onClick = onClick;
        this.skusInfo = skusInfo;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.s_2 composer = (n0.s_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // flags | 1 goes to n0.c_2.F, so flags 2 becomes F(3); the second invoke argument
                // must be an Integer or its cast throws.
                PriceCards.pricingOptions(this.modifier, this.details, this.onClick, this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
            default:
                RiskPriceCards.SkusList(this.modifier, this.details, this.onClick, this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
