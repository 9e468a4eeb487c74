/*
 * Callback that draws a price information column by passing its stored list, sku wrapper, array
 * list and callback, plus the Composer it is invoked with, to e_2.e when variant is 0 or to f_2.f
 * for any other variant.
 */
package app.ui.callbacks2;

import app.lambdas.SkuInfoWrapper;

import app.core2.Composer;
import app.core2.Updater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceLayoutInvoker implements Function2 {
    public final int variant;
    public final List list;
    public final SkuInfoWrapper skuInfoWrapper;
    public final ArrayList arrayList;
    public final Function2 callback;
    public final int flags;

    public PriceLayoutInvoker(List list, SkuInfoWrapper skuInfoWrapper, ArrayList arrayList, Function2 callback, int flags, int variant) {
        this.variant = variant;
        this.list = list;
        this.skuInfoWrapper = skuInfoWrapper;
        this.arrayList = arrayList;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Object page = obj;
        int flags = this.flags;
        // The changed argument is only cast to Integer, which throws on null or another type; its
        // value is never used.
        switch (this.variant) {
            case 0:
                Composer infoTextColumn = (Composer) page;
                ((Integer) changed).getClass();
                // OR-ing 1 into the stored flags sets the lowest bit before updateChangedFlags
                // sees it: stored 6 becomes 7, while 7 stays 7.
                com.bumptech.glide.e_2.e(this.list, this.skuInfoWrapper, this.arrayList, this.callback, infoTextColumn, Updater.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer infoTextColumn2 = (Composer) page;
                ((Integer) changed).getClass();
                com.bumptech.glide.f_2.f(this.list, this.skuInfoWrapper, this.arrayList, this.callback, infoTextColumn2, Updater.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
