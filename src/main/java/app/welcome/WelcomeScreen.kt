package app.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.compose.compose
import app.guide.GuideViewModel
import life.enerjoy.alarm.R

/**
 * The question guide's welcome page (the "GuideHome" destination, FadeComposableLambda kind 4). Its
 * own layout is absent from the first commit: this shows the page's title and its two ways on, start
 * ([onStart]) and enter an influencer code ([onCode]), in the compiled call form the lambda uses.
 */
object WelcomeScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun WelcomeGuideScreen(
        modifier: Modifier?,
        viewModel: GuideViewModel?,
        onStart: () -> Unit,
        onCode: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.compose {
            Column(
                (modifier ?: Modifier).fillMaxSize().padding(24.dp),
                Arrangement.Center,
                Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.guide_welcome_title))
                Button(onStart, Modifier.padding(top = 24.dp)) { Text(stringResource(R.string.guide_welcome_start)) }
                TextButton(onCode) { Text(stringResource(R.string.guide_welcome_code)) }
            }
        }
    }
}
