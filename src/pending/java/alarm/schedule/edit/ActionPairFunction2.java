/*
 * Wraps a modifier, an action and a listener into a two-argument function that a Composer calls
 * later, and picks the composable to emit from the id fixed at construction.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.helpcenter.QuizComposables;
import app.ui.util.ViewUtils;
import A0.Modifier2;

public final class ActionPairFunction2
implements Function2 {
    public final int id;
    public final Modifier2 switchOn;
    public final Function0 action;
    public final Function1 listener;

    public ActionPairFunction2(Modifier2 modifier, Function1 function1, Function0 function0, int f, int n) {
        this.id = n;
        this.switchOn = modifier;
        this.listener = function1;
        this.action = function0;
    }

    /**
     * Id 0 matches the empty case 0, leaves the switch and reaches NoteInput below it; id 1 emits
     * QuestionDialog seeded with 49; any other id, such as 2, takes the default branch and emits
     * ToolbarSection.
     */
    public final Object invoke(Object object, Object object2) {
        int id = this.id;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        switch (id) {
            default: {
                ViewUtils.ToolbarSection(Updater.changedFlags(1), this.switchOn, this.action, this.listener, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                QuizComposables.QuestionDialog(Updater.changedFlags(49), this.switchOn, this.action, this.listener, composer);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        EditScreens.NoteInput(Updater.changedFlags(1), this.switchOn, this.action, this.listener, composer);
        return Unit.INSTANCE;
    }
}
