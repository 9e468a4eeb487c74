/*
 * Composable lambda that calls FormRow again with the arguments captured at construction. The
 * field names do not follow the roles: subtitle holds the Modifier2, count holds the string passed
 * second, and title is passed fourth. The stored changed flags get their lowest bit set before
 * updateChangedFlags, and the defaults mask is passed on unchanged as the last argument.
 */
package app.animation;

import app.core2.Composer;
import app.core2.Updater;
import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoutineFormContent implements Function2 {
    public final int changedFlags;
    public final String count;
    public final Function0 onClick;
    public final int stateMask;
    public final Modifier2 subtitle;
    public final String title;
    public final int changedMask;
    /**
     * Argument positions map to fields by type, not by name: str goes to count and str2 goes to
     * title.
     */
    public RoutineFormContent(Modifier2 modifier, String str, int mask, String str2, Function0 function0, int flags, int defaultsMask) {
        this.subtitle = modifier;
        this.count = str;
        this.stateMask = mask;
        this.title = str2;
        this.onClick = function0;
        this.changedFlags = flags;
        this.changedMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier2 modifier2 = this.subtitle;
        Function0 function0 = this.onClick;
        String title = this.title;
        int changed2 = Updater.updateChangedFlags(this.changedFlags | 1);
        String changed3 = this.count;
        ScreenComposablesKt.FormRow(modifier2, changed3, this.stateMask, title, function0, composer, changed2, this.changedMask);
        return Unit.INSTANCE;
    }
}
