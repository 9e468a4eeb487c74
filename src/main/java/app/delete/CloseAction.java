/*
 * Dismisses a HabitDeleteFragment when run as a Kotlin Function0, with the steps picked by type.
 * Type 0 first calls DrinkDataManager.setAddInHome with an empty string and false, then dismisses;
 * any other type only dismisses.
 */
package app.delete;

import app.progress2.DrinkDataManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final int type;
    public final HabitDeleteFragment fragment;

    public CloseAction(HabitDeleteFragment habitDeleteFragment, int type) {
        this.type = type;
        this.fragment = habitDeleteFragment;
    }

    @Override
    public final Object invoke() {
        // Only type 0 reaches DrinkDataManager; for example a type of 1 or -1 takes the default
        // branch and just closes the fragment.
        switch (type) {
            case 0:
                {
                    int zero = HabitDeleteFragment.DEFAULT_INDEX;
                    DrinkDataManager.INSTANCE.setAddInHome("", false);
                    this.fragment.dismiss();
                    return Unit.INSTANCE;
                }
            default:
                {
                    int zero = HabitDeleteFragment.DEFAULT_INDEX;
                    this.fragment.dismiss();
                    return Unit.INSTANCE;
                }
        }
    }
}
