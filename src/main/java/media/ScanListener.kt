package media

import android.media.MediaScannerConnection
import android.net.Uri

/** Told when a saved file has been scanned into the media store. [kind] tells the callers apart. */
class ScanListener(val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    var lastUri: Uri? = null
        private set

    override fun onScanCompleted(path: String?, uri: Uri?) {
        lastUri = uri
    }
}
