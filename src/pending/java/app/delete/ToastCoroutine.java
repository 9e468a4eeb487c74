/*
 * Coroutine body that shows a short Android toast whose text is a string resource read through the
 * captured ComposeView. create builds a new instance with the same view and type, bound to the
 * given continuation; invoke builds that instance and runs its invokeSuspend with Unit. Both type
 * values take identical steps.
 */
package app.delete;

import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;

import app.context.AppContext;
import app.ui.util.ViewUtils;
import app.util4.AppHelpers;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import suspending.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastCoroutine extends SuspendLambda implements Function2 {
    public final int type;
    public final ComposeView view;

    public ToastCoroutine(ComposeView view, Continuation2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (type) {
            case 0:
                // Each start gets a fresh instance bound to its own continuation; the obj argument
                // is not used.
                return new ToastCoroutine(view, continuation, 0);
            default:
                return new ToastCoroutine(view, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuationObj) {
        Continuation2 continuation = (Continuation2) continuationObj;
        switch (type) {
            case 0:
                return ((ToastCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ToastCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (type) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The incoming result goes through AppHelpers.throwOnFailure before the toast,
                    // so the toast shows only if that call returns.
                    AppHelpers.throwOnFailure(obj);
                    // There is no suspension point, so the body finishes in one call and returns
                    // Unit rather than the COROUTINE_SUSPENDED marker held above; a duration of 0
                    // is Toast.LENGTH_SHORT.
                    Toast.makeText(AppContext.getMainContext(), ViewUtils.getViewString(view, 2131953713), 0).show();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppHelpers.throwOnFailure(obj);
                    Toast.makeText(AppContext.getMainContext(), ViewUtils.getViewString(view, 2131953713), 0).show();
                    return Unit.INSTANCE;
                }
        }
    }
}
