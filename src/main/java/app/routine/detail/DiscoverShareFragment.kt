/*
 * Shows a full-screen dialog that previews one image, taken from the arguments, over a backdrop
 * made from the same image, with a black bottom panel that holds a close icon, a title and two
 * share options. The image source is read lazily from the arguments, and an empty source makes
 * onCreateView ask for dismissal. The Compose content loads the image twice through Coil: once
 * with BackgroundTransformation for the backdrop and once unchanged for the centred preview. Each
 * share option launches loadShareImage in the composition's coroutine scope, which fetches the
 * same source through the application's image loader and turns it into a Bitmap.
 */
package app.routine.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.dialog.BaseDialogFragment
import kotlinx.coroutines.launch
import life.enerjoy.alarm.app.AlarmApplication
import app.ui.modifier.buttonClickable as clickableButton
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter
import life.enerjoy.alarm.R

class DiscoverShareFragment : BaseDialogFragment() {

    /**
     * The "url" argument (as its senders put it) is used as the image source for every load below.
     * It falls back to "" when absent.
     */
    @get:JvmName("screenNameValue")
    private val screenName: String by lazy {
        // requireArguments throws IllegalStateException if the fragment has no Bundle, so the
        // arguments must be set before this property is first read.
        requireArguments().getString("url", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dismissal is only requested here. The method still builds and returns a view, because
        // its signature needs a non-null View.
        if (screenName.isEmpty()) {
            dismiss()
        }
        // The content gets the value read once by the lazy property, so later changes to the
        // arguments do not reach it.
        return BarcodeWriter.createComposeView(requireContext()) {
            DiscoverContent(screenName)
        }
    }

    @Composable
    fun DiscoverContent(screenName: String) {
        // This scope belongs to this composition, so coroutines launched from the click handlers
        // are cancelled when the content leaves composition.
        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Full-size backdrop built from the shared image
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(screenName)
                        .transformations(BackgroundTransformation(LocalContext.current))
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // This Column is drawn in the same Box after the backdrop, so it sits on top of the
            // backdrop image.
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // weight(1f) gives this Box whatever height the bottom panel leaves, so the
                // preview is centred in the space above the panel.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // This painter loads the source with no transformation. FillWidth scales the
                    // image to the width left after 33dp of padding on each side, so a 360dp-wide
                    // screen gives 294dp.
                    Image(
                        painter = rememberAsyncImagePainter(screenName),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 33.dp)
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(13.dp)),
                        contentScale = ContentScale.FillWidth
                    )
                }
                // background comes before navigationBarsPadding, so the black fill also covers the
                // inset area. The 24dp bottom padding is added on top of the inset.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .navigationBarsPadding()
                        .padding(bottom = 24.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 26.dp)
                    ) {
                        // Tapping the close icon dismisses the dialog without a ripple. It is
                        // aligned to the start of the header, and the title is centred over the
                        // full width.
                        Image(
                            painter = painterResource(R.drawable.drink_detail_icon_0099),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .align(Alignment.CenterStart)
                                .size(32.dp)
                                .noRippleClickable { dismiss() },
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                        Text(
                            text = stringResource(R.string.discover_share_title),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTextStyles.titleStyle.copy(color = Color.White, fontSize = 16.sp)
                        )
                    }
                    // A 25dp spacer comes before each option, so the first option starts 25dp from
                    // the edge and the second starts 25dp after the first.
                    Row {
                        Spacer(Modifier.width(25.dp))
                        // The click launches the suspend load in the composition scope, because a
                        // click handler cannot call a suspend function directly.
                        ShareOption(
                            iconResId = R.drawable.ic_share_option,
                            label = stringResource(R.string.share_option_share),
                            onClick = {
                                scope.launch { loadShareImage(screenName) }
                            }
                        )
                        Spacer(Modifier.width(25.dp))
                        // This option starts the same loadShareImage call on the same source as
                        // the share option.
                        ShareOption(
                            iconResId = R.drawable.ic_article_menu,
                            label = stringResource(R.string.share_option_save),
                            onClick = {
                                scope.launch { loadShareImage(screenName) }
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ShareOption(
        iconResId: Int,
        label: String,
        onClick: () -> Unit
    ) {
        // The Column is as wide as the wider of the 56dp icon and the label, and both are centred
        // horizontally.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // clip comes before background, so the grey fill is rounded. A 28dp radius is half of
            // 56dp, so the shape is a circle.
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color(0xFF2C2C30))
                    .clickableButton { onClick() }
            )
            Text(
                text = label,
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.label.copy(color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
            )
        }
    }

    /**
     * Suspends until Coil finishes the request. Any result that is not a SuccessResult, such as an
     * ErrorResult from a failed load, returns null. Otherwise the loaded drawable is converted to
     * a Bitmap.
     */
    suspend fun loadShareImage(imageUrl: String): Bitmap? {
        // The loader and the request both use the application context rather than this fragment's
        // context.
        val imageLoader = AlarmApplication.instance.imageLoader
        val request = ImageRequest.Builder(AlarmApplication.instance)
            .data(imageUrl)
            .build()
        val result = imageLoader.execute(request) as? SuccessResult ?: return null
        return result.drawable.toBitmap()
    }

    /**
     * This is a fixed name and is separate from the "url" argument.
     */
    override fun getScreenName(): String = "discover_share"

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme
}
