/*
 * Shows a bottom sheet that lets the user get a new avatar image from the camera or from the
 * system photo picker, and reports the outcome through the ProfileViewModel it shares with its
 * parent fragment. A tap on an option starts one of two activity result launchers that are
 * registered when the dialog is constructed. Their callbacks turn the result into an
 * ImageChooseState and then hand off to the callback functions for the next step. The camera path
 * relies on the view model twice: it supplies the target Uri before the camera is launched, and
 * the result callback reads the stored file back from the view model's UI state.
 */
package life.enerjoy.alarm.module.account.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.ui.modifier.noRippleClickable as outsideClickable
import app.coroutine3.ProfileViewModel
import account.settings.ui.callbackCameraResult
import account.settings.ui.callbackPickImageResult
import android.app.Activity
import androidx.activity.result.ActivityResult

class UserAvatarChooseDialog : BaseDialogFragment() {

    /**
     * Scoped to the parent fragment, so the dialog reads and writes the same ProfileViewModel
     * instance as its parent; requireParentFragment throws IllegalStateException if the dialog is
     * not shown as a child fragment.
     */
    val viewModel: ProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; the photo picker delivers null when the user backs out
     * without choosing.
     */
    private val pickImageLauncher =
        registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
            if (uri == null) {
                // A cancelled pick is published as Dismiss, while a chosen image is published as
                // Success carrying the Uri in string form.
                viewModel.onAvatarChooseStateChanged(
                    state = ImageChooseState.Dismiss
                )
            } else {
                viewModel.onAvatarChooseStateChanged(
                    state = ImageChooseState.Success(uri.toString())
                )
            }
            // the crop page opens on the chosen image (the dialog closes)
            callbackPickImageResult(uri)
        }

    /**
     * TakePicture writes the photo into the Uri passed to launch and reports only a success flag,
     * so the image location has to come from the view model rather than from the result.
     */
    private val takePictureLauncher =
        registerForActivityResult(TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                // Publishes Success with the path held as takePhotoFile in the view model's
                // current UI state; if that field is null, the state becomes Dismiss even though
                // the camera reported success.
                viewModel.onAvatarChooseStateChanged(
                    state = viewModel.uiStateFlow.value.takePhotoFile
                        ?.let { ImageChooseState.Success(it) }
                        ?: ImageChooseState.Dismiss
                )
                // Passes a RESULT_OK ActivityResult with no Intent, since the captured image is
                // located through the stored file rather than through result data.
                callbackCameraResult(ActivityResult(Activity.RESULT_OK, null))
            }
        }

    override fun getScreenName(): String = "UserAvatar"

    override fun getTheme() = R.style.App_Dialog_Rounded

    /**
     * Slide-up window animation to match the sheet anchored at the bottom of the screen.
     */
    override fun getWindowAnimations(): Int = R.style.App_Dialog_Animation_Slide_Up

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView(requireContext()) {
        // Taking a picture first asks the view model for a target Uri; the camera launcher runs
        // only when that callback delivers one.
        AvatarChooseContent(
            onTakePicture = {
                viewModel.createTakePhotoFile { uri ->
                    takePictureLauncher.launch(uri)
                }
            },
            onPickImage = {
                pickImageLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            },
        )
    }

    /**
     * Full-screen layout: a transparent click-catcher behind two stacked panels at the bottom, the
     * option panel and a separate cancel panel.
     */
    @Composable
    fun AvatarChooseContent(
        modifier: Modifier = Modifier,
        onTakePicture: () -> Unit,
        onPickImage: () -> Unit,
    ) {
        // A tap outside the option panels closes the dialog
        Box(
            modifier = modifier
                .fillMaxSize()
                .outsideClickable(onClick = { dismiss() }),
        ) {
            // Aligned to the bottom and padded by the navigation bar inset, so the panels sit
            // above the system navigation bar.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Padding is applied before background, so the 8dp sides and the 13dp bottom act
                // as outer margins: the grey rounded panel is inset 8dp from each screen edge and
                // separated by 13dp from the cancel panel.
                Column(
                    modifier = Modifier
                        .padding(bottom = 13.dp)
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(1.0f)
                        .background(Color(0xFFF0F0F0), RoundedCornerShape(12.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title row reuses renderOption with enabled set to false, which makes it
                    // non-clickable and draws it grey at 16sp instead of blue at 20sp.
                    renderOption(
                        text = stringResource(id = R.string.user_avatar_choose_title),
                        enabled = false,
                        showDivider = true,
                    )
                    renderOption(
                        text = stringResource(id = R.string.user_avatar_choose_take_photo),
                        showDivider = true,
                        onClick = { onTakePicture() }
                    )
                    renderOption(
                        text = stringResource(id = R.string.user_avatar_choose_album),
                        onClick = { onPickImage() }
                    )
                }
                // Cancel panel with the same 8dp side margins, raised 45dp above the navigation
                // bar inset; it dismisses without publishing any state.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .padding(bottom = 45.dp)
                        .fillMaxWidth(1.0f)
                        .background(Color(0xFFF0F0F0), RoundedCornerShape(12.dp)),
                ) {
                    renderOption(
                        text = stringResource(id = R.string.common_cancel),
                        onClick = { dismiss() },
                    )
                }
            }
        }
    }

    /**
     * Draws one full-width row, 55dp high, with centred text; clicks have no ripple because
     * indication is null, and they are ignored when enabled is false.
     */
    @Composable
    fun renderOption(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean = true,
        showDivider: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // The remembered MutableInteractionSource keeps a single instance across recompositions of
        // the row.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = onClick
                )
                .fillMaxWidth(1.0f)
                .height(55.dp),
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = text,
                color = if (enabled) Color(0xFF067AFE) else Color(0xFF808080),
                fontSize = (if (enabled) 20 else 16).sp,
            )
            // The 1dp divider is drawn inside the row's 55dp box along its bottom edge, so rows
            // with and without a divider have the same height.
            if (showDivider) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(1.0f)
                        .height(1.dp)
                        .background(Color(0xFFDDDCDD))
                )
            }
        }
    }
}
