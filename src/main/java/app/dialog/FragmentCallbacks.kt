package app.dialog

import android.view.View

/** Told about each BaseDialogFragment's lifecycle steps; registered in BaseDialogFragment.callbacks. */
interface FragmentCallbacks {
    fun onStart(fragment: BaseDialogFragment)
    fun onViewCreated(fragment: BaseDialogFragment, view: View)
    fun onResume(fragment: BaseDialogFragment)
    fun onPause(fragment: BaseDialogFragment)
    fun onStop(fragment: BaseDialogFragment)
}
