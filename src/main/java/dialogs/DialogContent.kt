package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.buttonClickable
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The error state of a dialog: [errorMessage] (or a generic "something went wrong") and a retry
 * button that calls [onRetry].
 */
@Composable
fun dialogContent(errorMessage: String?, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = errorMessage ?: stringResource(R.string.dialog_load_failed),
            color = AppColors.titleText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body,
        )
        Box(
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(0.6f).height(48.dp)
                .background(AppColors.buttonBackground, RoundedCornerShape(24.dp))
                .buttonClickable { onRetry() },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.dialog_retry), color = Color.White, fontSize = 16.sp, style = AppTextStyles.button)
        }
    }
}
