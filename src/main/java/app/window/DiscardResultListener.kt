package app.window

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * Answer of the "discard changes?" dialog (request "req_DiscardChange"): [callback] gets whether the
 * user chose to discard. [fragment] is the screen that asked.
 */
class DiscardResultListener(val fragment: Fragment, val callback: (Boolean) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(result.getBoolean("isDiscard", false))
    }
}
