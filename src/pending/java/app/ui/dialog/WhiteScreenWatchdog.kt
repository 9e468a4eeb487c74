/*
 * Suspends for a wait chosen by kind, then runs the callback. Kind 0 waits 5000 ms and afterwards
 * passes on a formatted WhiteScreen_Happened message tagged generating_page. Kind 1 waits on
 * RemoteConfig.waitForCount(5), and every other kind waits 20 ms.
 */
package app.ui.dialog

import config.RemoteConfig
import app.log.LogManager
import app.util.Helpers
import kotlinx.coroutines.delay

class WhiteScreenWatchdog(private val kind: Int, private val callback: () -> Any?) {
  suspend fun run() {
    when (kind) {
      0 -> {
        delay(5000L)
        callback()
        val customEvent = mapOf("PageName" to "generating_page")
        LogManager.logger
        val message = Helpers.formatLogMessage(
            "WhiteScreen_Happened", "event: ", "WhiteScreen_Happened", "message", customEvent
        )
        com.bumptech.glide.c_2.w().a.b(message)
      }
      1 -> {
        RemoteConfig.waitForCount(5)
        callback()
      }
      2 -> {
        delay(20L)
        callback()
      }
      else -> {
        delay(20L)
        callback()
      }
    }
  }
}
