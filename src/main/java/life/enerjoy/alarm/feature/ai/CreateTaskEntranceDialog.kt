/*
 * Shows a bottom-sheet dialog whose UI is drawn entirely in Compose. onCreateView hosts
 * EntranceLayout in a compose view. EntranceLayout puts a primary row (DialogContent) and a
 * secondary row (EntranceSecondary), split by a divider, into a rounded white card anchored to the
 * bottom. The primary row runs actionLambda and the secondary row runs an EntranceActionLambda
 * built with index 1. Taps elsewhere on the full-screen backdrop call dismiss() directly.
 */
package life.enerjoy.alarm.feature.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.ui.modifier.buttonClickable
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.theme.AppTextStyles
import subscribe.SubscribeStateViewModel
import life.enerjoy.alarm.R

class CreateTaskEntranceDialog : BaseDialogFragment() {

    private val args by lazy(LazyThreadSafetyMode.NONE) { arguments }
    /**
     * Built once per fragment instance, so every recomposition passes the same lambda object.
     * Index 0 sets it apart from the index-1 lambda built in onCreateView.
     */
    private val actionLambda: () -> Unit by lazy(LazyThreadSafetyMode.NONE) { ai.chat2.EntranceActionLambda(this, 0) }
    /**
     * activityViewModels scopes this to the host activity, so other fragments in that activity
     * share the same instance and it outlives this dialog.
     */
    val subscribeStateViewModel: SubscribeStateViewModel by activityViewModels()

    /** The day index and the entrance name the opener passes (EntranceArgsReader 0/1). */
    val day by lazy(LazyThreadSafetyMode.NONE) { ai.chat2.EntranceArgsReader(this, 0).invoke() as Int }
    /**
     * Both values are cast on first access. A null or differently typed result from the reader
     * throws at that point rather than when the dialog opens.
     */
    val entrance by lazy(LazyThreadSafetyMode.NONE) { ai.chat2.EntranceArgsReader(this, 1).invoke() as String }

    @Composable
    fun EntranceLayout(onClick: () -> Unit, onDismiss: () -> Unit) {
        // The backdrop's clickable sees any tap that the rows do not consume. That includes the
        // card's own gaps, such as the divider and padding, so tapping them also closes the
        // dialog.
        Box(Modifier.fillMaxSize().buttonClickable { dismiss() }) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Drag handle above the sheet
                Box(
                    Modifier
                        .padding(bottom = 12.dp)
                        .size(36.dp, 5.dp)
                        .background(Color.White.copy(alpha = 0.4f), CircleShape)
                )
                // navigationBarsPadding comes first so the card clears the system navigation bar.
                // The background is applied after the padding, so only the inset area is painted
                // white with 32dp corners.
                Column(
                    Modifier
                        .navigationBarsPadding()
                        .padding(start = 10.dp, end = 10.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(32.dp))
                ) {
                    // The 15dp top padding is applied before the row's clickable, so that strip is
                    // not part of the tap target.
                    DialogContent(
                        Modifier.padding(top = 15.dp),
                        onClick = onClick
                    )
                    Divider(
                        Modifier.padding(horizontal = 24.dp),
                        color = Color(0xFF2C2C2E).copy(alpha = 0.1f)
                    )
                    // The secondary row gets onDismiss, the index-1 lambda, not dismiss() itself.
                    // Its effect depends on that lambda.
                    EntranceSecondary(Modifier.padding(bottom = 15.dp), onClick = onDismiss)
                }
            }
        }
    }

    @Composable
    fun EntranceSecondary(modifier: Modifier, onClick: () -> Unit) {
        // Modifier order matters here. The caller's padding is outside the clickable, and the
        // height then fixes the tappable area at 86dp.
        Box(
            modifier
                .buttonClickable { onClick() }
                .fillMaxWidth()
                .height(86.dp)
        ) {
            Image(
                painterResource(R.drawable.create_task_entrance_icon_0158),
                null,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 22.dp)
                    .size(58.dp)
            )
            // The 91dp start inset clears the icon: 22dp icon start plus 58dp icon width is 80dp,
            // which leaves an 11dp gap before the text.
            Column(
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 91.dp, end = 25.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.create_task_entrance_text_0387),
                    color = Color(0xFF2C2C2E),
                    fontSize = 16.sp,
                    style = AppTextStyles.title,
                )
                // The subtitle is cut to one line with an ellipsis, so a long translation cannot
                // push the row past its fixed 86dp height.
                Text(
                    stringResource(R.string.create_task_entrance_text_0386),
                    Modifier.padding(top = 5.dp),
                    color = Color(0xFF2C2C2E).copy(alpha = 0.34f),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.body,
                )
            }
        }
    }

    @Composable
    fun DialogContent(modifier: Modifier, onClick: () -> Unit) {
        // Mirrors EntranceSecondary's layout: 86dp row, 58dp icon at 22dp, text inset 91dp. Keep
        // the two in step when changing sizes.
        Box(
            modifier
                .buttonClickable { onClick() }
                .fillMaxWidth()
                .height(86.dp)
        ) {
            Image(
                painterResource(R.drawable.create_task_entrance_icon_0157),
                null,
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 22.dp)
                    .size(58.dp)
            )
            Column(
                Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 91.dp, end = 25.dp)
                    .fillMaxWidth()
            ) {
                // The title and badge share a row, vertically centred, so the badge follows the
                // title's width.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.create_task_entrance_text_0385),
                        color = Color(0xFF2C2C2E),
                        fontSize = 16.sp,
                        style = AppTextStyles.title,
                    )
                    // Padding comes before the background, so the purple pill starts 6dp after the
                    // title rather than touching it.
                    Box(
                        Modifier
                            .padding(start = 6.dp)
                            .background(Color(0xFF7E4CEE), RoundedCornerShape(7.dp))
                    ) {
                        // The badge text's own 5dp by 1dp padding sets the pill's size, since the
                        // Box wraps its content.
                        Text(
                            stringResource(R.string.create_task_entrance_text_0384),
                            Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = 5.dp, vertical = 1.dp),
                            color = Color.White,
                            fontSize = 10.sp,
                            style = AppTextStyles.body,
                        )
                    }
                }
                Text(
                    stringResource(R.string.create_task_entrance_text_0383),
                    Modifier.padding(top = 5.dp),
                    color = Color(0xFF2C2C2E).copy(alpha = 0.34f),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.body,
                )
            }
        }
    }

    /**
     * Uses the class's simple name, "CreateTaskEntranceDialog", so renaming the class changes the
     * reported screen name.
     */
    override fun getScreenName(): String {
        return CreateTaskEntranceDialog::class.java.simpleName
    }

    /**
     * Supplies the bottom-dialog window animation style used when the window enters and exits.
     */
    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return createComposeView(context) {
            // The dismiss lambda is created inside the content block, so a new instance is built
            // each time this content composes, unlike the cached actionLambda.
            EntranceLayout(onClick = actionLambda, onDismiss = ai.chat2.EntranceActionLambda(this, 1))
        }
    }
}
