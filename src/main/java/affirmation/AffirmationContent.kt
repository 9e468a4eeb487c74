package affirmation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import mood.Mood

/**
 * The daily affirmation: a greeting over the day's gradient and the five moods; tapping a mood
 * logs it (ActionLambda kind 0) and closes [fragment]. The content fades in when shown
 * ([visibleState]); each showing moves the gradient on to the next colour.
 */
@Composable
fun AffirmationContent(fragment: AffirmationFragment, visibleState: MutableLiveData<Boolean>) {
    val visible by remember { visibleState.asFlow() }.collectAsState(initial = false)
    val colors = remember {
        @Suppress("UNCHECKED_CAST")
        (AffirmationSettings.gradientBrushes(AffirmationSettings.showIndex) as List<Color>)
    }
    LaunchedEffect(Unit) {
        AffirmationSettings.showIndex = AffirmationSettings.showIndex + 1
        visibleState.value = true
    }
    Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(colors))) {
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            Column(
                modifier = Modifier.fillMaxSize().statusBarsPadding().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_sheet_close),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Start).size(32.dp).clickable { DispatchCallback(fragment, 0).invoke() }
                )
                Text(
                    text = stringResource(R.string.affirmation_title),
                    modifier = Modifier.padding(top = 120.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(fontSize = 28.sp)
                )
                Text(
                    text = stringResource(R.string.affirmation_question),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.Black.copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
                Row(
                    modifier = Modifier.padding(top = 48.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Mood.entries.forEach { mood ->
                        Text(
                            text = mood.name,
                            modifier = Modifier
                                .background(Color.White.copy(alpha = 0.7f), RoundedCornerShape(16.dp))
                                .clickable {
                                    ActionLambda(0).invoke(mood)
                                    fragment.dismissAllowingStateLoss()
                                }
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            color = Color.Black,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}
