package app.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R

/**
 * An entrance page opened from the profile (argument entrance = "profile").
 * Not in the first commit: only ServiceFactory names it; this is its plainest form, a card with
 * a title, a short text and a close button.
 */
class EntrancePage : BaseDialogFragment() {

    override fun getScreenName(): String = "Entrance"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(20.dp)
            ) {
                Text(text = stringResource(R.string.entrance_page_title), color = Color(0xFF1C1C28), fontSize = 18.sp)
                Text(
                    text = stringResource(R.string.entrance_page_text),
                    color = Color(0xCC1C1C28),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
                TextButton(onClick = { dismiss() }) {
                    Text(text = stringResource(R.string.info_page_close))
                }
            }
        }
}
