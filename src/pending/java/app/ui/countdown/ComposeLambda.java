/*
 * Function2 that repeats one of two composable calls with captured arguments: class 0 calls
 * CountdownTimer.drawCountdown, class 1 calls HabitComposables.ActionButton. The two constructors
 * fix the class and store their parameters in different orders, and the flag source differs by
 * class, so field names don't match their roles.
 */
package app.ui.countdown;

import core.Composer;
import app.core2.Updater;
import app.habits.ui.HabitComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;

public final class ComposeLambda implements Function2 {
    public final int $r8$classId;
    public final Modifier2 this$0;
    public final int $$changed;
    public final Function0 $onClick;
    public final int $$default;
    public final int $$changed$$changed$0;
    public final boolean $enabled;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch ($r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // In class 0 the flag word comes from $$changed with bit 1 forced on, and
                // $$default goes in as a plain argument.
                i = Updater.updateChangedFlags($$changed | 1);
                CountdownTimer.drawCountdown($$changed$$changed$0, i, $$default, this$0, $onClick, (Composer) obj, $enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Class 1 swaps the roles: $$default feeds the flags and $$changed goes in as the
                // second plain argument.
                i = Updater.updateChangedFlags($$default | 1);
                HabitComposables.ActionButton($$changed$$changed$0, $$changed, i, this$0, $onClick, (Composer) obj, $enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Class 1 constructor; i3 is stored as $$default and becomes the flag source.
     */
    public ComposeLambda(Modifier2 str, int i, int i2, boolean z, Function0 function0, int i3) {
        this.$r8$classId = 1;
        this.this$0 = str;
        this.$$changed$$changed$0 = i;
        this.$$changed = i2;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$default = i3;
    }

    /**
     * Class 0 constructor; i2 is stored as $$changed and becomes the flag source, and i3 is stored
     * as $$default.
     */
    public ComposeLambda(Modifier2 str, int i, boolean z, Function0 function0, int i2, int i3) {
        this.$r8$classId = 0;
        this.this$0 = str;
        this.$$changed$$changed$0 = i;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i2;
        this.$$default = i3;
    }
}
