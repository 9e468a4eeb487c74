package app.actions

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.discover.ScreenTitle

/** The sharing screen's result listeners, chosen by [kind]: 2 takes the tag sheet's "changedTag". */
class SharingCallbacks(val fragment: RoutineSharingFragment, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val tag = result.getParcelable<ScreenTitle>("changedTag") ?: return
        fragment.selectedTag.value = tag
    }
}
