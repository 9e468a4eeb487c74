package app.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R

/**
 * Asks whether the user enjoys the app before the rating flow: "Rate us" starts the in-app
 * review (falling back to the store page), "Not now" closes the dialog.
 */
class RatingPreAlertDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.h8_rate_title),
                    color = Color(0xFF1C1C28),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color(0xFF6A5AE0), RoundedCornerShape(24.dp))
                        .clickable {
                            RateManager.requestReview(this@RatingPreAlertDialog, showRateDialog = true)
                            dismiss()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = stringResource(R.string.settings_rate_us), color = Color.White, fontSize = 16.sp)
                }
                Text(
                    text = stringResource(R.string.h8_not_now),
                    modifier = Modifier.clickable { dismiss() }.padding(8.dp),
                    color = Color(0x991C1C28),
                    fontSize = 15.sp,
                )
            }
        }
    }

    override fun getScreenName(): String = "RateAlertDialog"
}
