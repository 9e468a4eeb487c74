package permission

import app.tasks.SuspendTaskRunner
import gallery.ImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Saves the previewed image once the storage permission is granted. [kind] tells the callers apart. */
class GrantedCallback(val scope: CoroutineScope, val fragment: ImagePreviewFragment, val url: String, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) scope.launch { SuspendTaskRunner.saveImage(fragment, url) }
    }
}
