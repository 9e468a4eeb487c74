package notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.compose.compose
import app.dialog.BaseDialogFragment

/**
 * A notice: a title, a message and one button that closes it (arguments "title", "message",
 * "button").
 */
class NoticeDialog : BaseDialogFragment() {

    override fun getScreenName(): String = "NoticeDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        val title = args?.getString("title") ?: ""
        val message = args?.getString("message") ?: ""
        val button = args?.getString("button") ?: ""
        return createComposeView(requireContext()) { DialogContentBody(title, message, button) }
    }

    /** The notice's content, in the compiled form the restart lambda calls (ContentLambda 8). */
    @Suppress("UNUSED_PARAMETER")
    fun DialogContent(title: String, message: String, button: String, composer: Composer, changed: Int) {
        composer.compose { DialogContentBody(title, message, button) }
    }

    @androidx.compose.runtime.Composable
    private fun DialogContentBody(title: String, message: String, button: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(Color.White, RoundedCornerShape(20.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(message, fontSize = 15.sp, textAlign = TextAlign.Center)
            Button(onClick = { dismissAllowingStateLoss() }, modifier = Modifier.fillMaxWidth()) {
                Text(button)
            }
        }
    }
}
