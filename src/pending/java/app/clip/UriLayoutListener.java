/*
 * Waits for the next global layout pass to load a URI into an ImagePreview, then unregisters
 * itself from owner.view's tree observer so the load runs once. An IOException from loadImage is
 * swallowed, and the removal still happens.
 */
package app.clip;

import android.net.Uri;
import android.view.ViewTreeObserver;

import java.io.IOException;

public final class UriLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImagePreview owner;
    public final Uri uri;

    public UriLayoutListener(ImagePreview owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public final void onGlobalLayout() {
        ImagePreview owner = this.owner;
        try {
            owner.loadImage(uri);
        } catch (IOException e) {
            // a failed load is ignored; the listener is removed either way
        }
        owner.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
