package installid

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Receives the analytics app-instance id (kind 7 keeps it for the analytics user properties). */
class InstanceIdListener(@JvmField val kind: Int) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            appInstanceId = task.result
        }
    }

    companion object {
        /** The analytics app-instance id; null until it is known. */
        @Volatile
        @JvmStatic
        var appInstanceId: String? = null
    }
}
