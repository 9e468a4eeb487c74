package life.enerjoy.alarm.guide.subscribe2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The trial intro page shown before the guide paywall: how the free trial goes, today, the
 * reminder before it ends and the first charge.
 */
@Composable
fun GuideSubscribeTrialContent() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.guide_trial_title),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = 26.sp, color = Color(0xFF16161A)),
            )
            Spacer(Modifier.height(36.dp))
            TrialStep(stringResource(R.string.guide_trial_step_today), stringResource(R.string.guide_trial_step_today_detail))
            TrialStep(stringResource(R.string.guide_trial_step_reminder), stringResource(R.string.guide_trial_step_reminder_detail))
            TrialStep(stringResource(R.string.guide_trial_step_charge), stringResource(R.string.guide_trial_step_charge_detail))
        }
    }
}

@Composable
private fun TrialStep(title: String, detail: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(modifier = Modifier.padding(top = 4.dp).size(14.dp).background(Color(0xFF6C5CE7), CircleShape))
        Column {
            Text(text = title, style = AppTextStyles.subtitle.copy(fontSize = 17.sp, color = Color(0xFF16161A)))
            Text(
                text = detail,
                modifier = Modifier.padding(top = 4.dp),
                style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0xFF5C5C66)),
            )
        }
    }
}
