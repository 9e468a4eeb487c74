/*
 * Disposal action tied to a VideoController. a() calls v0 and then k0 on the controller's player
 * and passes the stored observer to holder.D. It then recycles the bitmap, if there is one.
 */
package app.image;

import android.graphics.Bitmap;

import app.ui.player.PlayerLifecycleObserver;

public final class BitmapDisposable implements app.core2.H_2 {
    public final VideoController owner;
    public final G.B0_2 holder;
    public final PlayerLifecycleObserver job;
    public final Bitmap bitmap;

    public BitmapDisposable(VideoController owner, G.B0_2 holder, PlayerLifecycleObserver job, Bitmap bitmap) {
        this.owner = owner;
        this.holder = holder;
        this.job = job;
        this.bitmap = bitmap;
    }

    @Override
    public final void a() {
        d3.D_2 player = this.owner.player;
        player.v0();
        player.k0();
        this.holder.D(this.job);
        Bitmap bitmap = this.bitmap;
        // The bitmap may be null; once recycled, it must not be drawn or read again.
        if (bitmap != null) {
            bitmap.recycle();
        }

    }
}
