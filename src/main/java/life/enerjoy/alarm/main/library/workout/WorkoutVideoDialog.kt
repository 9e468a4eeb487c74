/*
 * Full-screen dialog that plays a workout video and rotates the host activity to follow the
 * gravity sensor. onCreateView dismisses at once when no video or URL is given; otherwise it
 * composes the player, whose trailing callback sets completed. The play start is stamped in
 * onViewCreated. onResume registers the gravity listener, and onPause unregisters it, restores
 * portrait and logs the elapsed seconds with the completion flag. The listener and onPause share
 * defaultOrientation and both write requestedOrientation on the activity.
 */
package life.enerjoy.alarm.main.library.workout

import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.detail.compose.VideoPlayerScreen
import app.dialog.BaseDialogFragment
import app.usage.UsageRecorder
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.routine.data.configs.Video
import analytics.EventLogger
import life.enerjoy.alarm.R

class WorkoutVideoDialog : BaseDialogFragment() {

    private val videoId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("videoId") }
    /**
     * Null when the dialog has no context or the service is unavailable; both uses are null-safe,
     * so sensing is then skipped.
     */
    private val sensorManager by lazy { context?.getSystemService(SensorManager::class.java) }
    private var startTime: Long = 0L
    private var completed = false

    private var defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun getTheme() = R.style.FullScreenDialogTheme

    override fun getWindowAnimations() = R.style.BottomDialogWindowAnimation

    override fun getScreenName() = "WorkoutVideo"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded on each fragment creation, including recreation after a configuration change.
        UsageRecorder.record("video")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val video = arguments?.getParcelable<Video>("video")
        if (video == null || video.videoUrl.isEmpty()) {
            return ComposeView(requireContext()).also {
                // A blank view is returned because a View is required, and the dialog closes
                // immediately.
                dismissAllowingStateLoss()
            }
        }
        return createComposeView(requireContext()) {
            VideoPlayerScreen(video = video, onClose = ::dismissAllowingStateLoss) {
                completed = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the display awake while the player view is attached.
        view.keepScreenOn = true
        // The duration logged in onPause is measured from this point, not from the latest resume.
        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.registerListener(sensorListener, sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // Negative spans, such as after the clock moves backwards, clamp to 0. Otherwise
        // milliseconds become whole seconds, so 95,400 ms logs 95.
        val duration = (System.currentTimeMillis() - startTime).let {
            if (it < 0L) 0 else it / 1000
        }
        // Logged on every pause, so one viewing can produce several events.
        EventLogger.logEvent("Workout_play", mapOf("time" to duration.toInt(), "IsComplete" to completed, "Id" to videoId))
        sensorManager?.unregisterListener(sensorListener)
        // Portrait is restored whenever the dialog leaves the foreground, so the host activity is
        // not left in landscape.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            try {
                val accuracy = event.values
                // Gravity components in m/s² are truncated toward zero, so a reading of 4.9
                // becomes 4 and stays under the threshold of 5.
                val x = accuracy[0].toInt()
                val y = accuracy[1].toInt()
                val change = defaultOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // A magnitude of at least 5 on x, with the device held sideways, selects
                // landscape.
                if ((x >= 5 || x <= -5) && !change) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else if ((x >= 5 || x <= -5) && change) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                // Checked after x, so portrait wins when both axes reach 5. When neither does, the
                // previous orientation is requested again.
                if ((y >= 5 || y <= -5) && !change) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else if ((y >= 5 || y <= -5) && change) {
                    defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                activity?.requestedOrientation = defaultOrientation
            } catch (e: IllegalStateException) {
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }
}
