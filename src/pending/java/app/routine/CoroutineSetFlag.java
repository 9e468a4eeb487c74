/*
 * Suspend lambda that sets the shared Z_2 state to true when pdfId is positive and downloading is
 * false. invoke calls create to build a fresh copy bound to the given continuation, then runs that
 * copy's invokeSuspend with Unit. The body never suspends and always returns Unit. In every
 * method, both kind branches run the same code.
 */
package app.routine;

import Ib.D_2;

import app.util4.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Z_2;

import pb.i_2;

public final class CoroutineSetFlag extends i_2 implements Function2 {
    public final int kind;
    public final int pdfId;
    public final boolean downloading;
    public final Z_2 state;

    public CoroutineSetFlag(int arg1, boolean arg2, Z_2 arg3, nb.c_2 arg4, int arg5) {
        super(2, arg4);
        this.kind = arg5;
        this.pdfId = arg1;
        this.downloading = arg2;
        this.state = arg3;
    }

    @Override
    public final nb.c_2 create(Object arg4, nb.c_2 arg5) {
        switch(this.kind) {
            case 0: {
                // The copy keeps kind, pdfId, downloading and state and changes only the
                // continuation; the arg4 receiver is not read.
                return new CoroutineSetFlag(this.pdfId, this.downloading, this.state, arg5, 0);
            }
            default: {
                return new CoroutineSetFlag(this.pdfId, this.downloading, this.state, arg5, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch(this.kind) {
            case 0: {
                return ((CoroutineSetFlag)this.create(((D_2)arg1), ((nb.c_2)arg2))).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CoroutineSetFlag)this.create(((D_2)arg1), ((nb.c_2)arg2))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg6) {
        switch(this.kind) {
            case 0: {
                ob.a_2 v0 = ob.a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(arg6);
                // Example: pdfId 3 with downloading false sets state to true, while pdfId 0, a
                // negative id, or downloading true leave state unchanged.
                if(this.pdfId > 0) {
                    if(!this.downloading) {
                        this.state.setValue(true);
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                ob.a_2 v0_1 = ob.a_2.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(arg6);
                if(this.pdfId > 0) {
                    if(!this.downloading) {
                        this.state.setValue(true);
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
