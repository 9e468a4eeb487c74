/*
 * Click handlers for a UnitEditFragment chosen by kind: 0 closes the fragment, 1 and 2 set the
 * weight unit to KG or LBS, 3 sets the amount unit to METRIC, and any other value sets it to
 * IMPERIAL.
 */
package app.dispatch;

import app.drink.HeightUnit;
import app.drink.MetricUnits;
import app.drink.WeightUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitEditActions implements Function0 {
    public final int kind;
    public final UnitEditFragment fragment;

    public UnitEditActions(UnitEditFragment fragment, int variant) {
        this.kind = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        UnitEditFragment fragment0 = this.fragment;
        switch(k) {
            case 0: {
                fragment0.close();
                return Unit.INSTANCE;
            }
            case 1: {
                // The view model is fetched through getViewModel() on each call rather than held
                // by this object.
                fragment0.getViewModel().setUnit(WeightUnit.KG);
                return Unit.INSTANCE;
            }
            case 2: {
                fragment0.getViewModel().setUnit(WeightUnit.LBS);
                return Unit.INSTANCE;
            }
            case 3: {
                fragment0.getViewModel().setAmountUnit(MetricUnits.METRIC);
                return Unit.INSTANCE;
            }
            // Reached for kind 4 and above and for negative kinds alike.
            default: {
                fragment0.getViewModel().setAmountUnit(HeightUnit.IMPERIAL);
                return Unit.INSTANCE;
            }
        }
    }
}
