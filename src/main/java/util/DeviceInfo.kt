package util

import android.app.ActivityManager
import android.content.Context
import app.context.AppContext

/** Facts about the device the screens adapt to. */
object DeviceInfo {
    /** Whether pages show still images instead of videos: on low-memory devices. */
    fun preferStaticImages(): Boolean =
        (AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
