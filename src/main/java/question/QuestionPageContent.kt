package question

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/**
 * The body of a guide question page (AppHelpers.tripleQuestionPage, kind 1): the page's Lottie
 * animation at [lottiePath] with its images in [imagesPath], then a continue button that hands the
 * choice to [onSelect].
 */
@Suppress("UNUSED_PARAMETER")
class QuestionPageContent(
    private val lottiePath: String,
    private val imagesPath: String,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 48.dp)) {
            LottieAsset(Modifier.fillMaxWidth().weight(1f), lottiePath, imagesPath)
            Text(
                stringResource(R.string.ndt_btn_continue),
                Modifier.fillMaxWidth().background(Color(0xFF16161A), RoundedCornerShape(100))
                    .noRippleClickable { onSelect(null) }.padding(vertical = 14.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    }
}
