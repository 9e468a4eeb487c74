/*
 * Shows a full-screen bottom sheet that reminds the user about widgets: an image fading into
 * white, a title with a remotely loaded emoji, a description and two pill buttons. onCreate logs a
 * view breadcrumb to Crashlytics. onCreateView wraps ReminderContent in a Compose view, and
 * ReminderContent lays out the sheet. Both buttons only dismiss the dialog, and nothing else
 * reacts to which one was tapped.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.habit3.HabitRoutineRepository
import coil.compose.AsyncImage
import life.enerjoy.alarm.R
import app.ui.theme.AppTextStyles
import app.ui.modifier.noRippleClickable
import app.barcode.BarcodeWriter.Companion.createComposeView

/**
 * Widget reminder popup dialog.
 */
class WidgetReminderDialog : BaseDialogFragment() {

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getTheme(): Int = R.style.BottomDialogWindowAnimation

    override fun getScreenName(): String = "WidgetReminderDialog"

    /**
     * Runs whenever the fragment is created, including recreation after a configuration change, so
     * the breadcrumb can be logged more than once for one visible dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Log the popup view event
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("event: Widget_Popup_Viewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // The lambda given to createComposeView supplies the Compose content, and the View it
        // returns becomes the dialog's root view.
        return createComposeView(requireContext()) {
            ReminderContent()
        }
    }

    /**
     * Main UI content for the dialog.
     */
    @Composable
    fun ReminderContent() {
        // Fills the window; the insets padding keeps the sheet clear of the status and navigation
        // bars, and the column below is pinned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            // The background is drawn with the rounded shape, and clip then trims the children, so
            // the top image also gets the 20dp top corners; without clip the image's square
            // corners would show.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White, sheetShape)
                    .clip(sheetShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Height follows the width through the fixed ratio: on a 360dp-wide sheet the
                    // image is about 215dp tall, so the 200dp gradient below covers most of it.
                    Image(
                        painter = painterResource(id = 2131231191),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.6741072f)
                    )
                    // Fades the bottom of the image into the sheet background
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(200.dp)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                    )
                    // Box stacks its children in order, so this row is drawn over the image and
                    // the gradient, centred on the faded bottom edge.
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2131953852),
                            style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 24.sp)
                        )
                        // The placeholder drawable stands in while the "party_popper" emoji
                        // loads and when it fails.
                        AsyncImage(
                            model = HabitRoutineRepository.getIconUrl("party_popper"),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            placeholder = painterResource(R.drawable.place_holder),
                            error = painterResource(R.drawable.place_holder),
                        )
                    }
                }

                // The two padding calls add up: 8dp above and 40dp on each side.
                Text(
                    text = stringResource(2131953851),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .padding(horizontal = 40.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.secondary.copy(
                        color = Color.Black.copy(alpha = 0.7f),
                        fontSize = 15.sp
                    )
                )

                // Modifier order matters here. The top 32dp padding lies outside the click area,
                // while the horizontal 36dp padding comes after noRippleClickable, so taps in the
                // side margins beside the purple pill still dismiss. The background follows that
                // padding, so the pill is inset 36dp and is 56dp tall.
                Box(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .noRippleClickable(onClick = { dismiss() })
                        .height(56.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .background(Color(125, 69, 248, 255), RoundedCornerShape(100.dp))
                ) {
                    Text(
                        text = stringResource(2131953849),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.primary.copy(color = Color.White, fontSize = 16.sp)
                    )
                }

                // Laid out like the button above but with an outline instead of a fill. The 35dp
                // gap below it is outside the click area, and it also only dismisses.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 35.dp)
                        .noRippleClickable(onClick = { dismiss() })
                        .height(56.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .border(1.dp, Color.Black, RoundedCornerShape(100.dp))
                ) {
                    Text(
                        text = stringResource(R.string.drink_home_add_later),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.primary.copy(color = Color.Black, fontSize = 16.sp)
                    )
                }
            }
        }
    }
}
