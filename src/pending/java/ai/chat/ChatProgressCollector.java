/*
 * A two-argument coroutine body that checks a progress value once and updates a visibility flag;
 * it returns Unit without suspending. Kind 0 sets the flag to TRUE once progress reaches 0.82. Any
 * other kind sets it to FALSE once progress reaches 0.8. Otherwise the flag is left as it is.
 */
package ai.chat;

import Ib.D_2;

import app.core2.MutableState2;

import app.util4.AppHelpers;

import coroutines.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.feature.ai.AIChatDialog;

import app.core2.O0_2;

import coroutine.a_2;

import pb.i_2;

public final class ChatProgressCollector extends i_2 implements Function2 {
    public final int kind;

    public final O0_2 progress;

    public final MutableState2 visible;

    public ChatProgressCollector(O0_2 mutableState, MutableState2 mutableState2, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.kind=i;
        this.progress = mutableState;
        this.visible = mutableState2;
    }

    /**
     * Each new continuation gets a new instance that keeps this kind and shares the same two state
     * objects, so the branch taken is the same on every run.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.kind) {
            case 0:
                return new ChatProgressCollector(this.progress, this.visible, continuation2, 0);
            default:
                return new ChatProgressCollector(this.progress, this.visible, continuation2, 1);
        }
    }

    /**
     * The first argument must be a D_2 and the second a Continuation2, or the casts throw. The
     * body then runs at once with Unit as its input.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ChatProgressCollector) create((D_2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatProgressCollector) create((D_2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // The comparison is inclusive: at progress 0.82 the flag becomes TRUE, while at
                // 0.81 it stays as it was.
                if (((Number) this.progress.getValue()).floatValue() >= 0.82f) {
                    this.visible.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                a_2 coroutineSingletons2 = a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // At progress 0.81 this branch sets the flag to FALSE, though kind 0 would still
                // leave it alone; below 0.8 nothing changes.
                if (((Number) this.progress.getValue()).floatValue() >= 0.8f) {
                    int startValue = AIChatDialog.START_VALUE;
                    this.visible.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
