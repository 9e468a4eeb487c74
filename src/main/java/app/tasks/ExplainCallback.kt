package app.tasks

import android.widget.Toast
import gallery.ImagePreviewFragment
import life.enerjoy.alarm.R

/** Explains why a permission is asked before asking it, chosen by [kind]: 11 the storage permission for saving an image. */
class ExplainCallback(val fragment: ImagePreviewFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(fragment.requireContext(), R.string.storage_permission_reason, Toast.LENGTH_SHORT).show()
    }
}
