/*
 * Keeps the folder path and the named image assets for a drawable's owner, and stores decoded
 * bitmaps into those assets under a lock.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import app.assetmodel.ImageAsset;

public final class ImageAssetManager {

    /**
     * Static, so every instance writes bitmaps under the same monitor.
     */
    public static final Object lock = new Object();
    public final Context context;
    public final Map imageAssets;
    public final String imageAssetsFolder;

    public ImageAssetManager(Drawable.Callback callback, String imageAssetsFolder, Map imageAssets) {
        // Adds a trailing slash, so "images" becomes "images/"; a null or empty folder stays as it
        // is.
        if (!TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/')
            imageAssetsFolder = imageAssetsFolder.concat("/");
        this.imageAssetsFolder = imageAssetsFolder;
        this.imageAssets = imageAssets;
        // A Context exists only when the callback is a View, and then it is that View's
        // application context; otherwise context is null.
        if (!(callback instanceof View)) {
            context = null;
            return;
        }
        context = ((View) callback).getContext().getApplicationContext();
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        synchronized (lock) {
            ((ImageAsset) imageAssets.get(key)).bitmap = bitmap;
        }
    }
}
