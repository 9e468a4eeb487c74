/*
 * Logs a Videopage_close_clicked message carrying the video id as routineID to Crashlytics, then
 * dismisses the owning DiscoverVideoFragment. Both branches run identical steps, so kind does not
 * change the outcome.
 */
package app.animation4

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.EventMessages
import eventmaps.EventMaps
import kotlin.Unit
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo

class VideoCloseAction(
  val video: DiscoverVideo,
  val owner: DiscoverVideoFragment,
  val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
    if (kind == 0) {
      val params = EventMaps.paramsOf("routineID", video.id, "Videopage_close_clicked", "name")
      val message =
        EventMessages.build("Videopage_close_clicked", "event: ", "Videopage_close_clicked", "message", params)
      FirebaseCrashlytics.getInstance().a.b(message)
      // Dismissal comes after logging in both branches.
      owner.dismiss()
      Unit
    } else {
      val params = EventMaps.paramsOf("routineID", video.id, "Videopage_close_clicked", "name")
      val message =
        EventMessages.build("Videopage_close_clicked", "event: ", "Videopage_close_clicked", "message", params)
      FirebaseCrashlytics.getInstance().a.b(message)
      owner.dismiss()
      Unit
    }
}
