/*
 * Captures every argument of EditScreens.ModalSheet so the sheet can be emitted later from a
 * Composer callback, with the same values in the same order on each call.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import A0.Modifier2;

public final class ComposeActionFunction2
implements Function2 {
    public final Modifier2 eff;
    public final String key;
    public final boolean config;
    public final Function0 state;
    public final Function0 secondAction;
    public final boolean vararg;
    public final boolean Impl;
    public final Function1 objects;
    public final long obj;
    public final int variable;
    public final int defaults;

    /**
     * Parameters are stored one to one: bl, bl2 and bl3 land in config, vararg and Impl, f becomes
     * the flag base and n becomes the trailing defaults argument.
     */
    public ComposeActionFunction2(Modifier2 modifier, String string, boolean bl, boolean bl2, boolean bl3, Function0 function0, Function0 function02, Function1 function1, long l, int f, int n) {
        this.eff = modifier;
        this.key = string;
        this.config = bl;
        this.vararg = bl2;
        this.Impl = bl3;
        this.state = function0;
        this.secondAction = function02;
        this.objects = function1;
        this.obj = l;
        this.variable = f;
        this.defaults = n;
    }

    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // ORing 1 sets the lowest bit of the stored flags before conversion, so a stored 6 becomes
        // 7 and a stored 7 stays 7.
        int flags = Updater.changedFlags(this.variable | 1);
        EditScreens.ModalSheet(this.eff, this.key, this.config, this.vararg, this.Impl, this.state, this.secondAction, this.objects, this.obj, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
