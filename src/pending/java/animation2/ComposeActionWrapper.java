/*
 * Wraps one of three composable calls as a Function2 so it can be handed over as a (Composer,
 * Integer) callback. The call is chosen by kind. Kind 0 calls AnswerComponents.AnswerRatingBar,
 * kind 1 calls ComposeUtils.IconText, and any other kind calls PunchRow on a PunchScreen. The
 * three Object fields hold differently typed values for each kind and are cast back inside invoke,
 * so whoever builds an instance must store the types that its kind expects.
 */
package animation2;

import modifier.Modifier2;
import anim.core.Animatable;
import graphics.Color2;
import app.ui2.PunchScreen;
import app.ui.util2.ComposeUtils;
import app.core2.Composer;
import app.core2.Updater;
import app.codec.TextStyle2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import compose.runtime.ComposableLambda;

public final class ComposeActionWrapper implements Function2 {
    /**
     * Holds a Modifier2 for kinds 0 and 1 and a PunchScreen otherwise. payload holds a Color2, a
     * String or an Animatable, and onAction holds a Function1, a TextStyle2 or a ComposableLambda.
     */
    public final Object state;
    public final Object payload;
    public final Object onAction;

    public final int flags;

    /**
     * modifierA is passed on after its lowest bit is set. modifierB is passed on unchanged as the
     * last argument.
     */
    public final int modifierA;
    public final int modifierB;

    // selects which composable is invoked
    public final int kind;

    /**
     * Always produces kind 0, so the arguments must be the AnswerRatingBar types.
     */
    public ComposeActionWrapper(Modifier2 state, Color2 payload,
                                int flags, Function1 onAction,
                                int modifierA, int modifierB) {
        this.kind = 0;
        this.state = state;
        this.payload = payload;
        this.flags = flags;
        this.onAction = onAction;
        this.modifierA = modifierA;
        this.modifierB = modifierB;
    }

    /**
     * Here flags comes second and the mode becomes kind. With any value except 0 or 1, invoke
     * takes the PunchRow path.
     */
    public ComposeActionWrapper(Object state, int flags,
                                Object value, Object action,
                                int modifierA, int modifierB, int mode) {
        this.kind = mode;
        this.state = state;
        this.flags = flags;
        this.payload = value;
        this.onAction = action;
        this.modifierA = modifierA;
        this.modifierB = modifierB;
    }

    @Override
    public Object invoke(Object targetA, Object targetB) {

        // A value of the wrong type in state, payload or onAction fails with ClassCastException at
        // the cast inside the chosen branch.
        switch (kind) {

            case 0: {

                Modifier2 state =
                    (Modifier2) this.state;

                Color2 payload =
                    (Color2) this.payload;

                Function1 onAction =
                    (Function1) this.onAction;

                Composer online =
                    (Composer) targetA;

                ((Integer) targetB).getClass();

                // The lowest bit is set before the value goes through Updater.updateChangedFlags.
                // For example, modifierA 6 becomes 7, while 7 stays 7.
                int safeA =
                    Updater.updateChangedFlags(modifierA | 1);

                AnswerComponents.AnswerRatingBar(
                    state,
                    payload,
                    flags,
                    onAction,
                    online,
                    safeA,
                    modifierB
                );

                return Unit.INSTANCE;
            }

            case 1: {

                Modifier2 state =
                    (Modifier2) this.state;

                String payload =
                    (String) this.payload;

                TextStyle2 onAction =
                    (TextStyle2) this.onAction;

                Composer composer =
                    (Composer) targetA;

                ((Integer) targetB).getClass();

                int safeIcon =
                    Updater.updateChangedFlags(modifierA | 1);

                // IconText takes flags before the text, unlike AnswerRatingBar, which takes
                // payload first.
                ComposeUtils.IconText(
                    state,
                    flags,
                    payload,
                    onAction,
                    composer,
                    safeIcon,
                    modifierB
                );

                return Unit.INSTANCE;
            }

            default: {

                // The default branch covers every kind other than 0 and 1. Here state must be the
                // PunchScreen whose PunchRow is called.
                PunchScreen punch =
                    (PunchScreen) this.state;

                Animatable anim =
                    (Animatable) this.payload;

                ComposableLambda rating =
                    (ComposableLambda) this.onAction;

                Composer composer =
                    (Composer) targetA;

                ((Integer) targetB).getClass();

                // Uses the same low-bit step as the other branches: modifierA with bit 0 set,
                // passed through updateChangedFlags.
                int punchSafe =
                    Updater.updateChangedFlags(modifierA | 1);

                punch.PunchRow(
                    flags,
                    anim,
                    rating,
                    composer,
                    punchSafe,
                    modifierB
                );

                return Unit.INSTANCE;
            }
        }
    }
}
