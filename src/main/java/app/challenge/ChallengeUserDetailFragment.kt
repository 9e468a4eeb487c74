/*
 * Shows a full-screen dialog whose Compose content is ChallengeUserDetailFragmentScreen, which
 * receives this fragment itself. The view model is created lazily and tied to this fragment.
 * AvatarContent picks between a remote image cropped to a circle and a filled circle that shows
 * one initial.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

/**
 * Fullscreen "challenge_user_detail" dialog showing a challenge participant.
 * The avatar is the remote image, or the first character of the name
 * on a circle when there is no image URL.
 */
class ChallengeUserDetailFragment : BaseDialogFragment() {
    /**
     * Built on first access rather than at construction, so it is created with this fragment
     * instance, and later reads return the same object.
     */
    val viewModel by lazy { ChallengeUserDetailViewModel(this) }

    override fun getScreenName() = "challenge_user_detail"
    override fun getThemeResId() = R.style.FullScreenDialogTheme
    override fun isFullscreen() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, and onCreateView runs only
        // while it is attached.
        return createComposeView(requireContext()) {
            ChallengeUserDetailFragmentScreen(this@ChallengeUserDetailFragment)
        }
    }

    @Composable
    fun AvatarContent(
        modifier: Modifier, avatarUrl: String, initials: String
    ) {
        // The image branch runs when a URL is present or when there is no name to draw, so an
        // empty URL with empty initials still builds a Coil request. For that request the
        // placeholder and error drawables are both set to the challenge placeholder.
        if (avatarUrl.length > 0 || initials.length == 0) {
            val context = LocalContext.current
            val request = ImageRequest.Builder(context)
                .data(avatarUrl)
                .scale(Scale.FILL)
                .placeholder(R.drawable.challenge_avatar_placeholder)
                .error(R.drawable.challenge_avatar_placeholder)
                .transformations(CircleCropTransformation())
                .build()
            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = null,
                modifier = modifier,
            )
        } else {
            // The fallback is a circle filled with a fixed color, drawn at whatever size the
            // caller's modifier gives.
            Box(
                modifier = modifier.background(
                    Color(229, 219, 252, 255),
                    CircleShape,
                ),
                contentAlignment = Alignment.Center,
            ) {
                val initial = if (initials.length > 0) {
                    // codePointAt with toChars keeps a surrogate pair together, so a name that
                    // starts with a character outside the basic plane shows that whole character
                    // rather than half of it.
                    String(Character.toChars(initials.codePointAt(0)))
                } else ""
                Text(
                    text = initial,
                    color = Color.Black,
                    style = AppTextStyles.heading.copy(fontSize = 24.sp),
                )
            }
        }
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_VALUE: Int = 0
    }
}
