/*
 * Wraps a call to AnswerComponents.OptionButton as a (Composer, Integer) callback. The eight
 * stored values are forwarded to it in constructor order. Only changed is adjusted first.
 */
package animation2;

import modifier.Modifier2;
import graphics.Color2;
import app.core2.Composer;
import app.core2.Updater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRowLambda implements Function2 {

    public final Color2 shape;

    public final boolean enabledB;
    public final boolean enabledA;

    public final Modifier2 colors;

    public final Function0 onClick;

    /**
     * changed gets its lowest bit set before forwarding, while changedMask is passed through
     * unchanged as the last argument.
     */
    public final int changedMask;
    public final int changed;

    public final boolean visible;

    public ContentRowLambda(
        Modifier2 colors,
        boolean enabledA,
        boolean enabledB,
        boolean visible,
        Color2 shape,
        Function0 onClick,
        int changed,
        int changedMask
    ) {
        this.colors = colors;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.visible = visible;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object targetA, Object targetB) {

        Composer online = (Composer) targetA;
        ((Integer) targetB).getClass();

        // For example, changed 4 becomes 5 before Updater.updateChangedFlags, and 5 stays 5.
        int safeA = Updater.updateChangedFlags(changed | 1);

        // The first argument is the Modifier2 stored as colors and the fifth is the Color2 stored
        // as shape. Keep this order if the OptionButton signature changes.
        AnswerComponents.OptionButton(
            colors,
            enabledA,
            enabledB,
            visible,
            shape,
            onClick,
            online,
            safeA,
            changedMask
        );

        return Unit.INSTANCE;
    }
}
