/*
 * Captures the arguments of one of three drawing calls, AudioTimerDialog.drawTimerContent,
 * FinishFragment.drawTimerItem or PickerComponentsKt.colorGrid, and repeats that call on each
 * invoke. Each constructor fixes kind and loads the three Object fields with different types.
 * invoke casts them back according to kind and passes them on with the stored modifier and start
 * time. The final int given to each constructor is not kept; invoke feeds a fixed number to
 * n0.c_2.F instead.
 */
package alarm.ui;

import A0.r_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.timepicker.PickerComponentsKt;

import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog;

import app.core2.s_2;

import pomodoro.ui.FinishFragment;

/**
 * Restart lambda shared by three composables; kind selects which one is re-invoked.
 */
public final class DialogActionLambda implements Function2 {
    public final r_2 modifier;
    public final int kind;
    /**
     * Holds a Function0 for kind 0, a String for kind 1 and a Function1 for kind 2.
     */
    public final Object callback;
    public final long startTime;
    /**
     * Holds a Function0 for kinds 0 and 1 and a List for kind 2.
     */
    public final Object items;
    /**
     * Holds the AudioTimerDialog for kind 0 and the FinishFragment for kind 1. For kind 2 it holds
     * the List passed as colorGrid's second argument.
     */
    public final Object dialog;

    public DialogActionLambda(AudioTimerDialog dialog, r_2 modifier, long j, Function0 function0, Function0 callback, int flags) {
        this.kind = 0;
        this.dialog = dialog;
        this.modifier = modifier;
        this.startTime = j;
        this.items = function0;
        this.callback = callback;
    }

    public DialogActionLambda(FinishFragment finishFragment, r_2 modifier2, String str, long j, Function0 function0, int i) {
        this.kind = 1;
        this.dialog = finishFragment;
        this.modifier = modifier2;
        this.callback = str;
        this.startTime = j;
        this.items = function0;
    }

    public DialogActionLambda(r_2 modifier2, List list, long j, List list2, Function1 callback, int flags) {
        this.kind = 2;
        this.modifier = modifier2;
        this.dialog = list;
        this.startTime = j;
        this.items = list2;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set kind, so each branch's casts match the types that its
        // constructor stored. The second invoke argument must be a non-null Integer, or the check
        // on it throws.
        switch (this.kind) {
            case 0:
                AudioTimerDialog audioTimerDialog = (AudioTimerDialog) this.dialog;
                Function0 function0 = (Function0) this.items;
                Function0 function02 = (Function0) this.callback;
                s_2 composer = (s_2) obj;
                ((Integer) obj2).getClass();
                int i = AudioTimerDialog.DEFAULT_VALUE;
                // Kind 0 passes 385 to n0.c_2.F, while kinds 1 and 2 pass 1.
                int F = n0.c_2.F(385);
                audioTimerDialog.drawTimerContent(this.modifier, this.startTime, function0, function02, composer, F);
                return Unit.INSTANCE;
            case 1:
                FinishFragment finishFragment = (FinishFragment) this.dialog;
                String str = (String) this.callback;
                Function0 function03 = (Function0) this.items;
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).getClass();
                int i2 = FinishFragment.DEFAULT_VALUE;
                int F2 = n0.c_2.F(1);
                finishFragment.drawTimerItem(this.modifier, str, this.startTime, function03, composer2, F2);
                return Unit.INSTANCE;
            default:
                List list = (List) this.dialog;
                List list2 = (List) this.items;
                Function1 function1 = (Function1) this.callback;
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                int F3 = n0.c_2.F(1);
                PickerComponentsKt.colorGrid(this.modifier, list, this.startTime, list2, function1, composer3, F3);
                return Unit.INSTANCE;
        }
    }
}
