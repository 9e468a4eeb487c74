/*
 * Shows a full-screen dialog whose whole body is Compose UI: a half-transparent black backdrop
 * with a white rounded card in the middle, holding a title, a divider and two tappable text rows.
 * The fragment builds a ComposeView in onCreateView and passes dismiss() down as the onClose
 * callback. Both rows call that same callback, so either tap only closes the dialog. The
 * FullScreenDialog theme lets the backdrop cover the window.
 */
package life.enerjoy.alarm.notifaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dialog.BaseDialogFragment
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

import life.enerjoy.alarm.R

class NotificationPermissionDialog : BaseDialogFragment() {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view needs an attached fragment, because requireContext throws otherwise; inflater
        // and container go unused because the Compose content is the whole layout.
        val view = ComposeView(requireContext())
        view.setContent {
            // Passing dismiss() as a lambda keeps the composable free of any reference to the
            // dialog; any action added to a row must go through this callback or a new parameter.
            NotificationPermissionContent(onClose = { dismiss() })
        }
        return view
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun getScreenName(): String = "NotificationPermission"

    @Composable
    fun NotificationPermissionContent(
        onClose: () -> Unit
    ) {
        // The Box fills the window and tints it with 50% black, so it acts as the scrim, and
        // contentAlignment centres the card on both axes.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center
        ) {
            // Padding is applied before background, so the white rounded background covers only
            // the area inset 40dp from each side, not the full width.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(16.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 40dp top and 60dp bottom padding set the card's height above the first
                // divider, since the card has no fixed height.
                Text(
                    text = stringResource(R.string.bedtime_safety_dialog_title),
                    modifier = Modifier
                        .padding(top = 40.dp, bottom = 60.dp),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(color = Color.Black, fontSize = 24.sp)
                )
                // A 1dp line at 10% black separates the title from the first row and runs the full
                // card width.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.Black.copy(alpha = 0.1f)))
                // This row runs onClose, exactly like the row below, so tapping it dismisses the
                // dialog and nothing else.
                Text(
                    text = stringResource(R.string.sos_alarm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                        .noRippleClickable { onClose() },
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.button.copy(color = Color(0xFF3994FE), fontSize = 20.sp)
                )
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.Black.copy(alpha = 0.1f)))
                // Same style and same action as the row above; only the string resource differs.
                Text(
                    text = stringResource(R.string.not_now),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                        .noRippleClickable { onClose() },
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.button.copy(color = Color(0xFF3994FE), fontSize = 20.sp)
                )
            }
        }
    }
}
