/*
 * No-argument function tied to a DrinkStatisticsFragment. Mode 0 returns the "entrance" string
 * from the fragment's arguments, falling back to "homepage_hydration". Any other mode calls
 * navigateBack and returns Unit.
 */
package app.drink.statistics;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntranceLambda implements Function0 {
    public final int mode;
    public final DrinkStatisticsFragment fragment;

    public EntranceLambda(DrinkStatisticsFragment drinkStatisticsFragment, int mode) {
        this.mode = mode;
        this.fragment = drinkStatisticsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                String str = null;
                BaseBundle bundle = this.fragment.arguments;
                // A null bundle and a missing key both give null here, and the next check replaces
                // that null with the default.
                String string = bundle != null ? bundle.getString("entrance") : null;
                if (string == null) {
                    str = "homepage_hydration";
                } else {
                    str = string;
                }
                return str;
            }
            default: {
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                this.fragment.navigateBack();
                return Unit.INSTANCE;
            }
        }
    }
}
