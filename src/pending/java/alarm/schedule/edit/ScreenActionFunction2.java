/*
 * Captures all arguments of EditScreens.TagSelector so the selector can be emitted later from a
 * Composer callback; invoke passes them in constructor order, with the composer and derived flags
 * inserted before the last int.
 */
package alarm.schedule.edit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import model.ColorScheme;
import model.SelectableOption;
import A0.Modifier2;

public final class ScreenActionFunction2
implements Function2 {
    /**
     * Flag base for TagSelector; invoke sets its low bit before conversion.
     */
    public final int app;
    public final ColorScheme appEveryTile;
    public final Function0 dialog;
    public final boolean event;
    /**
     * Passed through unchanged as TagSelector's final argument, after the flags.
     */
    public final int isDigest;
    public final boolean isEnabled;
    public final List items;
    public final Modifier2 state;
    public final SelectableOption uiState;
    public final Function0 secondAction;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Function1 thirdListener;
    public final Function0 firstAction;
    public final Function1 fourthListener;

    /**
     * Parameters map one to one onto fields in the order given; the four Function1 listeners and
     * three Function0 actions must keep this order because TagSelector receives them by position.
     */
    public ScreenActionFunction2(Modifier2 modifier, List list, SelectableOption selectableOption, ColorScheme colorScheme, Function1 function1, Function1 function12, Function0 function0, boolean bl, boolean bl2, Function1 function13, Function0 function02, Function0 function03, Function1 function14, int f, int n) {
        this.state = modifier;
        this.items = list;
        this.uiState = selectableOption;
        this.appEveryTile = colorScheme;
        this.firstListener = function1;
        this.secondListener = function12;
        this.dialog = function0;
        this.isEnabled = bl;
        this.event = bl2;
        this.thirdListener = function13;
        this.firstAction = function02;
        this.secondAction = function03;
        this.fourthListener = function14;
        this.app = f;
        this.isDigest = n;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // An app of 0 yields changedFlags(1), and an app of 3 yields changedFlags(3).
        int flags = Updater.changedFlags(this.app | 1);
        EditScreens.TagSelector(this.state, this.items, this.uiState, this.appEveryTile, this.firstListener, this.secondListener, this.dialog, this.isEnabled, this.event, this.thirdListener, this.firstAction, this.secondAction, this.fourthListener, composer, flags, this.isDigest);
        return Unit.INSTANCE;
    }
}
