/*
 * Shows a bottom-sheet style confirmation for deleting a drink entry, as a dialog fragment whose
 * view is a ComposeView. onCreateView reads the day to work on from the arguments and passes it,
 * with the fragment and the view, to HelperComposeContent, which becomes the view's content.
 * deleteDialog lays out the sheet itself: a tap area that cancels, a title, a subtitle, a delete
 * button that shows a spinner while isLoading is true, and a cancel button. The caller supplies
 * both actions through onDelete and onCancel.
 */
package app.delete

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm.edit.HelperComposeContent
import androidx.compose.material3.CircularProgressIndicator
import app.ui.modifier.noRippleClickable
import app.util3.DateUtils
import app.dialog.BaseDialogFragment
import app.common.AppResources
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import app.ui.modifier.buttonClickable

class DrinkDeleteFragment : BaseDialogFragment() {
    override fun getScreenName(): String = "DrinkDelete"
    /**
     * Theme and window animation are app style resources, returned through overrides of
     * BaseDialogFragment's hooks.
     */
    override fun getThemeResId(): Int = R.style.Theme_Thirst_NoBackground
    override fun getWindowAnimations(): Int = R.style.Thirst_BottomSheetAnimation

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If arguments is null the day falls back to today's index, but if a bundle exists without
        // a "day" key, Bundle.getInt returns 0, so startDay is 0 rather than today.
        val startDay = arguments?.getInt("day") ?: DateUtils.getTodayIndex()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // content follows the fragment's view lifecycle rather than the window's attach state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The object built from the fragment, the start day and this ComposeView is cast to a
            // composable lambda and used as the whole content.
            setContent(HelperComposeContent(this@DrinkDeleteFragment, startDay, this) as @Composable () -> Unit)
        }
    }

    /**
     * Holds no state of its own, so isLoading and both callbacks come from the caller, and each
     * recomposition reflects their current values.
     */
    @Composable
    fun deleteDialog(
        modifier: Modifier = Modifier,
        onDelete: () -> Unit,
        onCancel: () -> Unit,
        isLoading: Boolean
    ) {
        // The column fills the screen so the weighted box below can push the sheet to the bottom,
        // and navigationBarsPadding keeps the sheet above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                // Swallows taps so they don't fall through the dialog
                .noRippleClickable { }
        ) {
            // Tapping the empty area above the sheet cancels
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .noRippleClickable(onClick = onCancel)
            )
            Box(contentAlignment = Alignment.TopEnd) {
                // White panel with only its top corners rounded, so it reads as a sheet attached
                // to the bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = AppResources.getStringRes(R.string.delete_drink_dialog),
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .padding(horizontal = 32.dp),
                        color = Color.DarkGray,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.headLineTextStyle.copy(fontSize = 24.sp)
                    )

                    Text(
                        text = AppResources.getStringRes(R.string.yes_delete_drink_dialog),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 40.dp),
                        color = Color.DarkGray.copy(alpha = 0.5f),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.textStyle2SpExtraBold.copy(fontSize = 15.sp)
                    )

                    // The fixed 56dp height keeps the button the same size whether it shows the
                    // label or the 24dp spinner.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 40.dp)
                            .height(56.dp)
                            .background(Color(125, 69, 248, 255), RoundedCornerShape(28.dp))
                            .buttonClickable(onClick = onDelete)
                    ) {
                        // While isLoading is true the label is replaced by a white spinner
                        // centered in the button.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center),
                                color = Color.White
                            )
                        } else {
                            Text(
                                text = AppResources.getStringRes(R.string.delete),
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                style = AppTextStyles.headLineTextStyle.copy(fontSize = 16.sp)
                            )
                        }
                    }

                    // Unlike the delete button this one has no fixed height, so the 18dp of
                    // vertical padding around its label sets it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 8.dp, bottom = 20.dp)
                            .background(Color.LightGray, RoundedCornerShape(28.dp))
                            .buttonClickable(onClick = onCancel)
                    ) {
                        Text(
                            text = AppResources.getStringRes(R.string.cancel),
                            modifier = Modifier
                                .padding(vertical = 18.dp)
                                .align(Alignment.Center),
                            color = Color.DarkGray.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.headLineTextStyle.copy(fontSize = 16.sp)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /** Read (and ignored) by the lazy default factories of LazyDefaults. */
        const val DEFAULT_INDEX = 0
    }
}
