package download

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A prompt shown when a download needs the user (retry or cancel). */
interface DownloadPrompt {
    fun show(activity: FragmentActivity, message: String, retry: () -> Unit, cancel: () -> Unit)
}

/** The scope asset downloads run in. */
object DownloadScopes {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
