/*
 * Supplies an amounts value from the owning calculator fragment on demand: kind 0 returns
 * getFixedAmounts and every other kind returns getQuickAmounts. Each invoke calls the getter again
 * rather than keeping its result.
 */
package animation;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    public final int kind;
    public final AddWaterCalculatorFragment owner;

    public ProviderSupplier(AddWaterCalculatorFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                return owner.getFixedAmounts();
            }
            default: {
                return owner.getQuickAmounts();
            }
        }
    }
}
