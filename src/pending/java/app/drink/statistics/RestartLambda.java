/*
 * Composable function that runs DrinkStatisticsFragment.Content again. The one-argument
 * constructor sets mode 0, and the two-argument one sets mode 1 and ignores its int. Mode 0 tests
 * the incoming flags with composer.shouldExecute and either calls Content with 0 or skips to the
 * group end. Mode 1 always calls Content with flags from Updater.updateChangedFlags(1).
 */
package app.drink.statistics;

import app.core2.Composer;
import app.core2.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2 {
    public final int mode;
    public final DrinkStatisticsFragment fragment;

    public RestartLambda(DrinkStatisticsFragment drinkStatisticsFragment) {
        this.mode = 0;
        this.fragment = drinkStatisticsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int mode = this.mode;
        DrinkStatisticsFragment drinkStatisticsFragment = this.fragment;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) flagsArg;
        switch (mode) {
            case 0: {
                int intValue = flags;
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                // The second argument is false only when the low two bits are exactly 2. Example:
                // flags 2 give 2 & 1 = 0 and 2 & 3 = 2, so false is passed, while flags 1 or 3
                // pass true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    drinkStatisticsFragment.Content(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The flags are unboxed but not used, so a null flagsArg throws
                // NullPointerException here.
                flags.intValue();
                int defaultIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                drinkStatisticsFragment.Content(Updater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }

    public RestartLambda(DrinkStatisticsFragment drinkStatisticsFragment, int mode) {
        // Mode is fixed at 1 whatever int is passed.
        this.mode = 1;
        this.fragment = drinkStatisticsFragment;
    }
}
