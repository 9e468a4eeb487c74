package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The widget guide's pages as GuideScreenContent draws them (absent from the first commit; written from that caller). */
object OnboardingComponents {
    /** The guide's welcome page (the widget welcome page); its button runs [onMainClick]. */
    @Composable
    fun GuideScreen(useCases: Any?, onMainClick: () -> Any?) = WidgetWelcomeScreen(rememberWidgetGuideState()) { onMainClick() }

    /** A guide page: the Lottie animation at [assetPath] (its images in [rawPath]), its title and text, and a button running [onMainClick]. */
    @Composable
    fun AssetImageScreen(index: Int, assetPath: String, rawPath: String, titleResId: Int, descriptionResId: Int, onMainClick: () -> Any?) {
        Column(
            Modifier.fillMaxSize().background(Color.Black).statusBarsPadding().navigationBarsPadding().padding(horizontal = 32.dp, vertical = 72.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            LottieAsset(Modifier.size(240.dp), assetPath, rawPath)
            Text(stringResource(titleResId), textAlign = TextAlign.Center, style = AppTextStyles.title.copy(fontSize = 24.sp, color = Color.White))
            Text(stringResource(descriptionResId), textAlign = TextAlign.Center, style = AppTextStyles.body.copy(fontSize = 15.sp, color = Color.White.copy(alpha = 0.7f)))
            Text(
                stringResource(R.string.ndt_btn_continue),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(100)).noRippleClickable { onMainClick() }.padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color(0xFF16161A)),
            )
        }
    }
}
