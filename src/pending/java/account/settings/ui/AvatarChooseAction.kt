/*
 * Launches the image sources for a new avatar: the camera, or the system photo picker. Before the
 * camera can open, a permission request must succeed, and its permission list depends on the API
 * level. When it is granted, a timestamped output file is created and stored on the view model.
 * That file is then exposed through a FileProvider content URI in the capture intent.
 */
package account.settings.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog

fun UserAvatarChooseDialog.actionLaunchCamera() {
    val weakAC = activity ?: return
    // With no activity, or a finishing or destroyed one, nothing is created or launched.
    val ac = if (weakAC.isFinishing || weakAC.isDestroyed) return else weakAC
    if (DebugFlags.enabled) Logger2.log()
    // Builds a path such as <first external media dir>/avatar/<currentTimeMillis>.jpg, so each
    // capture gets a new file.
    val avatarPath = "${ac.externalMediaDirs.first().path}/avatar/${System.currentTimeMillis()}.jpg"
    // If createFile returns null, the camera is not opened.
    val cacheFile = createFile(avatarPath) ?: return
    viewModel.value.cacheFile = cacheFile

    if (DebugFlags.enabled) Logger2.log()
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
        // Assigning flags replaces any flags the intent already had.
        flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        val uri = FileProvider.getUriForFile(ac, "daily.planner.routine.habits.fileprovider", cacheFile)
        putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Each activity able to handle the capture intent is granted read and write access to the
        // URI, so the camera app can write the photo into the file.
        ac.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
            .forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                ac.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
    }
    try {
        // Any exception from launching is ignored, and the dialog stays open.
        takePictureLauncher.launch(intent)
    } catch (_: Exception) {}
}

fun UserAvatarChooseDialog.actionRequestPermissionAndCamera() {
    // On API 33 and above only CAMERA is requested; below that, the storage read and write
    // permissions are requested too.
    val permissions = if (Build.VERSION.SDK_INT >= 33) {
        listOf(Manifest.permission.CAMERA)
    } else {
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }
    val launchCamera = { actionLaunchCamera() }
    activity?.let { ac ->
        val request = PermissionRequests.init(ac).permissions(permissions)
        request.deniedCallback = { showPermissionDenied(ac) }
        // A grant opens the camera; a denial goes to showPermissionDenied with the same activity.
        request.request { launchCamera() }
    }
}

fun UserAvatarChooseDialog.actionPickFromLibrary() {
    try {
        // ImageOnly limits the picker to images; a missing picker activity is ignored.
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    } catch (_: ActivityNotFoundException) {}
}

fun UserAvatarChooseDialog.actionDismiss() {
    dismissAllowingStateLoss()
}
