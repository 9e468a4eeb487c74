/*
 * Holds the arguments of one composable call and replays it when Compose invokes it with a
 * composer and a changed value. The variant picks the target: 0 goes to a_2.a, 1 goes to a_2.v,
 * and any other value goes to HabitCardComponent.render. The three generic slots plus function and
 * last carry different types per variant, so invoke's casts must match the constructor that filled
 * them.
 */
package app.handlers;

import java.time.LocalDate;

import app.card.HabitCardComponent;
import app.card.HabitCardData;
import app.lambdas.SkuInfoWrapper;
import app.layout.LayoutConfig;
import androidx.compose.ui.Modifier;
import app.textstyle.TextStyleConfig;
import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {

    /**
     * Selects the branch in invoke; the habit card constructor fixes it at 2, and the general
     * constructor takes it from the caller.
     */
    public final int variant;
    /**
     * The runtime types of first, second, third, function and last depend on variant. A mismatch
     * fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function function;
    public final Object last;
    public final int changed;
    /**
     * Only the habit card branch runs flags through updateChangedFlags before forwarding it; the
     * other branches forward it unchanged.
     */
    public final int flags;
    public final Modifier visible;

    /**
     * Used for variants 0 and 1. In variant 0, last must be a Function2 and function a Function1;
     * in variant 1, third, function and last must all be Function0.
     */
    public ParamsLambda(Modifier modifier2, Object first, Object second, Object third, Function function, Function last, int changed, int flags, int variant) {
        this.variant = variant;
        this.visible = modifier2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.function = function;
        this.last = last;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The slot order differs from the general constructor. firstCallback goes into function and
     * secondCallback into second, and invoke's default branch reads them back in that same crossed
     * order.
     */
    public ParamsLambda(HabitCardData habitCardData, Modifier modifier2, Function1 firstCallback, Function1 secondCallback, LayoutConfig layoutConfig, TextStyleConfig textStyleConfig, int changed, int flags) {
        this.variant = 2;
        this.first = habitCardData;
        this.visible = modifier2;
        this.function = firstCallback;
        this.second = secondCallback;
        this.third = layoutConfig;
        this.last = textStyleConfig;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                LocalDate localDate = (LocalDate) this.first;
                app.handlers.CalendarConfig coinStrategyConfig = (app.handlers.CalendarConfig) this.second;
                Pair pair = (Pair) this.third;
                Function1 function1 = (Function1) this.function;
                Function2 function2 = (Function2) this.last;
                androidx.compose.runtime.Composer appContext = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // changed | 1 sets the lowest bit before updateChangedFlags; for example, a stored
                // changed of 6 is passed in as 7.
                android.support.v4.media.session.a_2.a(this.visible, localDate, coinStrategyConfig, pair, function1, function2, appContext, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                SkuInfoWrapper skuInfoWrapper = (SkuInfoWrapper) this.first;
                String str = (String) this.second;
                Function0 firstAction = (Function0) this.third;
                Function0 secondAction = (Function0) this.function;
                Function0 thirdAction = (Function0) this.last;
                androidx.compose.runtime.Composer appContext2 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                android.support.v4.media.session.a_2.v(this.visible, skuInfoWrapper, str, firstAction, secondAction, thirdAction, appContext2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            default:
                // Reached for every variant other than 0 and 1, not only 2.
                HabitCardData habitCardData = (HabitCardData) this.first;
                Function1 firstCallback = (Function1) this.function;
                Function1 secondCallback = (Function1) this.second;
                LayoutConfig layoutConfig = (LayoutConfig) this.third;
                TextStyleConfig textStyleConfig = (TextStyleConfig) this.last;
                androidx.compose.runtime.Composer appContext3 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Unlike the other branches, flags also goes through updateChangedFlags here.
                HabitCardComponent.render(habitCardData, this.visible, firstCallback, secondCallback, layoutConfig, textStyleConfig, appContext3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags));
                return Unit.INSTANCE;
        }
    }
}
