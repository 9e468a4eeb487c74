package effects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import intro.IntroPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The launched effects of the guide pages, by [kind]: 27 shows the page's controls ([second]) at
 * the latest three seconds after the page opens; 28 shows them at once on a page that shows an
 * image ([first] is the IntroPage).
 */
class EffectBlock(
    private val first: Any?,
    private val second: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val controlsVisible = second as MutableState<Any?>
        when (kind) {
            27 -> {
                delay(3000L)
                controlsVisible.value = true
            }
            else -> if ((first as IntroPage).showImage) controlsVisible.value = true
        }
    }
}

/** Content of an animated block (scope, composer, changed): [text] centred in white ([kind] 4: a page subtitle). */
class ContentBlock(private val text: String, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.compose {
            Text(text, color = Color.White, textAlign = TextAlign.Center, style = AppTextStyles.body.copy(fontSize = 15.sp))
        }
    }
}
