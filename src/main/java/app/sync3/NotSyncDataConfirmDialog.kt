/*
 * Shows a confirmation sheet at the bottom of a full-screen dialog, drawn in Compose and hosted by
 * a dialog fragment. The sheet holds a title, a dimmed message, a filled action button and an
 * outlined cancel button, with an icon overlapping its top edge. onCreateView puts ConfirmContent
 * into a compose view and passes dismiss for both buttons. The theme, window animation and dialog
 * name come from overrides of the base dialog class, and creating the view logs an analytics
 * event.
 */
package app.sync3

import app.brinotor.BrinoTor.trackEvent
import androidx.activity.compose.BackHandler
import common.composeView
import app.dialog.BaseDialogFragment
import app.common.AppResources
import ui.noRippleClickable
import app.ui.theme.AppTextStyles
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

class NotSyncDataConfirmDialog : BaseDialogFragment() {
    @Composable
    fun ConfirmContent(modifier: Modifier = Modifier, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Registers an empty back handler, so a back press that reaches this composition does
        // nothing.
        BackHandler {}
        // The outer layer fills the screen above the navigation bar and has an empty click action,
        // so taps on the backdrop run no code.
        Box(
            modifier = modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .noRippleClickable {}
        ) {
            // This inner box stacks the sheet and the icon, and anchors both to the bottom of the
            // screen.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The 25dp top padding is applied before the black background, so it stays
                // transparent and leaves room for the icon to overhang the rounded top edge.
                Column(
                    modifier = Modifier
                        .padding(top = 25.dp)
                        .fillMaxWidth()
                        .background(Color.Black, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = AppResources.getStringRes(R.string.not_sync_confirm_title),
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .padding(horizontal = 32.dp),
                        color = Color(249, 250, 250, 255),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.heading.copy(fontSize = 24.sp)
                    )
                    // The message is a secondary line at 70% opacity, with fixed 15sp text and
                    // 20sp line height.
                    Text(
                        text = AppResources.getStringRes(R.string.not_sync_confirm_text),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 40.dp),
                        color = Color(249, 249, 249, 255).copy(alpha = 0.7F),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body.copy(fontSize = 15.sp, lineHeight = 20.sp)
                    )
                    // Filled 56dp-high purple button whose click runs onConfirm.
                    Box(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .background(Color(125, 69, 248, 255), RoundedCornerShape(20.dp))
                            .clickable { onConfirm() }
                    ) {
                        Text(
                            text = AppResources.getStringRes(R.string.not_sync_confirm_sync),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.heading.copy(fontSize = 16.sp)
                        )
                    }
                    // Outlined button with a half-transparent white border whose click runs
                    // onCancel; its 35dp bottom padding ends the sheet.
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(top = 16.dp, bottom = 35.dp)
                            .padding(horizontal = 32.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .border(1.dp, Color.White.copy(alpha = 0.5F), RoundedCornerShape(20.dp))
                            .clickable { onCancel() }
                    ) {
                        Text(
                            text = AppResources.getStringRes(R.string.add_water_calculator_text_0026),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.heading.copy(fontSize = 16.sp)
                        )
                    }
                }
                // The icon is drawn after the column, so it paints on top of it. At TopEnd it
                // starts in the 25dp transparent gap, so the 60dp icon reaches 35dp into the black
                // sheet, inset 53dp from the right edge.
                Image(
                    painter = painterResource(R.drawable.not_sync_confirm_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 53.dp)
                        .size(60.dp)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Confirm and cancel both only call dismiss, so nothing in this code tells the two choices
        // apart.
        return composeView(requireContext()) {
            ConfirmContent(
                onConfirm = { dismiss() },
                onCancel = { dismiss() }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event fires every time the view is created, including when the view is re-created
        // after a configuration change.
        trackEvent("Secondconfirmation_syncpopup_viewed")
    }

    /**
     * The window theme and the enter and exit animation are style resources handed to the base
     * dialog class.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    /**
     * This returns a literal, so renaming the class leaves the reported name unchanged.
     */
    override fun getDialogName(): String {
        return "NotSyncDataConfirmDialog"
    }
}
