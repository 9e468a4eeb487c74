package R

import android.os.Bundle
import android.view.View
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog

/** A click on a page's [view]; kind 27: a discover search result opens its article's detail dialog. */
class ViewAction(val view: View, val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val bundle = Bundle()
        bundle.putSerializable("image_text", item as java.io.Serializable)
        DiscoverDetailDialog().show2(bundle)
    }
}
