package actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.Companion.show2
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The "discard changes?" dialog; its buttons run [DiscardOrCancelAction] (discard sends the fragment
 * result "req_DiscardChange" with isDiscard = true). The "timing" argument names the asking screen.
 */
class DiscardChangeFragment : BaseDialogFragment() {

    /** Set once the user chose to discard. */
    @JvmField
    var discarded = false

    private val timing: String get() = arguments?.getString("timing").orEmpty()

    override fun getScreenName(): String = "DiscardChange"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(20.dp),
                ) {
                    Text(
                        text = stringResource(R.string.discard_title),
                        style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 18.sp),
                    )
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = { DiscardOrCancelAction(timing, this@DiscardChangeFragment).invoke() }) {
                            Text(stringResource(R.string.cancel), color = Color.Black.copy(alpha = 0.6f))
                        }
                        TextButton(onClick = { DiscardOrCancelAction(this@DiscardChangeFragment, timing).invoke() }) {
                            Text(stringResource(R.string.discard), color = Color(0xFFE5484D))
                        }
                    }
                }
            }
        }

    /** Shows this dialog with [arguments]. */
    fun showThis(arguments: Bundle?): Boolean = show2(arguments)
}
