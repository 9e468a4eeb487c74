/*
 * Redraw callback that reruns one of two composable calls with the same stored arguments: a
 * modifier, a Discount, a SkusInfo, three no-argument callbacks and a one-argument result
 * callback. Type 0 sends them to d_2.a and any other type sends them to f_2.n, in the same order
 * both times, followed by the Composer and the flags.
 */
package offers;

import app.core2.Composer;
import app.core2.Updater;
import app.ui.Modifier2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import guide.subscribe.Discount;
import guide.subscribe.SkusInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final int type;
    public final Modifier2 modifier;
    public final Discount discount;
    public final SkusInfo skusInfo;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function1 onResult;
    public final int changed;

    /**
     * type comes last among the parameters but is never forwarded; changed is used only to build
     * the flags in invoke.
     */
    public ComposeLambdaInvoker(Modifier2 modifier, Discount discount, SkusInfo skusInfo, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function1 onResult, int changed, int type) {
        this.type = type;
        this.modifier = modifier;
        this.discount = discount;
        this.skusInfo = skusInfo;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch (type) {
            case 0:
                // The int given to invoke is ignored; changed | 1 sets bit 0 before
                // updateChangedFlags, the same in both branches.
                d_2.a(this.modifier, this.discount, this.skusInfo, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onResult, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                f_2.n(this.modifier, this.discount, this.skusInfo, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onResult, (Composer) composerObj, Updater.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
