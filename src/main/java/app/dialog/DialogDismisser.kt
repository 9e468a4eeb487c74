/*
 * Holds the shown dialogs, filled and pruned by FragmentTracker; dismissByTag closes every dialog
 * listed before the first one with the tag, then that one, walking a copy while removing.
 */
package app.dialog

import fragment.CommonDialogFragment

object DialogDismisser {
    val fragments = ArrayList<CommonDialogFragment>()
    fun dismissByTag(tag: String) {
        fragments.find { it.tag == tag }?.let { current ->
            val l = fragments.toList()
            l.forEach {
                if (it.tag == tag) {
                    it.dismiss()
                    fragments.remove(it)
                    return
                }
                it.dismiss()
                fragments.remove(it)
            }
        }
    }
}
