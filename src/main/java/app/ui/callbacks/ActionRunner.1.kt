package app.ui.callbacks

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.actions.RoutineSharingFragment
import app.actions.ScanCompletionLogger
import app.actions.ScreenshotFragment
import app.actions.SharingCallbacks
import app.compat.Bundles
import app.context.AppContext
import app.dialog.DialogLauncher
import app.discover.ScreenTitle
import app.results.FragmentResults
import app.effects.BuilderAppender
import app.util.Helpers
import java.io.File
import java.io.FileOutputStream
import life.enerjoy.alarm.R

/**
 * Callback that runs one of several small actions, chosen by [caseIndex], on its two arguments.
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner(val caseIndex: Int, val arg1: Any?, val arg2: Any?) : Function0<Any?> {

    /**
     * Same as the primary constructor with the arguments reordered: the function becomes arg2 and
     * caseIndex moves last.
     */
    constructor(function: Function1<*, *>, arg1: Any?, caseIndex: Int) : this(caseIndex, arg1, function)

    /**
     * Each branch casts arg1 and arg2 to the types it expects, so a mismatched caseIndex and
     * argument pair throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            21 -> {
                val selectedTag = arg1 as ScreenTitle
                val sharingFragment = arg2 as RoutineSharingFragment
                val fragment = ScreenshotFragment()
                // The listener for "changedTag" is tied to the view lifecycle owner. It is
                // registered only when both the host activity and its result manager exist.
                DialogLauncher.show(fragment, Bundles.of(Pair("selectedTag", selectedTag)), 6)
                val activity = sharingFragment.activity
                if (activity != null) {
                    val manager = activity.resultManager()
                    if (manager != null) {
                        FragmentResults.listen(
                            manager,
                            "changedTag",
                            sharingFragment.viewLifecycleOwner,
                            SharingCallbacks(sharingFragment, 2)
                        )
                    }
                }
                return Unit
            }
            22 -> {
                val fragment = arg1 as RoutineSharingFragment
                val bitmap = arg2 as Bitmap
                // The millisecond timestamp keeps file names from separate saves distinct.
                val fileName = BuilderAppender.fileName("my_routine_", ".png", System.currentTimeMillis())
                // From Android Q the image goes through MediaStore. IS_PENDING = 1 hides the entry
                // from other apps until the bytes are written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

                    val resolver = fragment.requireContext().contentResolver
                    // insert can return null; then nothing is written or updated.
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    if (imageUri != null) {
                        val fos = resolver.openOutputStream(imageUri)
                        if (fos != null) {
                            fos.use {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                            }
                        }
                        // Clearing first makes the update change IS_PENDING alone, which publishes
                        // the finished image.
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(imageUri, contentValues, null, null)
                    }
                } else {
                    // Before Q the file is written straight into the public Pictures directory.
                    // mkdirs does nothing when the directory already exists.
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    val file = File(imagesDir, fileName)
                    val imageDir = File(imagesDir)
                    imageDir.mkdirs()
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    // The scan makes the new file visible to gallery apps.
                    MediaScannerConnection.scanFile(fragment.context, arrayOf(file.toString()), null, ScanCompletionLogger(0))
                }
                // The bitmap is recycled on both paths, so callers must not draw or reuse it after
                // this call.
                bitmap.recycle()
                Helpers.showToast(R.string.share_routine_saved, 0, AppContext.get())
                fragment.resultState.value = null
                return Unit
            }
            // The other cases' bodies need names the first commit lacks; they wait in src/pending (same path).
            else -> throw IllegalStateException("ActionRunner case $caseIndex is not in the build")
        }
    }
}
