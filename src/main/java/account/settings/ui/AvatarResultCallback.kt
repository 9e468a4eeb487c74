/*
 * Sends an image picked or photographed for the avatar to the crop screen as an "imageUri" string
 * argument. The camera result uses the photo path kept in the view model's UI state, and the
 * picker result uses the returned content URI.
 */
package account.settings.ui

import android.app.Activity.RESULT_OK
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import java.io.File
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog

fun UserAvatarChooseDialog.callbackCameraResult(result: ActivityResult) {
    if (result.resultCode == RESULT_OK) {
        // A cancelled capture, or no stored path, leaves the dialog open; otherwise it closes
        // after navigating.
        viewModel.uiStateFlow.value.takePhotoFile?.let(::File)?.let {
            findNavController().navigate(
                R.id.userAvatarCropFragment,
                bundleOf("imageUri" to Uri.fromFile(it).toString())
            )
            dismissAllowingStateLoss()
        }
    }
}

fun UserAvatarChooseDialog.callbackPickImageResult(uri: Uri?) {
    uri?.let {
        findNavController().navigate(
            R.id.userAvatarCropFragment,
            bundleOf("imageUri" to it.toString())
        )
    }
    // Runs even when the picker returns null, so cancelling the picker still closes the dialog.
    dismissAllowingStateLoss()
}
