/*
 * Suspend lambda that launches a DelayedSlideAnimation on the coroutine scope it receives, but
 * only when both captured Boolean states are true. The animation gets the density, the sheet
 * controller and two further states. create copies all captured values into a new instance and
 * stores its argument as scope, and invoke runs that copy's invokeSuspend with Unit. The kind only
 * chooses animation variant 0 or 1, and both states are read once when the body runs, so a later
 * change does not start the animation.
 */
package app.animation;

import app.compose.runtime.SuspendLambda;
import app.core2.MutableState;
import app.core2.State;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.sheet.SheetController;
import app.units.ScreenDensity;
import app.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveEnabledCoroutine extends SuspendLambda implements Function2 {
    /**
     * Not final because create assigns it after construction; invokeSuspend casts it to
     * CoroutineScope, so it has to come from create.
     */
    public Object scope;
    /**
     * Every value other than 0 behaves like 1, both in create and in invokeSuspend.
     */
    public final int kind;
    public final MutableState firstFlag;
    public final MutableState secondFlag;
    public final ScreenDensity form;
    public final SheetController sheetState;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public SaveEnabledCoroutine(MutableState mutableState, MutableState mutableState2, ScreenDensity density, SheetController sheetController, MutableState mutableState3, MutableState mutableState4, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.form = density;
        this.sheetState = sheetController;
        this.titleState = mutableState3;
        this.subtitleState = mutableState4;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch(this.kind) {
            case 0: {
                MutableState subtitleState = this.subtitleState;
                // The copy gets kind 0 here and kind 1 in the default branch, so an original kind
                // of, for example, 5 becomes 1 in the copy.
                SaveEnabledCoroutine saveenabledcoroutine = new SaveEnabledCoroutine(this.firstFlag, this.secondFlag, this.form, this.sheetState, this.titleState, subtitleState, continuation, 0);
                // The create argument is the receiving coroutine scope; storing it lets
                // invokeSuspend launch the animation as a child of that scope.
                saveenabledcoroutine.scope = value;
                return saveenabledcoroutine;
            }
            default: {
                MutableState subtitleState = this.subtitleState;
                SaveEnabledCoroutine saveenabledcoroutine = new SaveEnabledCoroutine(this.firstFlag, this.secondFlag, this.form, this.sheetState, this.titleState, subtitleState, continuation, 1);
                saveenabledcoroutine.scope = value;
                return saveenabledcoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation2 continuation = (Continuation2) continuationArg;
        switch(kind) {
            case 0:
                // Each call works on a fresh copy, so the scope set by create never lands on this
                // instance.
                return ((SaveEnabledCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveEnabledCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        State ifChanged = this.secondFlag;
        State ifChanged2 = this.firstFlag;
        switch(kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                Utils.throwOnFailure(result);
                // Both values are unboxed from Boolean, so both states must hold a non-null
                // Boolean; with the first true and the second false, nothing is launched.
                if ((Boolean) ifChanged2.getValue() && (Boolean) ifChanged.getValue()) {
                    // This body does not wait for the launched animation and returns Unit right
                    // after the launch call.
                    CoroutineBuilders.launch(coroutineScope, null, null, new DelayedSlideAnimation(this.form, this.sheetState, this.titleState, this.subtitleState, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                Utils.throwOnFailure(result);
                // Same check as kind 0; only the variant passed to DelayedSlideAnimation differs.
                if ((Boolean) ifChanged2.getValue() && (Boolean) ifChanged.getValue()) {
                    CoroutineBuilders.launch(coroutineScope, null, null, new DelayedSlideAnimation(this.form, this.sheetState, this.titleState, this.subtitleState, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
