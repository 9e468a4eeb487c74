package app.onboarding

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * State of the widget welcome page: whether the launcher lets the app pin a widget from the page.
 */
class WidgetGuideState {
    var canPinWidget by mutableStateOf(false)
        private set

    /** Reads, once the page is shown, whether the launcher supports pinning a widget. */
    fun prepare(context: Context) {
        canPinWidget = AppWidgetManager.getInstance(context)?.isRequestPinAppWidgetSupported ?: false
    }
}

@Composable
fun rememberWidgetGuideState(): WidgetGuideState = remember { WidgetGuideState() }

/**
 * The widget welcome page after the goal picker: it explains the home screen widget and ends with
 * a button that calls onFinish.
 */
@Composable
fun WidgetWelcomeScreen(state: WidgetGuideState, onFinish: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black).statusBarsPadding().navigationBarsPadding()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 72.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.widget_welcome_preview),
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )
            Text(
                text = stringResource(R.string.widget_welcome_title),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = 24.sp, color = Color.White),
            )
            Text(
                text = stringResource(
                    if (state.canPinWidget) R.string.widget_welcome_desc_pin else R.string.widget_welcome_desc_manual
                ),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color.White.copy(alpha = 0.7f)),
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.ndt_btn_continue),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(100))
                    .noRippleClickable(onClick = onFinish)
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color(0xFF16161A)),
            )
        }
    }
}
