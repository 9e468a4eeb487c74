/*
 * Base for media items that can be turned into a playback MediaSource or decoded into a Bitmap,
 * and that can report whether they have no usable content.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import androidx.media3.exoplayer.source.MediaSource;

import kotlin.NoWhenBranchMatchedException;

public abstract class ImageSource {
    public ImageSource() {
    }

    public abstract MediaSource load(Context context);

    public abstract Bitmap decode(Context context) throws IOException;

    /**
     * An item is empty when its asset path or URL is blank. A file item is also empty when its
     * path names no existing file, so its result can change as files come and go.
     */
    public final boolean isEmpty() {
        boolean empty;
        if (this instanceof AssetMediaItem) {
            if (((AssetMediaItem)this).path.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
        } else if (this instanceof UrlMediaItem) {
            if (((UrlMediaItem)this).url.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
        } else {
            // Any subclass outside these three throws NoWhenBranchMatchedException, so each new
            // subtype needs its own branch in this chain.
            if (!(this instanceof FileMediaItem)) {
                throw new NoWhenBranchMatchedException();
            }

            String path = ((FileMediaItem)this).path;
            if (path.length() == 0 || !new File(path).exists()) {
                empty = true;
            } else {
                empty = false;
            }
        }

        return empty;
    }
}
