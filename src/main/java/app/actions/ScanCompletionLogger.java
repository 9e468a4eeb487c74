/*
 * Receives media-scanner completion callbacks and branches on a kind fixed at construction; every
 * branch formats the scanned file's uri and returns nothing, and only the default branch fetches
 * the logger, after checking the debug flag.
 */
package app.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

import debug.DebugFlags;
import app.util3.Logger2;

import java.util.Objects;

public final class ScanCompletionLogger implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Set once by the constructor; 0 and 1 have their own branches, and any other value, negative
     * included, falls to the default.
     */
    public final int kind;

    public ScanCompletionLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                int stability = RoutineSharingFragment.STABILITY;
                Objects.toString(uri);
                return;
            }
            case 1:
                Objects.toString(uri);
                return;
            default:
                // Only this branch checks DebugFlags.getEnabled(). Kinds 0 and 1 format the uri
                // unconditionally.
                if (DebugFlags.getEnabled()) {
                    Logger2.Log debugFlags = Logger2.getInstance();
                    Objects.toString(uri);
                    debugFlags.getClass();
                    return;
                }
                return;
        }
    }
}
