package life.enerjoy.alarm.guide.extend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/** The extend guide's intro page (GuideExtendVideoFragment): its title and text, and a continue button that runs [onNext]. */
@Composable
fun GuideExtendScaffold(onNext: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.guide_extend_intro_title), color = Color.White, textAlign = TextAlign.Center)
        Text(stringResource(R.string.guide_extend_intro_text), color = Color.White.copy(alpha = 0.7f), textAlign = TextAlign.Center)
        Spacer(Modifier.weight(1f))
        Text(
            stringResource(R.string.ndt_btn_continue),
            color = Color(0xFF16161A),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(100)).noRippleClickable { onNext() }.padding(vertical = 14.dp),
        )
    }
}
