package app.push

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.period.Badge
import app.challenge.BadgeShareFragment
import app.context.AppContext
import app.alarm.edit.HabitEditViewModel
import habitlog.editLogger
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.LocalTime
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.push.db.RoomPush
import debug.DebugFlags
import app.util2.AppUtils
import alarm.schedule.repeat.ReminderData
import androidx.compose.runtime.MutableState
import app.util.showToast
import life.enerjoy.alarm.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import app.push.ScheduledPushData

/**
 * Holds suspend helpers that save a rendered badge image to the shared Pictures collection and
 * update habit times and reminders in the edit view model; it keeps no state of its own.
 */
class PushSetupSuspend {
    /**
     * Renders the badge from the given size plus the pair in cfg and writes it as a PNG, returning
     * quietly when rendering gives null.
     */
    suspend fun saveBitmap(fragment: BadgeShareFragment, badge: Badge, width: Int, height: Int, cfg: MutableState<Pair<Int, Int>>) {
        val (w, h) = cfg.value
        val b: Bitmap = fragment.renderToBitmap(badge, width, height, w, h) ?: return

        // scoped storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val v = ContentValues().apply {
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "Challenge_" + System.currentTimeMillis() + ".png")
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING 1 keeps the entry hidden from other apps while its bytes are written;
                // it is reset to 0 once the stream closes.
                put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
            }
            val resolver = fragment.requireContext().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v)
            if (uri != null) {
                resolver.openOutputStream(uri)?.use {
                    b.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                // The values are cleared so that the update changes only IS_PENDING and leaves
                // name, type and path as inserted.
                v.clear()
                v.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                resolver.update(uri, v, null, null)
                showToast(R.string.picture_saved, 0, fragment.requireContext()) }
            // Returning here means the direct-file path below runs only before Q.
            return
        }

        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val file = File(root, "save" + System.currentTimeMillis() + ".png")
        File(root).mkdirs()
        FileOutputStream(file).use {
            b.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush() }
        // the scan result is not used
        MediaScannerConnection.scanFile(fragment.context, arrayOf(file.toString()), null) { _, _ -> }
        showToast(R.string.picture_saved, 0, fragment.requireContext())
    }

    /**
     * Saves at once when WRITE_EXTERNAL_STORAGE is already granted; otherwise it asks first and
     * saves in scope only if every requested permission is granted.
     */
    suspend fun saveBadge(fragment: BadgeShareFragment, badge: Badge, width: Int, height: Int, cfg: MutableState<Pair<Int, Int>>, scope: CoroutineScope) {
        // From API 33 the request list is empty; below it both read and write storage are asked
        // for.
        val permissions = if (Build.VERSION.SDK_INT >= 33) emptyList()
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveBitmap(fragment, badge, width, height, cfg)
        } else {
            val request = AppUtils.init(fragment.context as FragmentActivity).permissions(permissions)
            request.explainReasonCallback = ExplainReasonCallback { explainScope, deniedList -> fragment.explainPermissions(explainScope, deniedList) }
            // save once the storage permissions have been granted
            request.request { allGranted, _, _ ->
                if (allGranted) scope.launch { saveBitmap(fragment, badge, width, height, cfg) }
            }
        }
    }

    /**
     * Builds one RoomPush per scheduled item in input order, then registers them all in a single
     * call.
     */
    suspend fun registerPushes(rm: List<ScheduledPushData>) {
        val pushes: List<RoomPush> = rm.map { r ->
            PushSyncManager.createScheduledPush(r) }
        PushSyncManager.registerPushes(pushes)
    }

    suspend fun updateHabitTimes(viewModel: HabitEditViewModel, start: LocalTime?, end: LocalTime?) {
        // Read before the emit below, so the old start is still there for the reminder offset.
        val previousStart = viewModel.timesFlow.value.first
        viewModel.timesFlow.emit(start to end)
        // Start as minutes since midnight, for example 07:30 gives 450, or -1 when there is no
        // start.
        val st = start?.run { hour * 60 + minute } ?: -1
        // End minus start in minutes, 0 if either is missing; it is not wrapped, so 23:00 to 01:00
        // gives 60 - 1380 = -1320.
        val len = if (start == null || end == null) 0 else end.run { hour * 60 + minute } - st
        if (DebugFlags.enabled) editLogger.d("$start $end")
        val d = viewModel.goalFlow.value
        // a reminder that follows the start time is always moved; otherwise only when notifications are allowed and the mode permits it
        if (start != null && (d.followsStart || run {
                val allow = Build.VERSION.SDK_INT < 33 || AppUtils.hasPermission(AppContext.mainContext, Manifest.permission.POST_NOTIFICATIONS)
                // No automatic reminder when one is already enabled, notifications can't be
                // posted, or the current start is null.
                if (d.enabled || !allow || viewModel.timesFlow.value.first == null) false
                else when (viewModel.mode.ordinal) {
                    // Mode is chosen by ordinal: 0 and 4 need a reminder the user hasn't edited,
                    // and 2 also needs reminderDefault.
                    0, 4 -> !viewModel.reminderEdited
                    2 -> !viewModel.reminderEdited && viewModel.reminderDefault && viewModel.timesFlow.value.first != null
                    else -> false
                }
            })) {
            // keep the reminder's distance to the previous start time
            val offset = if (d.enabled && previousStart != null) Math.floorMod(Duration.between(previousStart, d.time).toMinutes() + 720, 1440L) - 720 else 0L
            // The offset is folded into -720..719: reminder 08:00 with old start 09:00 gives -60,
            // so a new start of 07:00 puts it at 06:00. Without an enabled reminder the offset is
            // 0.
            val time = start.plusMinutes(offset)
            // A negative offset that lands after start has wrapped past midnight, for example
            // 00:30 minus 60 gives 23:30, so the reminder is set to midnight instead.
            if (offset < 0 && time > start) viewModel.setGoal(ReminderData(true, LocalTime.MIDNIGHT, false))
            else viewModel.setGoal(ReminderData(true, time, true))
        } else if (start == null && end == null) {
            // With both times cleared, the reminder saved on the habit being edited is restored,
            // if there is one.
            viewModel.editingHabit?.reminder?.value?.let { viewModel.setGoal(it) }
        }
        viewModel.timeTextFlow.emit(viewModel.timeSummary())
        // Stores start minute and length from above, for example 07:30 to 08:15 gives 450 to 45.
        viewModel.timesState = st to len
    }
}
