/*
 * Renders one option row in a dialog when called with a composer and an int, choosing the target
 * by kind. Kind 0 treats the owner as a UserAvatarChooseDialog with a String argument and calls
 * renderOption. Any other kind treats it as an AudioPickerFragment with an Audio argument and
 * calls drawAudioItem. Both paths pass along the stored state, both flags, the dismiss callback
 * and the index, and return Unit.
 */
package account.settings.ui;

import modifiers.Modifier2;

import app.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog;
import life.enerjoy.alarm.routine.data.configs.Audio;

import app.core2.c_2;
import app.core2.s_2;

import pomodoro.ui.AudioPickerFragment;

public final class AvatarChooseAction2 implements Function2 {
    public final int kind;
    public final BaseDialogFragment owner;
    public final Modifier2 state;
    public final Object arg;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 onDismiss;
    public final int flags;
    public final int index;

    /**
     * The last parameter sets kind. It must match the owner's type, because invoke casts owner and
     * arg to the types of the branch that kind selects.
     */
    public AvatarChooseAction2(BaseDialogFragment baseDialogFragment, Modifier2 modalBottomSheetState, Object obj, boolean z, boolean z2, Function0 function0, int i, int i2,int qty) {
        this.kind=qty;
        this.owner = baseDialogFragment;
        this.state = modalBottomSheetState;
        this.arg = obj;
        this.flagA = z;
        this.flagB = z2;
        this.onDismiss = function0;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer;
        int cycle;
        int cycle2;
        // In both branches obj must be an s_2 and obj2 a Number, or the casts throw
        // ClassCastException; the number's value itself is discarded.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                composer = (s_2) obj;
                // The low bit is forced on before the value goes to c_2.F; stored flags of 4, for
                // example, become 5.
                cycle2 = c_2.F(this.flags | 1);
                int i = UserAvatarChooseDialog.START_VALUE;
                ((UserAvatarChooseDialog) this.owner).renderOption(this.state, (String) this.arg, this.flagA, this.flagB, this.onDismiss, composer, cycle2, this.index);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                composer = (s_2) obj;
                cycle = c_2.F(this.flags | 1);
                int i2 = AudioPickerFragment.initialFlag;
                ((AudioPickerFragment) this.owner).drawAudioItem(this.state, (Audio) this.arg, this.flagA, this.flagB, this.onDismiss, composer, cycle, this.index);
                return Unit.INSTANCE;
        }
    }
}
