/*
 * Click handlers for a VUnitEditFragment: kind 0 closes it, kind 1 sets the amount unit to METRIC,
 * and any other kind, negatives included, sets it to IMPERIAL.
 */
package app.dispatch;

import app.drink.MetricUnits;
import app.drink.HeightUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VUnitEditActions implements Function0 {
    public final int kind;
    public final VUnitEditFragment fragment;

    public VUnitEditActions(VUnitEditFragment fragment, int variant) {
        this.kind = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        VUnitEditFragment fragment0 = this.fragment;
        switch(k) {
            case 0: {
                fragment0.close();
                return Unit.INSTANCE;
            }
            // The view model comes from viewModelHolder.getValue() on each call and is cast to
            // DrinkSettingsViewModel; any other type there throws ClassCastException.
            case 1: {
                ((DrinkSettingsViewModel)fragment0.viewModelHolder.getValue()).setAmountUnit(MetricUnits.METRIC);
                return Unit.INSTANCE;
            }
            default: {
                ((DrinkSettingsViewModel)fragment0.viewModelHolder.getValue()).setAmountUnit(HeightUnit.IMPERIAL);
                return Unit.INSTANCE;
            }
        }
    }
}
