package permhub

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/** Asks for runtime permissions from an activity. */
class Permissions private constructor(private val activity: FragmentActivity) {
    fun permissions(list: List<String>): PermissionRequest = PermissionRequest(activity, list)

    companion object {
        @JvmStatic
        fun init(activity: FragmentActivity): Permissions = Permissions(activity)
    }
}

/** One request: [explainCallback] runs before asking (to explain why), [request] asks and reports the grant. */
class PermissionRequest(private val activity: FragmentActivity, private val permissions: List<String>) {
    var explainCallback: Any? = null

    fun request(onResult: (Boolean) -> Unit) {
        (explainCallback as? () -> Any?)?.invoke()
        if (permissions.isEmpty()) {
            onResult(true)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permhub-" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { granted ->
            launcher.unregister()
            onResult(granted.isNotEmpty() && granted.values.all { it })
        }
        launcher.launch(permissions.toTypedArray())
    }
}
