/*
 * Holds a notification ID; initialising the object calls tagWithPrefix.
 */
package app.work

import workcore.AppInstance

object WorkForegroundConstants {
    init {
        AppInstance.tagWithPrefix("WorkForegroundRunnable")
    }

    const val foregroundNotificationId: Int = 0

}
