/*
 * Adapts one result-handling function to wheel picker selections, PermissionX permission outcomes
 * and fragment results. The callback gets a different type by route: a list of selected values, a
 * Boolean, or the result Bundle.
 */
package app.ui3

import android.os.Bundle
import app.dialog.BaseDialogFragment
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import life.enerjoy.alarm.notifaction.NotificationPermissionDialog
import ui.wheel.WheelSelectedData
import ui.wheel.OnWheelSelectedListener as WheelSelectionListener
import androidx.fragment.app.FragmentResultListener
import app.dialog.BaseDialogFragment.Companion.show2

class ListCallback(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : ForwardToSettingsCallback,
    RequestCallback,
    FragmentResultListener,
    WheelSelectionListener {

    override fun onSelected(list: ArrayList<WheelSelectedData>) {
        // Both branches do the same work, so kind does not change the result: each selected item's
        // value is copied, in order, into a new list.
        when (kind) {
            4 -> {
                val list2 = ArrayList<Any?>()
                var i = 0
                val size = list.size
                while (i < size) {
                    val item = list[i]
                    i++
                    list2.add(item.value)
                }
                callback.invoke(list2)
            }
            else -> {
                val list2 = ArrayList<Any?>()
                var i = 0
                val size = list.size
                while (i < size) {
                    val item = list[i]
                    i++
                    list2.add(item.value)
                }
                callback.invoke(list2)
            }
        }
    }

    override fun onForwardToSettings(scope: com.permissionx.guolindev.request.ForwardScope, list: List<String>) {
        // The denial is reported as false before the notification permission dialog is shown.
        callback.invoke(false)
        NotificationPermissionDialog().show2()
    }

    override fun onResult(z: Boolean, list: List<String>, list2: List<String>) {
        // Only PermissionX's all-granted flag is passed on; the granted and denied lists are
        // dropped.
        callback.invoke(z)
    }

    override fun onFragmentResult(s: String, result: Bundle) {
        callback.invoke(result)
    }
}
