package display

import app.device.DeviceInfo

/** The screen's size class: wide is a tablet-sized screen. */
object ScreenInfo {
    @JvmStatic
    fun isWide(): Boolean = DeviceInfo.isTablet()
}
