/*
 * Stores the arguments of a SettingsComposablesKt.EditScreen call so the screen can be composed
 * again later from a Composer and a flags value, returning Unit each time.
 */
package app.dispatch;

import app.core2.Composer;
import app.core2.Updater;
import app.drink.ActivityArg;
import app.drink.DrinkAmountCalculator;
import app.drink.GenderArg;
import app.drink.WeatherArg;
import app.drink.WeightUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrinkEditAction2 implements Function2 {
    public final ActivityArg activity;
    public final DrinkAmountCalculator calculator;
    public final GenderArg gender;
    public final Integer initialValue;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final String title;
    public final float titleSize;
    public final WeatherArg weather;
    public final WeightUnit unit;
    public final DrinkSettingsViewModel viewModel;

    /**
     * Parameters arrive in the order EditScreen takes them, not in the order the fields are
     * declared, so check both lists when adding or moving an argument.
     */
    public DrinkEditAction2(Function1 function1, GenderArg genderArg, Integer num, WeightUnit weightUnit, DrinkAmountCalculator drinkAmountCalculator, ActivityArg activityArg, WeatherArg weatherArg, String str, float f, Function0 function0, DrinkSettingsViewModel viewModel, int i) {
        this.onSave = function1;
        this.gender = genderArg;
        this.initialValue = num;
        this.unit = weightUnit;
        this.calculator = drinkAmountCalculator;
        this.activity = activityArg;
        this.weather = weatherArg;
        this.title = str;
        this.titleSize = f;
        this.onDismiss = function0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags argument is unboxed but not used; updateChangedFlags(1) is forwarded instead,
        // and a first argument that is not a Composer makes the cast throw ClassCastException.
        SettingsComposablesKt.EditScreen(this.onSave, this.gender, this.initialValue, this.unit, this.calculator, this.activity, this.weather, this.title, this.titleSize, this.onDismiss, this.viewModel, (Composer) obj, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
