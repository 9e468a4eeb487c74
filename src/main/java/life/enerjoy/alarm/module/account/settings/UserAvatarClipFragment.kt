/*
 * Shows a full-screen crop page for a chosen avatar image and returns the cropped bitmap to the
 * ProfileViewModel shared with the parent fragment. An AvatarClipView, built lazily and hosted
 * through AndroidView, does the cropping, while the Compose layer adds a close button and a submit
 * button. Submitting sets a loading flag; this makes the AndroidView update block take the clipped
 * bitmap once, and a keyed LaunchedEffect then passes that bitmap to the response callback.
 * Closing publishes a null clip instead. A lifecycle observer clears the loading state if the page
 * resumes before a bitmap was taken.
 */
package life.enerjoy.alarm.module.account.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.barcode.BarcodeWriter.Companion.createComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import life.enerjoy.alarm.R
import app.billing3.EventLiveData
import alert.AlertHost
import app.ui.modifier.noRippleClickable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTextStyles
import app.coroutine3.ProfileViewModel
import account.settings.ui.AvatarClipCallback2
import account.settings.ui.AvatarClipCallback22

class UserAvatarClipFragment : BaseFragment(), CoroutineScope {

    /**
     * Scoped to the parent fragment, so this page shares its ProfileViewModel; it requires the
     * fragment to be hosted as a child fragment.
     */
    val viewModel: ProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Lazy without synchronization: the view is first read by the AndroidView factory on the main
     * thread, and every later factory call gets the same instance.
     */
    private val clipView by lazy(LazyThreadSafetyMode.NONE) {
        AvatarClipView(requireContext()).apply { setImagePath(AvatarClipCallback2(this@UserAvatarClipFragment, 1).invoke().toString()) }
    }

    /** The image to clip: the page's "imageUri" argument. */
    @JvmField
    val lazyHelper: Lazy<Any?> = lazy(AvatarClipCallback22(this, 0) as () -> Any?)

    private val clipEvents = EventLiveData<Any>(4)

    /** Fires when the clipped avatar could not be saved (AvatarClipCallback). */
    val resultHolder: EventLiveData<Any> get() = clipEvents

    /**
     * Coroutines launched with this fragment as their scope run on the IO dispatcher; this context
     * carries no Job of its own.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getScreenName(): String = "Clip"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView(requireContext()) {
        // Each non-null clipped bitmap goes to the view model first, and then AvatarClipCallback2
        // is invoked with argument 0; the close button follows the same order with null.
        AvatarClipContent(
            onAvatarClipResponse = { bitmap -> viewModel.onAvatarClipChange(bitmap); AvatarClipCallback2(this, 0).invoke() },
        )
    }

    @Composable
    fun AvatarClipContent(
        modifier: Modifier = Modifier,
        onAvatarClipResponse: (Bitmap?) -> Unit,
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // isLoading drives the submit button, the spinner and the progress dialog; bitmapState
            // holds the single bitmap taken from the crop view.
            val isLoading = remember { mutableStateOf(false) }
            val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
            val messageHolder = AlertHost.rememberState()
            AlertHost.Host(messageHolder)
            // factory hands over the lazily built clipView. Because update reads isLoading and
            // bitmapState, Compose reruns it whenever either value changes, and that is how a
            // submit tap reaches the view.
            AndroidView(
                factory = { clipView },
                modifier = Modifier
                    .align(Alignment.Center)
                    .navigationBarsPadding()
                    .fillMaxSize(),
                update = { view ->
                    // The clipped bitmap is taken once the submit button has started loading
                    if (isLoading.value && bitmapState.value == null) {
                        bitmapState.value = view.getClippedBitmap()
                    }
                }
            )
            // Keyed on the flag, so it restarts on each change: true shows the fragment's progress
            // loading, and false dismisses the alert host state.
            LaunchedEffect(isLoading.value) {
                if (isLoading.value) {
                    showProgressLoading()
                } else {
                    messageHolder.dismiss()
                }
            }
            // Keyed on the bitmap, so it runs again whenever bitmapState changes; it forwards only
            // non-null values, so the initial null does nothing.
            LaunchedEffect(bitmapState.value) {
                bitmapState.value?.let(onAvatarClipResponse)
            }
            // Keyed on Unit, so the observer is added once when this content enters composition
            // and removed in onDispose, which stops it from outliving the composition.
            DisposableEffect(Unit) {
                val observer = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        // Resuming while loading is set but no bitmap has been taken hides the
                        // progress and resets the flag, which re-enables submit. If the observer
                        // is added to a lifecycle that is already resumed, onResume arrives at
                        // once while isLoading is still false, so nothing happens then.
                        if (isLoading.value && bitmapState.value == null) {
                            hideProgressLoading()
                            isLoading.value = false
                        }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            // Close button: publishes a null clip to the view model, then makes the same
            // AvatarClipCallback2 call used after a successful clip.
            Image(
                painter = painterResource(id = R.drawable.up_ic_close_big_white),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 48.dp)
                    .noRippleClickable { viewModel.onAvatarClipChange(null); AvatarClipCallback2(this@UserAvatarClipFragment, 0).invoke() }
                    .size(32.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
            // Submit button at 53% of the screen width; its click is disabled while loading, so
            // further taps cannot set the flag again before the bitmap is taken.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 48.dp)
                    .navigationBarsPadding()
                    .noRippleClickable(enabled = !isLoading.value) {
                        // Only sets the flag; the crop itself happens in the AndroidView update
                        // block, through the recomposition that this write triggers.
                        isLoading.value = true
                    }
                    .fillMaxWidth(0.53f)
                    .height(56.dp)
                    .background(Color(126, 76, 238, 255), RoundedCornerShape(30.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner replaces the label for as long as isLoading is true.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        color = Color.White,
                        strokeWidth = 3.dp,
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.user_avatar_clip_submit),
                        color = Color.White,
                        style = AppTextStyles.base.copy(fontSize = 16.sp, lineHeight = 22.sp),
                    )
                }
            }
        }
    }
}
