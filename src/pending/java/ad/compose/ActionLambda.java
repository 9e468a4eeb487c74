/*
 * Holds a SkusInfo, a flags value and a kind, and when invoked with two arguments re-calls one of
 * five SKU display functions with them. The first argument is cast to n0.s_2 and forwarded. The
 * second must be an Integer, or the cast throws ClassCastException. The result is always Unit.
 */
package ad.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import paywall.PreparedKey;
import guide.subscribe.SkusInfo;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final SkusInfo skusInfo;
    public final int flags;

    public ActionLambda(SkusInfo skusInfo, int flags, int kind) {
        this.kind = kind;
        this.skusInfo = skusInfo;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.s_2 composer = (n0.s_2) composerArg;
        ((Integer) changedArg).intValue();
        // Kinds 0 to 3 each select one call; every other value, negatives included, reaches the
        // a_2.g call in the default branch.
        switch (this.kind) {
            case 0:
                // The lowest bit is forced on before n0.c_2.F, so flags 4 is passed as 5 and flags
                // 5 stays 5.
                PreparedKey.SkuTitleSection(this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
            case 1:
                PreparedKey.SkuDiscountBadge(this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
            case 2:
                android.support.v4.media.session.a_2.e(this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
            case 3:
                android.support.v4.media.session.a_2.n(this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
            default:
                android.support.v4.media.session.a_2.g(this.skusInfo, composer, n0.c_2.F(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
