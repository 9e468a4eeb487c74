package app.results

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner

/** Fragment results in the compiled call form. */
object FragmentResults {
    /** [listener] hears the results set under [key] while [owner] is at least started. */
    @JvmStatic
    fun listen(manager: FragmentManager, key: String, owner: LifecycleOwner, listener: FragmentResultListener) =
        manager.setFragmentResultListener(key, owner, listener)
}
