/*
 * Shows a bottom sheet asking whether to sync work data, built with Compose inside a
 * BaseDialogFragment. onCreateView hosts SyncDataContent in a compose view and hands it two
 * SyncPopupAction objects, one per button, each built from this dialog with the index 0 or 1.
 * After the view exists, onViewCreated logs a view event. The sheet consumes back presses and
 * gives taps around it an empty handler, so within this content only the two buttons act. The last
 * three overrides return the theme, the window animations and the screen name.
 */
package app.sync3

import analytics.AnalyticsHelper as Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import androidx.compose.foundation.clickable
import ui.noRippleClickable as outsideClickable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTextStyles.heading as PrimaryTextStyle
import app.ui.theme.AppTextStyles.body as SecondaryTextStyle
import life.enerjoy.alarm.R
import common.composeView

/**
 * Holds no state of its own, so its behavior comes from the base-class hooks overridden below.
 */
class SyncDataDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda is the composable body. The two callbacks are the only paths from the UI back
        // into the dialog, and they differ only in the index, 0 or 1, passed along with this
        // dialog.
        return composeView(requireContext()) {
            SyncDataContent(
                Modifier,
                onSyncOnCloakedDevice = SyncPopupAction(this, 0),
                onNoClicked = SyncPopupAction(this, 1)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned the compose view, so the event is logged once per
        // view creation, including when the view is recreated.
        Analytics.logEvent("Syncpopup_viewed")
    }

    /**
     * Stateless layout: a full-screen box with the sheet anchored to its bottom. The caller passes
     * a plain Modifier, which is applied before this function's own size and inset modifiers.
     */
    @Composable
    fun SyncDataContent(
        modifier: Modifier,
        onSyncOnCloakedDevice: () -> Unit,
        onNoClicked: () -> Unit
    ) {
        // While this composable is shown, the empty handler takes back presses from the activity's
        // back dispatcher and does nothing with them.
        BackHandler {}
        // Fills the window and pads for the navigation bar so the sheet sits above it. The empty
        // outsideClickable handler receives taps on the area around the sheet but triggers no
        // action.
        Box(
            modifier = modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .outsideClickable {}
        ) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Only the top corners are rounded (20dp) because the sheet sits flush with the
                // bottom edge. The white fill spans the full width, since no padding precedes the
                // background.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Chained paddings add up: the title gets 32dp above it and 32dp on each side,
                    // so it wraps narrower than the sheet.
                    Text(
                        text = stringResource(R.string.sync_work_data_title),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .padding(horizontal = 32.dp),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = PrimaryTextStyle.copy(fontSize = 24.sp)
                    )
                    // Body text is inset 40dp per side, 8dp more than the title, and drawn in
                    // half-opacity black.
                    Text(
                        text = stringResource(R.string.sync_work_data_text),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 40.dp),
                        color = Color.Black.copy(alpha = 0.5f),
                        textAlign = TextAlign.Center,
                        style = SecondaryTextStyle.copy(fontSize = 15.sp)
                    )

                    // Modifier order sets the hit area. The 20dp side padding and 40dp top padding
                    // come before background and clickable, so both the 28dp-rounded fill and the
                    // tap target cover only the inset area, not the gap above it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 40.dp)
                            .background(Color(125, 69, 248, 255), RoundedCornerShape(28.dp))
                            .clickable { onSyncOnCloakedDevice() }
                    ) {
                        // The 18dp vertical padding on the label gives the button its height,
                        // since the Box sets none.
                        Text(
                            text = stringResource(R.string.sync_work_data_yes),
                            modifier = Modifier
                                .padding(vertical = 18.dp)
                                .align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = PrimaryTextStyle.copy(fontSize = 16.sp)
                        )
                    }

                    // Same layout as the confirm button but without a background. The 20dp bottom
                    // padding comes before clickable, so the space below the label is outside the
                    // tap target.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 8.dp, bottom = 20.dp)
                            .clickable { onNoClicked() }
                    ) {
                        Text(
                            text = stringResource(R.string.sync_work_data_no),
                            modifier = Modifier
                                .padding(vertical = 18.dp)
                                .align(Alignment.Center),
                            color = Color.Black.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                            style = PrimaryTextStyle.copy(fontSize = 16.sp)
                        )
                    }
                }
            }
        }
    }

    /**
     * These style resource IDs are returned to BaseDialogFragment through its overridable hooks.
     */
    override fun getThemeResId(): Int = R.style.DialogTheme

    override fun getWindowAnimations(): Int = R.style.WindowAnimations

    /**
     * Fixed name reported to BaseDialogFragment for this screen.
     */
    override fun getScreenName(): String {
        return "SyncDataDialog"
    }
}
