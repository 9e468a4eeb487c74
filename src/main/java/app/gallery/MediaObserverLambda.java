/*
 * Starts or stops watching MediaStore image changes for a ScreenshotDetector, chosen by kind.
 * invoke makes a fresh instance through create and runs invokeSuspend at once, which finishes
 * without suspending and returns Unit. Both kinds share holder.started: kind 0 registers
 * holder.internalObserver and holder.externalObserver only while it is false, and any other kind
 * unregisters them only while it is true, so a repeated start or stop does nothing.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import app.actions.ScreenshotDetector;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.ContentResolver;
import android.provider.MediaStore;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 registers the image content observers once; any other kind unregisters them.
 */
public final class MediaObserverLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public MediaObserverLambda(ScreenshotDetector holder, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;
    public final ScreenshotDetector holder;


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not kept; only holder and kind carry over, with every kind other than
        // 0 becoming 1.
        switch (kind) {
            case 0:
                return new MediaObserverLambda(holder, completion, 0);
            default:
                return new MediaObserverLambda(holder, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completionArg) {
        int kind = this.kind;
        // A value that is not a CoroutineScope fails here with ClassCastException.
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) completionArg;
        switch (kind) {
            case 0:
                return ((MediaObserverLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MediaObserverLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        ScreenshotDetector holder = this.holder;
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine was resumed with a failure, before any observer is
                // touched.
                ResultKt.throwOnFailure(result);
                ContentResolver resolver = holder.resolver;
                AtomicBoolean started = holder.started;
                // The flag is set before registering, so a later stop call will unregister both
                // observers.
                if (!started.get()) {
                    started.set(true);
                    // The true argument also delivers changes under descendant URIs of each
                    // collection.
                    resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, holder.internalObserver);
                    resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, holder.externalObserver);
                }
                return Unit.INSTANCE;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                resolver = holder.resolver;
                started = holder.started;
                // Unregistering happens only after a start and clears the flag, so a later kind 0
                // call registers again.
                if (started.get()) {
                    started.set(false);
                    resolver.unregisterContentObserver(holder.internalObserver);
                    resolver.unregisterContentObserver(holder.externalObserver);
                }
                return Unit.INSTANCE;
        }
    }
}
