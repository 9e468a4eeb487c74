/*
 * Wraps a two-argument action and fixes its arguments, so it can run later as a no-argument
 * callback that reports an index with the sku info held by a wrapper.
 */
package app.ui.callbacks2;

import app.lambdas.SkuInfoWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedAction implements Function0 {
    public final int variant;
    public final Function2 onSelectScopeAction;
    public final int index;
    public final SkuInfoWrapper skuInfoWrapper;

    public ScopedAction(Function2 onSelectScopeAction, int index, SkuInfoWrapper skuInfoWrapper, int variant) {
        this.variant = variant;
        this.onSelectScopeAction = onSelectScopeAction;
        this.index = index;
        this.skuInfoWrapper = skuInfoWrapper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant takes the same path: the index is boxed and passed with
        // skuInfoWrapper.skuInfo, which is read at call time, and the action's result is dropped
        // in favour of Unit.
        switch (this.variant) {
            case 0:
                this.onSelectScopeAction.invoke(Integer.valueOf(this.index), this.skuInfoWrapper.skuInfo);
                return Unit.INSTANCE;
            default:
                this.onSelectScopeAction.invoke(Integer.valueOf(this.index), this.skuInfoWrapper.skuInfo);
                return Unit.INSTANCE;
        }
    }
}
