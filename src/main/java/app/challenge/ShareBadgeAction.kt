/*
 * Saves or shares a rendered badge image as a suspend lambda that takes a CoroutineScope. Kind 0
 * hands everything to PushSetupSuspend.saveBadge. Any other kind renders the badge to a bitmap at
 * the size held in sizeState, writes it as share.png under document in the app's external files
 * directory, and offers it through a chooser with a FileProvider content URI. sizeState must hold
 * a Pair<Int, Int> for either kind.
 */
package app.challenge

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.context.AppContext
import kotlinx.coroutines.CoroutineScope
import app.period.Badge
import app.push.PushSetupSuspend
import java.io.File
import java.io.FileOutputStream

class ShareBadgeAction(
    val fragment: BadgeShareFragment,
    val badge: Badge,
    val badgeWidthDp: Int,
    val contentVisible: Int,
    val sizeState: MutableState<*>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 saves the badge image; any other kind shares it.
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            PushSetupSuspend().saveBadge(fragment, badge, badgeWidthDp, contentVisible, sizeState as MutableState<Pair<Int, Int>>, scope)
            return
        }
        // sizeState is read when the action is invoked, so the latest stored pair is used; its
        // first and second go to renderToBitmap as the last two arguments.
        val hidden = sizeState.value as Pair<Int, Int>
        val intValue: Int = hidden.first
        val intHidden: Int = hidden.second
        val bitmap = BadgeShareFragment.renderToBitmap(
            fragment, badge, badgeWidthDp, contentVisible,
            intValue, intHidden
        )
        // A null bitmap ends the action silently, with no file written and no chooser shown.
        if (bitmap == null) return
        val file = AppContext.get().getExternalFilesDir(null)?.absolutePath ?: ""
        val folderPath = file + "/document"
        val file2File = File(folderPath, "share.png")
        val folderFile = File(folderPath)
        // The folder is created first; createNewFile does nothing if share.png already exists, and
        // the stream then overwrites it.
        folderFile.mkdirs()

        file2File.createNewFile()

        // use closes the stream even if compress throws; the quality value 100 is ignored for PNG.
        FileOutputStream(file2File).use { fOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
        }
        val filePath = AppContext.get().getExternalFilesDir(null)?.absolutePath ?: ""
        val filePath2 = filePath + "/document/share.png"
        val imgFile = File(filePath2);
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for this app; the receiving app gets this content URI, not the file path.
        val imageFileUri1 = FileProvider.getUriForFile(AppContext.get(), "${AppContext.get().packageName}.fileprovider", imgFile);
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, imageFileUri1)
        intent.type = "image/*";
        //要临时允许外部应用使用我们的URI，我们需要添加 FLAG_GRANT_READ_URI_PERMISSION
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        fragment.startActivity(Intent.createChooser(intent, "Share"));
    }
}
