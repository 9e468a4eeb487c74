/*
 * Function2 that keeps every argument for ViewUtils.ImageSlot and repeats that call with a
 * composer supplied at invoke time. The request, controller, index, options, bitmap, timestamp,
 * flags and callback are held unchanged, so each invoke makes the same call apart from the
 * composer.
 */
package app.image;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.barcode.BarcodeWriter;
import app.ui.util.ViewUtils;

public final class ImageLoadAction implements Function2 {

    public final A0.r_2 request;
    public final VideoController target;
    public final int index;
    public final BarcodeWriter options;

    public final Bitmap bitmap;
    public final long timestamp;
    public final int flags;
    public final Function1 callback;
    public final int extra;

    public ImageLoadAction(A0.r_2 modifier, VideoController videoController, int index, BarcodeWriter writer, Bitmap bitmap, long timestamp, int flags, Function1 callback, int extra) {
        this.request = modifier;
        this.target = videoController;
        this.index = index;
        this.options = writer;
        this.bitmap = bitmap;
        this.timestamp = timestamp;
        this.flags = flags;
        this.callback = callback;
        this.extra = extra;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the composer, or the cast throws; the second argument is not
        // read.
        n0.s_2 composer = (n0.s_2) obj;
        // The lowest bit of extra is forced on before the value goes to n0.c_2.F: for example,
        // extra 4 becomes 5 and extra 5 stays 5.
        int changed = n0.c_2.F(this.extra | 1);
        ViewUtils.ImageSlot(this.request, this.target, this.index, this.options, this.bitmap, this.timestamp, this.flags, this.callback, composer, changed);
        return Unit.INSTANCE;
    }



}
