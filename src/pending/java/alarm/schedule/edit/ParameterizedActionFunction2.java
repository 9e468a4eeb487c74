/*
 * Defers one of two composables, chosen by which constructor ran: the text variant feeds d_2.m and
 * the list variant feeds EditScreens.TagList. Shared fields hold different types per variant and
 * are cast back in invoke, and x and y swap roles between the two.
 */
package alarm.schedule.edit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import callback.Callback2;
import model.ColorScheme;
import model.SelectableOption;
import text.TextStyle;
import A0.Modifier2;

public final class ParameterizedActionFunction2
implements Function2 {
    public final int id;
    public final Modifier2 switchOn;
    public final Object first;
    public final Object second;
    public final boolean state;
    public final int vault;
    public final Object vault1;
    public final Function1 vault2;
    public final Callback2 vault3;
    public final int x;
    public final int y;

    /**
     * Text variant: id is fixed at 1, so invoke takes the default branch, where x seeds the flags
     * and y is passed last.
     */
    public ParameterizedActionFunction2(Modifier2 modifier, String string, String string2, boolean bl, int n, TextStyle textStyle, Function1 function1, Function0 function0, int f, int n2) {
        this.id = 1;
        this.switchOn = modifier;
        this.first = string;
        this.second = string2;
        this.state = bl;
        this.vault = n;
        this.vault1 = textStyle;
        this.vault2 = function1;
        // The cast runs here, so a function that is not a Callback2 throws ClassCastException at
        // construction rather than at invoke.
        this.vault3 = (Callback2)function0;
        this.x = f;
        this.y = n2;
    }

    /**
     * List variant: id is fixed at 0; here x is an ordinary TagList argument and y seeds the
     * flags.
     */
    public ParameterizedActionFunction2(Modifier2 modifier, List list, SelectableOption selectableOption, ColorScheme colorScheme, boolean bl, int n, int n2, Function1 function1, Function1 function12, int n3) {
        this.id = 0;
        this.switchOn = modifier;
        this.first = list;
        this.second = selectableOption;
        this.vault1 = colorScheme;
        this.state = bl;
        this.vault = n;
        this.x = n2;
        this.vault2 = function1;
        this.vault3 = (Callback2)function12;
        this.y = n3;
    }

    public final Object invoke(Object object, Object object2) {
        switch (this.id) {
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // ORing 1 sets the low bit before conversion, so an x of 4 becomes 5 and an x of 5
                // stays 5.
                int flags = Updater.changedFlags(this.x | 1);
                com.bumptech.glide.d_2.m(this.switchOn, (String)this.first, (String)this.second, this.state, this.vault, (TextStyle)this.vault1, this.vault2, (Function0)this.vault3, composer, flags, this.y);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Same low-bit rule as the text variant, applied to y because in this variant y carries
        // the flag base.
        int flags = Updater.changedFlags(this.y | 1);
        EditScreens.TagList(this.switchOn, (List)this.first, (SelectableOption)this.second, (ColorScheme)this.vault1, this.state, this.vault, this.x, this.vault2, (Function1)this.vault3, composer, flags);
        return Unit.INSTANCE;
    }
}
