/*
 * Coroutine body that renders the bfrs_bg drawable into a 106 by 111 bitmap and hands it to the
 * captured Animator2's drawable under the key image_0. create copies the captured Context and
 * Animator2 into a fresh instance bound to a new continuation. invoke runs create, then
 * invokeSuspend with Unit, and invokeSuspend does the drawing in one pass. Both variant ids do the
 * same work.
 */
package app.streak;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import anim.ext.Animator2;
import app.continuation.SuspendLambda;
import app.coroutines.CoroutineScope;
import app.res.ResourcesHelper;
import app.util4.AppHelpers;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;

public final class WidgetImageSaver extends SuspendLambda implements Function2 {
    /**
     * The Context whose resources and theme load the drawable.
     */
    public final Context $$changed;
    /**
     * Holds the drawable that receives the rendered bitmap.
     */
    public final Animator2 $id$0;
    /**
     * Variant id, carried into each copy that create makes.
     */
    public final int $id$1;

    public WidgetImageSaver(Context context, Animator2 animator2, Continuation2 continuation2, int i) {
        // Passes 2 and the continuation to SuspendLambda; invoke below takes two arguments.
        super(2, continuation2);
        this.$id$1 = i;
        this.$$changed = context;
        this.$id$0 = animator2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.$id$1) {
            case 0:
                Animator2 animator2 = this.$id$0;
                return new WidgetImageSaver(this.$$changed, animator2, continuation2, 0);
            default:
                Animator2 animator22 = this.$id$0;
                return new WidgetImageSaver(this.$$changed, animator22, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$1) {
            case 0:
                // Casts the first argument to CoroutineScope and the second to Continuation2;
                // other types throw ClassCastException.
                return ((WidgetImageSaver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WidgetImageSaver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id$1) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes through AppHelpers.throwOnFailure before any drawing
                // starts.
                AppHelpers.throwOnFailure(obj);
                ThreadLocal typedValueCache = ResourcesHelper.typedValueCache;
                // getDrawable throws Resources.NotFoundException when the id is absent; a null
                // result skips the drawing and still returns Unit.
                Drawable drawable = this.$$changed.getResources().getDrawable(R.drawable.bfrs_bg, this.$$changed.getTheme());
                if (drawable != null) {
                    Bitmap bitmap = Bitmap.createBitmap(106, 111, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds must cover the whole bitmap, because a Drawable draws only inside
                    // its bounds; without setBounds nothing visible lands on the canvas.
                    drawable.setBounds(0, 0, 106, 111);
                    drawable.draw(canvas);
                    // The new bitmap is handed over under the key image_0.
                    this.$id$0.drawable.updateBitmap("image_0", bitmap);
                }
                // Unit is returned directly, since nothing in this body suspends.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                ThreadLocal typedValueCache2 = ResourcesHelper.typedValueCache;
                Drawable drawable2 = this.$$changed.getResources().getDrawable(R.drawable.bfrs_bg, this.$$changed.getTheme());
                if (drawable2 != null) {
                    Bitmap bitmap2 = Bitmap.createBitmap(106, 111, Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(bitmap2);
                    drawable2.setBounds(0, 0, 106, 111);
                    drawable2.draw(canvas2);
                    this.$id$0.drawable.updateBitmap("image_0", bitmap2);
                }
                return Unit.INSTANCE;
        }
    }
}
