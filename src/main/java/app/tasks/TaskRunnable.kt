package app.tasks

import androidx.navigation.NavController

/**
 * A job posted to the main thread, chosen by [kind]: 5 leaves the current page of the navigation
 * controller [target] (after the avatar was saved).
 */
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as NavController).popBackStack()
        }
    }
}
