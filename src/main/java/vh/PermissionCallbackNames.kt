package vh

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope

// PermissionX callbacks under the R8 names of the compiled code: an implementation overrides the
// R8-named method, which receives the lists PermissionX hands over.

/** ForwardToSettingsCallback (R8 `a_2`): [b] gets the permissions denied for good. */
@Suppress("ClassName")
interface a_2 : ForwardToSettingsCallback {
    fun b(scope: ForwardScope, list: ArrayList<Any?>)

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        b(scope, ArrayList<Any?>(deniedList))
    }
}

/** RequestCallback (R8 `b`): [e] gets whether all were granted, the granted and the denied list. */
@Suppress("ClassName")
interface b : RequestCallback {
    fun e(z: Boolean, list: ArrayList<Any?>, list2: ArrayList<Any?>)

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        e(allGranted, ArrayList<Any?>(grantedList), ArrayList<Any?>(deniedList))
    }
}
