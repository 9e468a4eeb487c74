/*
 * Replays a titled element with a stored modifier, title and click callback as a Kotlin Function2
 * that takes a Composer. kind 0 calls AppUtils.showTopBarTitle, and any other kind calls d_2.l
 * with the same arguments.
 */
package app.compose;

import layout.Modifier2;

import com.bumptech.glide.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util4.AppUtils;

import app.core2.Composer;
import app.core2.Updater;

public final class RecomposeAction implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final String title;
    public final Function0 onClick;

    /**
     * The changed argument is not stored, and both branches build their restart flags from the
     * constant 1 instead.
     */
    public RecomposeAction(Modifier2 modifier, String title, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0 -> {
                Composer it = (Composer) composerArg;
                // The Integer given to invoke is unboxed but does not affect the call.
                int intValue = ((Integer) flagsArg).intValue();
                int changed = Updater.updateChangedFlags(1);
                AppUtils.showTopBarTitle(modifier, title, onClick, it, changed);
                return Unit.INSTANCE;
            }
            default -> {
                Composer it = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                int changed2 = Updater.updateChangedFlags(1);
                d_2.l(modifier, title, onClick, it, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
