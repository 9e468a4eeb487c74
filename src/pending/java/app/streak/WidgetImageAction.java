/*
 * Callback that launches a WidgetImageSaver coroutine in the captured scope with the captured
 * Context and Animator2, and returns Unit without waiting for it.
 */
package app.streak;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineBuilders;
import anim.ext.Animator2;
import app.reflect.CallableBase;

public final class WidgetImageAction implements Function0 {
    public final int $id$0;
    public final CoroutineScope $rootCoroutineScope;
    public final Animator2 this$0;
    public final Context this$0$1;

    /**
     * The Context goes to this$0$1 and the Animator2 to this$0; the last int is the id.
     */
    public WidgetImageAction(CoroutineScope coroutineScope, Context context, Animator2 animator2, int i) {
        this.$id$0 = i;
        this.$rootCoroutineScope = coroutineScope;
        this.this$0$1 = context;
        this.this$0 = animator2;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$0) {
            case 0:
                CallableBase[] delegates = StreakProDialog.propertyDelegates;
                // Id 0 runs saver variant 0 and any other id variant 1; the null fills the saver's
                // continuation argument, which its constructor hands to SuspendLambda.
                CoroutineBuilders.launch(this.$rootCoroutineScope, null, null, new WidgetImageSaver(this.this$0$1, this.this$0, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.launch(this.$rootCoroutineScope, null, null, new WidgetImageSaver(this.this$0$1, this.this$0, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
