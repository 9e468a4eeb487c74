/*
 * Captures the arguments of a price card and, on invoke, forwards them to either
 * PriceCards.priceCard or RiskPriceCards.SkuCard depending on kind. The model is stored as Object
 * and cast only inside invoke, so its type must match kind: DefaultPriceUiSize for kind 0,
 * RiskPriceUiSize for anything else.
 */
package ad.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import price.PriceCards;
import risk.RiskPriceCards;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final A0.r_2 modifier;
    public final boolean selected;
    /**
     * A model of the wrong type throws ClassCastException when invoke runs, not at construction.
     */
    public final Object model;
    public final Function0 onClick;
    public final String label;
    public final int state;
    public final String subtitle;
    public final String title;
    public final String value;
    public final int flags;

    public ScreenLambda(A0.r_2 modifier, Object model, String title, int state, String value, String label, String subtitle, boolean selected, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.title = title;
        this.state = state;
        this.value = value;
        this.label = label;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 picks priceCard; every other value, not just 1, picks SkuCard.
        switch (this.kind) {
            case 0:
                n0.s_2 composer = (n0.s_2) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches pass the same nine captured values and set the lowest bit of flags
                // before n0.c_2.F, so flags 8 becomes F(9).
                PriceCards.priceCard(this.modifier, (DefaultPriceUiSize) this.model, this.title, this.state, this.value, this.label, this.subtitle, this.selected, this.onClick, composer, n0.c_2.F(this.flags | 1));
                break;
            default:
                n0.s_2 riskComposer = (n0.s_2) composerArg;
                ((Integer) changedArg).intValue();
                RiskPriceCards.SkuCard(this.modifier, (RiskPriceUiSize) this.model, this.title, this.state, this.value, this.label, this.subtitle, this.selected, this.onClick, riskComposer, n0.c_2.F(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
