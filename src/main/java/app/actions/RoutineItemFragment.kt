package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.barcode.BarcodeWriter
import app.dialog.BaseDialogFragment
import app.routine.ListOption
import app.routines.RoutineListViewModel
import app.ui.callbacks.DispatchLambda
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/**
 * The routine options menu: a bottom sheet with the routine settings, task management, the help
 * center and routine sharing. A tap closes the menu and runs the option (DispatchLambda kind 15).
 */
class RoutineItemFragment : BaseDialogFragment() {
    val routineListViewModelLazy: Lazy<RoutineListViewModel> = activityViewModels()

    override fun getScreenName(): String = "RoutineOptions"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The routines load as the menu opens, so Share my routine (kind 15) finds them when tapped.
        routineListViewModelLazy.value
        return BarcodeWriter.createComposeView(requireContext()) { Options(DispatchLambda(this, 15)) }
    }

    /** Closes the menu. */
    fun close() = dismiss()

    @Composable
    fun Options(onOption: (Any?) -> Any?) {
        Box(Modifier.fillMaxSize().navigationBarsPadding().noRippleClickable { close() }) {
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .noRippleClickable { }
                    .padding(vertical = 16.dp),
            ) {
                ListOption.entries.forEach { option ->
                    Text(
                        stringResource(option.titleRes),
                        modifier = Modifier.fillMaxWidth().clickable { onOption(option) }.padding(horizontal = 24.dp, vertical = 16.dp),
                        style = AppTextStyles.regular.copy(color = Color(33, 20, 50), fontSize = 16.sp),
                    )
                }
            }
        }
    }
}
